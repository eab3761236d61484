/*
 * Shows payment points near a location, either on a map with a snapping card strip ("location"
 * mode) or as a plain list ("list" mode), switched with btnList and btnLocation. In location mode
 * the coordinates come from the device through LocationTracker in loadUserLocation, or from a
 * place picked in the toolbar search: typing queries LocationService for suggestions, and picking
 * one resolves its place id to latitude and longitude. fetchBranches sends the coordinates to
 * AppointmentService, sets each branch's distance, sorts the branches, keeps only those with
 * branch type 2 and fills the adapter; in location mode it also adds map markers and centres the
 * camera and the strip on one card. latitude, longitude, selectedButton, selectedItemPosition and
 * branchResponseModels are shared by all these callbacks. onClick uses mMenu, so
 * onCreateOptionsMenu must run first, and mMap is set only in onMapReady, so marker and camera
 * work relies on the map having arrived.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.SearchManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.GridSpacingItemDecoration;
import com.elratia.perakende.mobilislem.adapters.PaymentBranchListAdapter;
import com.elratia.perakende.mobilislem.customviews.ZoomCenterCardLayoutManager;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentModel;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.nmodel.LocationByIdResultModel;
import com.elratia.perakende.mobilislem.nmodel.LocationSearchModel;
import com.elratia.perakende.mobilislem.nmodel.LocationSearchResultItem;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.adapters.LocationSuggestionAdapter;
import io.reactivex.disposables.CompositeDisposable;
import app.network.RequestCallback;
import permissions.PermissionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PaymentPointListFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {


    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";

    /**
     * Container shown only in list mode; both onCreateView and onClick toggle it opposite to
     * clLocation.
     */
    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;

    /**
     * Container for the map and the card strip, visible only in location mode.
     */
    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;

    @BindView(R.id.btnList)
    Button btnList;

    @BindView(R.id.btnLocation)
    Button btnLocation;

    /**
     * Vertical list used in list mode; location mode hides it.
     */
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;

    /**
     * Card strip used in location mode; each successful fetch gives it a
     * ZoomCenterCardLayoutManager, a PagerSnapHelper if it has none, and a new adapter.
     */
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;

    /**
     * Progress overlay, visible from request start until finish, result or error.
     */
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;


    /**
     * Scrolled to the bottom after the view is built and after a suggestion is picked.
     */
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;

    @BindView(R.id.transparent_image)
    ImageView coverImage;

    @Inject
    PermissionManager mPermissionManager;

    @Inject
    AppointmentService appointmentService;


    private AppointmentModel appointmentModel;

    @Inject
    LocationService mLocationService;

    ArrayList<String> numbers;

    @Inject
    LocationTracker mLocationProvider;

    /**
     * Either "list" or "location". It picks the styling in onCreateView, decides how fetchBranches
     * uses a result, and is saved under "savedButton".
     */
    private String selectedButton = "location";

    /**
     * The list the adapters are built on, so clearing it and then calling notifyDataSetChanged
     * empties what is on screen. It only ever receives branches whose type id is 2.
     */
    ArrayList<BranchResponseModel> branchResponseModels;

    /**
     * Saved and restored under "isButtonSelected"; both mode buttons reset it to false.
     */
    private boolean isSelected;

    /**
     * Null until onMapReady; addBranchMarkers, moveCameraToBranch and moveCameraToUserLocation
     * dereference it.
     */
    private GoogleMap mMap;

    /**
     * Scale of the strip's first child, recorded on each marker tap that matches a card; read
     * through getScaleX and getScaleY.
     */
    private float scaleX;
    private float scaleY;

    private PaymentBranchListAdapter paymentBranchListAdapter;

    /**
     * Saved and restored under "processCount".
     */
    private int processCount = 1;

    private Menu mMenu;

    /**
     * Set just before a picked suggestion's text is written into the SearchView, so the single
     * onQueryTextChange this causes is skipped instead of starting a new lookup.
     */
    private boolean preventSearch = false;

    /**
     * Set by selectLocationItem so the next location mode switch fetches with the current
     * coordinates instead of reloading the device location.
     */
    private boolean keepSearchedLocation = false;

    /**
     * Card to centre on after the next location-mode fetch, where -1 means the first card. It
     * starts at 0, which takes the explicit-index path, and is reset to -1 after use.
     */
    private int selectedItemPosition;

    /**
     * 0 counts as "no location yet": fetchBranches sends no request while either coordinate is 0,
     * and moveCameraToUserLocation falls back to a wide default view when both are 0.
     */
    private double longitude = 0;

    private double latitude = 0;

    private BranchResponseModel selectedBranchModel;

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PaymentPointListFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the menu for onClick and the suggestion click handler. It wires the search action view
     * to the activity's suggestion list and starts place lookups as the user types.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;
        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        // The suggestion list is part of the activity's layout, not this fragment's view, so it is
        // looked up through getActivity().
        ListView listView = (ListView) getActivity().findViewById(R.id.locationList);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);

        // Closing the search hides the suggestions and clears the query.
        searchView.setOnCloseListener(new ClearSearchListener(listView, searchView));

        // Focus on the query field shows the suggestion list, and losing focus hides it.
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(listView));


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to SearchView's default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // A query set from a picked suggestion must not start a new search.
                if (preventSearch) {
                    // Reset right away, so only the one change caused by setQuery is skipped.
                    preventSearch = false;
                } else {
                    // An emptied query swaps in an empty suggestion adapter, hides the list and
                    // drops focus, then falls into the length check below and returns.
                    if (query.length() == 0) {
                        LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<>());
                        listView.setAdapter(adapter);
                        listView.setVisibility(View.GONE);
                        searchView.clearFocus();
                    }

                    // Short queries never reach the service: "an" returns here, while "ank" sends
                    // a request.
                    if (query.length() < 3) {
                        return false;
                    }

                    // isActive reports whether the fragment is still attached, and the callback
                    // has no other way to check this.
                    mLocationService.getLocations(query, new RequestCallback() {
                        @Override
                        public void onRequestStart() {

                        }

                        @Override
                        public void onRequestFinish() {

                        }

                        @Override
                        public void onResult(Object result) {
                            LocationSearchModel searchModel = (LocationSearchModel) result;
                            List<LocationSearchResultItem> predictions = ((LocationSearchModel) result).getPredictions();

                            // A null or empty prediction list leaves the current suggestions as
                            // they are.
                            if (predictions == null || predictions.size() == 0) {
                                return;
                            }

                            // A new adapter is built for each response, and the list is made
                            // visible even if the field has already lost focus.
                            LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), predictions);
                            listView.setVisibility(View.VISIBLE);
                            listView.setAdapter(adapter);
                        }

                        @Override
                        public void onErrorResult(Object errorResponse) {
                            LocationSearchModel searchModel = (LocationSearchModel) errorResponse;
                            Log.d("asd", "asd");
                        }

                        @Override
                        public void onError(Throwable error) {

                        }

                        @Override
                        public boolean isActive() {
                            return isAdded();
                        }
                    });

                }

                return false;

            }
        });
    }

    /**
     * Inflates and binds the views, injects dependencies, requests the map, applies the saved
     * mode, and installs handlers for the mode buttons and the suggestion list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment_points_list, container, false);
        ButterKnife.bind(this, v);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later to onMapReady; until then mMap stays null.
        mapFragment.getMapAsync(this);

        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);

        // Restores the mode; if the key is missing, the current value ("location" by default) is
        // kept.
        if (savedInstanceState != null) {
            selectedButton = savedInstanceState.getString("savedButton", selectedButton);
        }




        if (selectedButton.equals("list")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);

        } else if (selectedButton.equals("location")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);

            loadUserLocation();
        }

        scrollView2.fullScroll(View.FOCUS_DOWN);

        branchResponseModels = new ArrayList<>();


        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        recyclerView.setNestedScrollingEnabled(false);

        // Only list mode sets a plain LinearLayoutManager here; in location mode the strip gets
        // its layout manager from fetchBranches.
        if (selectedButton.equals("list")) {
            rvLocation.setLayoutManager(new LinearLayoutManager(this.getContext()));
            rvLocation.setNestedScrollingEnabled(false);
        }

        // An adapter kept from an earlier view is re-attached to the new strip in location mode,
        // so the cards reappear without a new fetch.
        if (paymentBranchListAdapter != null){
            if (!selectedButton.equals("list")){

                if (selectedButton.equals("location")){
                    rvLocation.setAdapter(paymentBranchListAdapter);
                }
            }
        }

        btnList.setOnClickListener(this);
        btnLocation.setOnClickListener(this);

        // Without this, onCreateOptionsMenu is never called and mMenu stays null.
        setHasOptionsMenu(true);

        appointmentModel = new AppointmentModel();
        appointmentModel.setHour(1);



        ListView listView = (ListView) getActivity().findViewById(R.id.locationList);

        // Picking a suggestion writes its description into the search field, resolves its place id
        // to coordinates, and fetches branches around them.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Must be set before setQuery, because setQuery fires onQueryTextChange.
                preventSearch = true;
                LocationSearchResultItem selectedLocation = (LocationSearchResultItem) parent.getAdapter().getItem(position);

                String placeId = selectedLocation.getPlace_id();

                // Relies on onCreateOptionsMenu having stored mMenu.
                SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();
                searchView.setQuery(selectedLocation.getDescription(), false);
                searchView.clearFocus();

                scrollView2.fullScroll(View.FOCUS_DOWN);

                mLocationService.getLocationById(placeId, new RequestCallback() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onResult(Object result) {
                        LocationByIdResultModel searchResultModel = (LocationByIdResultModel) result;
                        if (searchResultModel != null) {
                            // The geometry location arrives as a LinkedHashMap whose "lat" and
                            // "lng" entries are cast to Double; any other value type makes the
                            // cast throw ClassCastException.
                            LinkedHashMap location = (LinkedHashMap) searchResultModel.getResult().getGeometry().getLocation();
                            latitude = (Double) location.get("lat");
                            longitude = (Double) location.get("lng");
                            // selectedItemPosition is left unchanged, so the fetch centres on
                            // whatever index it holds, or on the first card if it is -1.
                            fetchBranches();

                        }
                    }

                    @Override
                    public void onErrorResult(Object errorResponse) {
                        LocationByIdResultModel serviceResultModel = (LocationByIdResultModel) errorResponse;

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }
                });

                // The list is hidden as soon as an item is picked, without waiting for the lookup
                // to answer.
                listView.setVisibility(View.GONE);

            }
        });


        return v;

    }

    /**
     * Scrolls the card strip so the card at position is aligned to its start (offset 0). The cast
     * requires the strip's layout manager to be a LinearLayoutManager or a subclass of it.
     */
    void scrollLocationListToPosition(int position) {

        Location userLocation = new Location("user");
        userLocation.setLatitude(latitude);
        userLocation.setLongitude(longitude);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvLocation.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);

    }

    /**
     * Switches to location mode while keeping the current coordinates, then centres on a chosen
     * card. For example, selectLocationItem(3) stores 3 and sets keepSearchedLocation.
     * onClick(btnLocation) then calls fetchBranches directly, and the result moves the camera and
     * strip to index 3 of the newly filtered list before resetting the index to -1.
     */
    public void selectLocationItem(int position) {
        selectedItemPosition = position;
        keepSearchedLocation = true;
        onClick(btnLocation);
    }

    /**
     * Centres the camera, at zoom 15, on the middle of the bounds holding the branch and the
     * current coordinates. For a branch at (39.90, 32.80) and current coordinates (39.92, 32.86),
     * the centre is about (39.91, 32.83). branchIndex must be valid in branchResponseModels, and a
     * malformed lat or lng string throws NumberFormatException.
     */
    void moveCameraToBranch(int branchIndex) {

        Location userLocation = new Location("user");
        userLocation.setLatitude(latitude);
        userLocation.setLongitude(longitude);

        LatLng latLng1 = new LatLng(Double.parseDouble(branchResponseModels.get(branchIndex).getLat()), Double.parseDouble(branchResponseModels.get(branchIndex).getLng()));
        LatLng latLng2 = new LatLng(latitude, longitude);

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng2).include(latLng1);

        LatLngBounds bounds = builder.build();

        LatLng center = bounds.getCenter();

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15f));

    }

    /**
     * Uses the tracker's current location. If there is none, it asks the tracker to prompt for
     * location settings and returns without fetching, so the coordinates keep their previous
     * values.
     */
    private void loadUserLocation() {

        Location location = mLocationProvider.getLocation();
        if (location == null) {
            mLocationProvider.requestLocationSettings(getActivity());

        }

        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        } else {
            return;
        }

        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getContext(), Locale.getDefault());
        String address;
        // The reverse-geocoded address line is kept only in a local. An IOException is just
        // printed, so fetching still goes ahead.
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        fetchBranches();
    }

    /**
     * Stores on the model the straight-line distance, in metres (Location.distanceTo), from the
     * branch to the current coordinates. Both lat and lng strings must parse as doubles.
     */
    public void computeDistance(BranchResponseModel branchResponseModel) {

        Location branchLocation = new Location("");
        branchLocation.setLatitude(Double.parseDouble(branchResponseModel.getLat()));
        branchLocation.setLongitude(Double.parseDouble(branchResponseModel.getLng()));

        Location currentLocation = new Location("");
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);

        float distance = branchLocation.distanceTo(currentLocation);

        branchResponseModel.setDistance(distance);

    }

    /**
     * Requests branches around latitude and longitude. It does nothing if either value is exactly
     * 0, which also skips points lying exactly on the equator or the prime meridian.
     */
    private void fetchBranches() {

        if (latitude != 0 && longitude != 0) {
            appointmentService.getBranchesByLocations(String.valueOf(latitude), String.valueOf(longitude), new MapReadyCallback() {
                @Override
                public void onRequestStart() {
                    progressLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onRequestFinish() {
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onResult(Object result) {

                    ResponseModel serviceResultModel = (ResponseModel) result;

                    progressLayout.setVisibility(View.GONE);

                    // Any status other than 200 shows the server's message from the ResultModel
                    // and changes no lists.
                    if (serviceResultModel.getStatusCode() == 200) {

                        // Unchecked cast: the result object is treated as a list of
                        // BranchResponseModel.
                        List<BranchResponseModel> branches = (List<BranchResponseModel>) ((ResultModel) serviceResultModel.getResult()).getResultObject();

                        if (branches != null && branches.size() > 0) {

                            for (BranchResponseModel responseModel : branches) {
                                computeDistance(responseModel);
                            }

                            // Sorted with BranchResponseModel's own ordering, after every distance
                            // has been set.
                            Collections.sort(branches);

                        } else {
                            // An empty or missing result becomes an empty list after the message
                            // is shown, so the mode handling below still runs.
                            branches = new ArrayList<>();
                            DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                        }

                        if (selectedButton.equals("list")) {

                            // List mode appends without clearing here; onClick(btnList) clears the
                            // list before it fetches.
                            for (BranchResponseModel model : branches) {
                                if (model.getBranchTypeId() == 2) {
                                    branchResponseModels.add(model);
                                }
                            }

                            paymentBranchListAdapter = new PaymentBranchListAdapter(branchResponseModels, PaymentPointListFragment.this, true);
                            recyclerView.setAdapter(paymentBranchListAdapter);


                        } else {
                            // The old adapter is told the list is now empty, so stale cards are
                            // not shown before it is replaced.
                            branchResponseModels.clear();
                            if (paymentBranchListAdapter != null)
                                paymentBranchListAdapter.notifyDataSetChanged();
                            if (branches.size() > 0) {

                                branchResponseModels.clear();
                                for (BranchResponseModel model : branches) {
                                    if (model.getBranchTypeId() == 2) {
                                        branchResponseModels.add(model);
                                    }
                                }

                                // If no branch has type 2, the message is shown and the method
                                // returns, leaving markers, strip and camera as they were.
                                if (branchResponseModels.isEmpty()) {
                                    DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                                    return;
                                }

                                addBranchMarkers(branchResponseModels);

                                RecyclerView rvLocation = getActivity().findViewById(R.id.rvLocation);
                                SnapHelper snapHelper = new PagerSnapHelper();
                                // attachToRecyclerView throws IllegalStateException when an
                                // OnFlingListener is already set, so the snap helper is attached
                                // only once.
                                if (rvLocation.getOnFlingListener() == null) {
                                    snapHelper.attachToRecyclerView(rvLocation);
                                }

                                ZoomCenterCardLayoutManager manager = new ZoomCenterCardLayoutManager(getMainActivity());


                                // The listener receives this callback, whose fragment field leads
                                // back to this fragment.
                                rvLocation.addOnScrollListener(new PaymentPointScrollListener(this));
                                rvLocation.setLayoutManager(manager);
                                paymentBranchListAdapter = new PaymentBranchListAdapter(branchResponseModels, PaymentPointListFragment.this, false);
                                PaymentPointListFragment.this.rvLocation.setAdapter(paymentBranchListAdapter);

                                // -1 centres on the first branch. Any other value centres on that
                                // index and is then reset to -1, so later fetches start at the
                                // first card.
                                if (selectedItemPosition == -1){
                                    moveCameraToBranch(0);
                                    scrollLocationListToPosition(0);
                                } else {
                                    moveCameraToBranch(selectedItemPosition);
                                    scrollLocationListToPosition(selectedItemPosition);
                                    selectedItemPosition = -1;
                                }

                            } else {
                                DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                            }

                        }

                    } else {
                        // Non-200 responses show the message carried in the result.
                        DialogUtils.showMessage(getContext(), (( ResultModel)serviceResultModel.getResult()).getMessage(), getString(R.string.action_ok));

                    }
                }

                @Override
                public void onErrorResult(Object errorResponse) {
                    // A service-level error shows the response's error message.
                    ResponseModel serviceResultModel = (ResponseModel) errorResponse;

                    progressLayout.setVisibility(View.GONE);
                    DialogUtils.showMessage(getContext(), serviceResultModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onError(Throwable error) {
                    // A transport or unexpected failure shows a generic error message.
                    progressLayout.setVisibility(View.GONE);
                    DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
                }

                @Override
                public boolean isActive() {
                    return isAdded();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // List mode clears the shared list, detaches the adapter, shows the list container, hides
        // and resets the search, then fetches with the current coordinates.
        if (v == btnList) {

            isSelected = false;
            branchResponseModels.clear();

            if (paymentBranchListAdapter != null) {

                paymentBranchListAdapter.notifyDataSetChanged();

            }

            // Setting a null adapter detaches the old one from the list view.
            paymentBranchListAdapter = null;
            recyclerView.setAdapter(paymentBranchListAdapter);
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            selectedButton = "list";

            mMenu.findItem(R.id.search).setVisible(false);

            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);

            SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();

            ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
            LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<>());
            listView.setAdapter(adapter);
            listView.setVisibility(View.GONE);
            // The empty query fires onQueryTextChange, which hides the suggestions, unless
            // preventSearch is still set and swallows this one change.
            searchView.setQuery("", true);

            searchView.setVisibility(View.GONE);
            searchView.clearFocus();


            fetchBranches();

        } else if (v == btnLocation) {

            // Location mode clears the strip, restores the search item and its view that list mode
            // hid, then either reuses the coordinates set by selectLocationItem or reloads the
            // device location.
            selectedButton = "location";
            branchResponseModels.clear();

            if (paymentBranchListAdapter != null)
                paymentBranchListAdapter.notifyDataSetChanged();

            paymentBranchListAdapter = null;
            rvLocation.setAdapter(paymentBranchListAdapter);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            mMenu.findItem(R.id.search).setVisible(true);
            mMenu.findItem(R.id.search).getActionView().setVisibility(View.VISIBLE);

            // The flag is consumed here, so only the switch made by selectLocationItem skips the
            // device location.
            if (keepSearchedLocation) {
                keepSearchedLocation = false;
                fetchBranches();
            } else {
                loadUserLocation();
            }

            isSelected = false;
            recyclerView.setVisibility(View.GONE);

        }



    }

    /**
     * Restores the saved mode and flags. This runs after onCreateView, which already read
     * "savedButton" from the same bundle to style the buttons.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            selectedButton = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            isSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }

    /**
     * Saves the three values read back in onCreateView and onActivityCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("savedButton", selectedButton);
        outState.putInt("processCount", processCount);
        outState.putBoolean("isButtonSelected", isSelected);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only location mode makes the search item visible here; list mode leaves it as onClick
        // set it.
        if (selectedButton.equals("location")) {
            menu.findItem(R.id.search).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Without coordinates (both 0), it shows a fixed point at zoom 5. Otherwise it shows the
     * current coordinates at zoom 14.
     */
    private void moveCameraToUserLocation() {

        LatLng latLng = null;
        float zoom = 20f;
        if (latitude == 0 && longitude == 0) {
            latLng = new LatLng(39.925533, 32.866287);
            zoom = 5f;
        } else {

            latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            zoom = 14f;

        }

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * Adds one marker per branch, each with the eim_pin icon and titled with the branch name.
     * Existing markers are not removed first.
     */
    void addBranchMarkers(ArrayList<BranchResponseModel> branchResponseModels) {
        Marker myMarker = null;
        for (int i = 0; i < branchResponseModels.size(); i++) {

            BranchResponseModel branchResponseModel = branchResponseModels.get(i);
            LatLng latLng = new LatLng(Double.valueOf(branchResponseModel.getLat()), Double.valueOf(branchResponseModel.getLng()));
            BitmapDescriptor markerIcon;

            int branchType = branchResponseModel.getBranchTypeId();
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);

            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(markerIcon).title(branchResponseModel.getName());
            myMarker = mMap.addMarker(markerOptions);

        }
    }


    /**
     * Stores the map, makes marker taps scroll the strip to the matching card, then turns on the
     * my-location layer and positions the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = new LatLng(Double.valueOf(marker.getPosition().latitude), Double.valueOf(marker.getPosition().longitude));

                // The index is -1 when the strip has no adapter or when the adapter finds no
                // branch at the marker's position.
                int branchIndex = rvLocation.getAdapter() == null ? -1 : ((PaymentBranchListAdapter) rvLocation.getAdapter()).findBranchIndex(latLng);

                if (branchIndex != -1) {
                    // The first child's scale is recorded before scrolling, for use through
                    // getScaleX and getScaleY.
                    View view = ((ZoomCenterCardLayoutManager) rvLocation.getLayoutManager()).getChildAt(0);
                    scaleX = view.getScaleX();
                    scaleY = view.getScaleY();
                    ((ZoomCenterCardLayoutManager) rvLocation.getLayoutManager()).scrollToPositionWithOffset(branchIndex, 0);
                }
                // Returning false keeps the map's default marker behaviour of moving to the marker
                // and showing its info window.
                return false;
            }
        });

        // setMyLocationEnabled throws SecurityException without location permission. Because the
        // camera move is in the same block, the camera is then left where it is.
        try {
            mMap.setMyLocationEnabled(true);
            moveCameraToUserLocation();
        } catch (SecurityException e) {
            Log.e("SecurityException", e.toString());
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are never consumed.
        return false;
    }

    /**
     * Static accessors that let other classes in the package read the map and the recorded card
     * scale.
     */
    static GoogleMap getMap(PaymentPointListFragment fragment) {
        return fragment.mMap;
    }

    static float getScaleX(PaymentPointListFragment fragment) {
        return fragment.scaleX;
    }

    static float getScaleY(PaymentPointListFragment fragment) {
        return fragment.scaleY;
    }

    /**
     * Callback of the branches-by-location request; the card strip's scroll listener reaches the
     * fragment through it.
     */
    abstract class MapReadyCallback implements RequestCallback {
        /**
         * The enclosing fragment held in a named, package-visible field, so code that holds the
         * callback can reach it.
         */
        final PaymentPointListFragment fragment = PaymentPointListFragment.this;
    }
}
