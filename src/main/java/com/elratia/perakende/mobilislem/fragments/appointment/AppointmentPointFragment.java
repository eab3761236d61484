/*
 * Lets the user pick a branch for an appointment in one of two modes, held in selectedButton as
 * "list" (city/district dropdowns) or "location" (a map with nearby branches). onClick switches
 * modes by toggling panel visibility, and onCreateView rebuilds the same layout for the saved
 * mode. In location mode the device location, or a place picked from the toolbar search
 * suggestions, sets latitude/longitude. fetchBranches then loads nearby branches, drops map
 * markers and fills a snapping card carousel whose scrolling moves the map camera. Cards report
 * back through onBranchAction, which records the selection, styles Continue, opens detail screens
 * or copies the branch into the AppointmentModel handed to the next fragment.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.adapters.AppointmentBranchAdapter;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.customviews.ZoomCenterCardLayoutManager;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.model.DistrictReponseModel;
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
import app.network.RequestCallback;
import permissions.PermissionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AppointmentPointFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener,
        AppointmentBranchAdapter.BranchSelectionListener {

    /**
     * Back-stack tag passed to navigateTo when this screen moves on to AppointmentDetailsFragment.
     */
    public static final String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";


    /**
     * Captured in onCreateOptionsMenu. The onClick branches, the suggestion click and the
     * searchHere focus listener dereference it without a null check, so they rely on the options
     * menu already existing.
     */
    private Menu mMenu;

    /**
     * Assigned in onMapReady and null until the map has loaded. The carousel scroll listener
     * checks for null; marker drawing and the camera moves in fetchBranches do not.
     */
    private GoogleMap mMap;
    private AppointmentModel appointmentModel;

    @Inject
    AppointmentService appointmentService;
    @Inject
    LocationService mLocationService;
    @Inject
    PermissionManager mPermissionManager;

    @Inject
    LocationTracker mLocationProvider;
    /**
     * Number of operations to book, 1 meaning a single one. tvProcess is visible only when it
     * differs from 1. It is reset to 1 when the multi-process box is unchecked or entry 0 is
     * picked, and written into the model with setBranchType.
     */
    private int processCount = 1;

    @BindView(R.id.textView2)
    TextView headerTitle;
    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;

    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.tvProcess)
    TextView tvProcess;

    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.textViewAnnouncementTitlse)
    TextView subheader;
    @BindView(R.id.textViewAnnouncementTitlse2)
    TextView subheaderTitle;

    @BindView(R.id.btnList)
    Button btnList;
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.clMultiProcess)
    ConstraintLayout clMultiProcess;
    @BindView(R.id.textMultiProcess)
    TextView textMultiProcess;
    @BindView(R.id.textMultiProcessCount)
    TextView TextMultiProcessCount;
    @BindView(R.id.cbMultiProcess)
    CheckBox cbMultiProcess;
    @BindView(R.id.transparent_image)
    ImageView coverImage;
    @BindView(R.id.tv_earthquake_warning)
    TextView tv_earthquake;
    @BindView(R.id.etSearchHere)
    EditText searchHere;

    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;

    @BindView(R.id.imgCityArrow)
    ImageView imgCityArrow;
    @BindView(R.id.imgDistrictArrow)
    ImageView imgDistrictArrow;
    @BindView(R.id.imgMultiProcessArrow)
    ImageView imgMultiProcessArrow;

    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;

    @BindView(R.id.actMultiProcess)
    AutoCompleteTextView actMultiProcess;
    @BindView(R.id.actCity)
    AutoCompleteTextView actCity;
    @BindView(R.id.actDistrict)
    AutoCompleteTextView actDistrict;

    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;

    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;
    @BindView(R.id.tv_reason)
    MyTextView tv_reason;
    /**
     * Current mode, either "list" or "location". It is saved under "savedButton" and compared with
     * equals in onCreateView and onPrepareOptionsMenu.
     */
    private String selectedButton = "list";
    /**
     * Scale of the first attached carousel card, recorded when a map marker is tapped.
     */
    private float scaleY;
    private float scaleX;

    /**
     * One-shot flag set just before a chosen suggestion is written into the SearchView. The
     * onQueryTextChange that this write triggers is then skipped instead of starting another
     * lookup, and the flag is cleared there.
     */
    private boolean preventSearch = false;

    private AppointmentBranchAdapter appointmentBranchAdapter;
    /**
     * Backing list given to AppointmentBranchAdapter. It is cleared and refilled in place, so the
     * adapter keeps seeing the same instance. It is created in onCreateView.
     */
    ArrayList<BranchResponseModel> branchResponseModels;
    private BranchResponseModel selectedBranchModel;

    /**
     * Process-count choices, passed to AppointmentCountSelectionFragment as "maxProcessCountArray"
     * by the "select" action.
     */
    ArrayList<String> numbers;
    ArrayList<String> cities;
    ArrayList<String> districts;
    ArrayList<CitiesReponseModel> citiesReponseModels;
    ArrayList<DistrictReponseModel> districtReponseModels;

    ArrayAdapter<String> numbersAdapter;
    ArrayAdapter<String> districtAdapter;

    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    /**
     * Origin for the nearby-branch search. A value of 0 means "no location yet" in fetchBranches
     * and moveCameraToUserLocation.
     */
    private double longitude = 0, latitude = 0;

    /**
     * Whether a branch card is currently selected. It decides the Continue styling and which
     * fragment the "select" action opens, and is saved under "isButtonSelected".
     */
    private boolean isSelected;

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads back the three values written in onSaveInstanceState, under the same keys that
        // onCreateView also reads.
        if (savedInstanceState != null) {
            selectedButton = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            isSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }

    @Override
    public void onClick(View v) {
        // The down arrow shows or hides four panels together. clGolgelik's visibility serves as
        // the open/closed state, and the arrow icon flips to match.
        if (v == downArrowButton) {
            if (clGolgelik.getVisibility() == View.GONE) {
                downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);

                cl2.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.VISIBLE);
                cl4.setVisibility(View.VISIBLE);
                clGolgelik.setVisibility(View.VISIBLE);
            } else {
                downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
                cl2.setVisibility(View.GONE);
                cl3.setVisibility(View.GONE);
                cl4.setVisibility(View.GONE);
                clGolgelik.setVisibility(View.GONE);
            }
        } else if (v == btnList) {
            isSelected = false;
            btnContinue.setVisibility(View.VISIBLE);
            styleButton(btnContinue, false);
            // Cleared before notifying so the old adapter reports zero items before it is
            // detached.
            branchResponseModels.clear();
            if (appointmentBranchAdapter != null) {
                appointmentBranchAdapter.notifyDataSetChanged();
            }
            appointmentBranchAdapter = null;
            recyclerView.setAdapter(null);
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));

            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            subheader.setVisibility(View.VISIBLE);
            subheaderTitle.setVisibility(View.VISIBLE);
            tv_earthquake.setVisibility(View.VISIBLE);
            searchHere.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);


            selectedButton = "list";

            // If the box was checked, unchecking it here fires its listener, which resets
            // processCount to 1 and restyles Continue.
            disableMultiProcess();
            cbMultiProcess.setVisibility(View.VISIBLE);
            textMultiProcess.setVisibility(View.VISIBLE);
            TextMultiProcessCount.setVisibility(View.VISIBLE);
            mMenu.findItem(R.id.search).setVisible(false);
            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);

            SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();
            ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
            // An empty adapter replaces any suggestions left over from location mode.
            LocationSuggestionAdapter mAdapter = new LocationSuggestionAdapter(
                    getMainActivity(), new ArrayList<LocationSearchResultItem>());
            listView.setAdapter(mAdapter);
            listView.setVisibility(View.GONE);
            // Clearing the query runs onQueryTextChange with empty text, unless preventSearch is
            // set; that handler also empties and hides the list.
            searchView.setQuery("", true);
            searchView.setVisibility(View.GONE);
            searchView.clearFocus();

        } else if (v == btnLocation) {
            selectedButton = "location";
            branchResponseModels.clear();
            if (appointmentBranchAdapter != null) {
                appointmentBranchAdapter.notifyDataSetChanged();
            }
            appointmentBranchAdapter = null;
            rvLocation.setAdapter(null);
            styleButton(btnContinue, false);
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));

            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            subheader.setVisibility(View.GONE);
            subheaderTitle.setVisibility(View.GONE);
            tv_earthquake.setVisibility(View.GONE);
            searchHere.setVisibility(View.VISIBLE);

            // Called before the city/district text is cleared. Any branch fetch it starts
            // completes asynchronously through fetchBranches' callback.
            loadUserLocation();
            actCity.setText("");
            actDistrict.setText("");

            isSelected = false;

            disableMultiProcess();
            recyclerView.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            cbMultiProcess.setVisibility(View.GONE);
            textMultiProcess.setVisibility(View.GONE);
            TextMultiProcessCount.setVisibility(View.GONE);
            mMenu.findItem(R.id.search).setVisible(true);
            mMenu.findItem(R.id.search).getActionView().setVisibility(View.VISIBLE);
        } else if (v == imgCityArrow) {
            // The arrow icons open the dropdowns of their non-editable autocomplete fields.
            actCity.showDropDown();
        } else if (v == imgDistrictArrow) {
            actDistrict.showDropDown();
        } else if (v == imgMultiProcessArrow) {
            actMultiProcess.showDropDown();

        } else if (v == btnContinue) {
            Bundle bundle = new Bundle();

            appointmentModel.setDate(selectedBranchModel.getCityName());
            appointmentModel.setTime(selectedBranchModel.getDistrictName());
            appointmentModel.setPointCode(selectedBranchModel.getName());
            appointmentModel.setMinute(selectedBranchModel.getId());
            appointmentModel.setServiceName(selectedBranchModel.getAddress());
            appointmentModel.setMobileNo(selectedBranchModel.getLat());
            appointmentModel.setContractNo(selectedBranchModel.getLng());
            appointmentModel.setBranchType(processCount);
            appointmentModel.reset(selectedBranchModel.getDirections());
            appointmentModel.setMonth(selectedBranchModel.getBranchTypeId());
            appointmentModel.setMonth(selectedBranchModel.getBranchTypeId());
            appointmentModel.setYear(selectedBranchModel.getRegionCode());

            bundle.putSerializable("AppointmentModel", appointmentModel);
            Fragment fragment = new AppointmentDetailsFragment();
            fragment.setArguments(bundle);

            mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A marker tap scrolls the carousel to the card with the same coordinates. Returning false
        // keeps the map's default marker handling.
        mMap = googleMap;
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                AppointmentBranchAdapter adapter = (AppointmentBranchAdapter) rvLocation.getAdapter();
                // No location-mode adapter means no cards to sync, for example in list mode or
                // before any branches load.
                if (adapter == null) {
                    return false;
                }
                LatLng markerPosition = new LatLng(Double.valueOf(marker.getPosition().latitude),
                        Double.valueOf(marker.getPosition().longitude));
                // indexOfLatLng gives -1 when no card matches, which the next check guards
                // against.
                int index = adapter.indexOfLatLng(markerPosition);

                if (index != -1) {
                    // Reads the scale of the first child currently attached to the carousel,
                    // before scrolling the matched card to the start with no offset.
                    View v = ((ZoomCenterCardLayoutManager)rvLocation.getLayoutManager()).getChildAt(0);
                    scaleX = v.getScaleX();
                    scaleY = v.getScaleY();

                    ((ZoomCenterCardLayoutManager)rvLocation.getLayoutManager()).scrollToPositionWithOffset(index, 0);

                }
                return false;
            }
        });

        // setMyLocationEnabled throws SecurityException without location permission. Because the
        // catch skips moveCameraToUserLocation, the map then stays at its default camera.
        try {
            mMap.setMyLocationEnabled(true);
            moveCameraToUserLocation();
        } catch (SecurityException e) {
            Log.e("SecurityException", e.toString());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;
        // The SearchView's searchable info is taken from the hosting activity's component.
        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

        ListView listView = (ListView) getActivity().findViewById(R.id.locationList);


        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);


        // Closing the search hides the suggestions and empties the query (see
        // SearchCloseListener).
        searchView.setOnCloseListener(new SearchCloseListener(listView, searchView));

        // The suggestion list is shown only while the search text field has focus.
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(listView));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Consumes the one-shot skip set by the suggestion click, so only that single
                // change is ignored.
                if (preventSearch) {
                    preventSearch = false;
                    return false;
                }
                // Empty text swaps in an empty adapter, hides the list and drops focus. It then
                // falls through to the length check below and returns.
                if (newText.length() == 0) {
                    LocationSuggestionAdapter mAdapter = new LocationSuggestionAdapter(
                            getMainActivity(), new ArrayList<LocationSearchResultItem>());
                    listView.setAdapter(mAdapter);
                    listView.setVisibility(View.GONE);
                    searchView.clearFocus();
                }
                // Queries shorter than 3 characters send no request. For example, typing "An" does
                // nothing, while "Ank" calls getLocations.
                if (newText.length() < 3) {
                    return false;
                }
                // Suggestions come back through this callback. isActive ties them to the fragment
                // still being added.
                mLocationService.getLocations(newText, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }

                    @Override
                    public void onRequestStart() {


                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onResult(Object result) {
                        LocationSearchModel locationSearchModel = (LocationSearchModel) result;
                        List<LocationSearchResultItem> locationModels = locationSearchModel.getPredictions();
                        // Only a non-empty prediction list replaces the adapter; an empty or null
                        // result leaves the previous suggestions showing.
                        if (locationModels != null && locationModels.size() != 0) {
                            LocationSuggestionAdapter mAdapter = new LocationSuggestionAdapter(
                                    getMainActivity(), locationModels);
                            listView.setVisibility(View.VISIBLE);
                            listView.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void onErrorResult(Object result) {
                        LocationSearchModel locationSearchModel = (LocationSearchModel) result;
                        Log.d("asd", "asd");

                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });


                return false;
            }

        });
    }

    /**
     * Uses the tracker's current location. With none available it asks the activity to turn on
     * location settings and does not fetch. With one, it stores the coordinates, reverse-geocodes
     * them and calls fetchBranches.
     */
    private void loadUserLocation() {
        Location userLocation = mLocationProvider.getLocation();
        if (userLocation == null) {
            mLocationProvider.requestLocationSettings(getActivity());
        }
        if (userLocation != null) {
            longitude = userLocation.getLongitude();
            latitude = userLocation.getLatitude();

            String userLocationName = "";

            // Looks up the first address line of the first match. An IOException is only printed,
            // and fetchBranches still runs.
            Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = gcd.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    userLocationName = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            fetchBranches();
        }
    }

    /**
     * Unchecking fires the checkbox listener set in onCreateView when the state changes. Disabling
     * and hiding the panel stops a new pick until a branch is selected again.
     */
    private void disableMultiProcess() {
        cbMultiProcess.setEnabled(false);
        cbMultiProcess.setChecked(false);
        clMultiProcess.setVisibility(View.GONE);
    }

    /**
     * Runs only when both coordinates are non-zero. For example, latitude 41.0 with longitude 0.0
     * sends no request.
     */
    private void fetchBranches() {
        if (latitude != 0 && longitude != 0) {
            appointmentService.getBranchesByLocations(String.valueOf(latitude), String.valueOf(longitude), new RequestCallback() {
                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onRequestStart() {
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onRequestFinish() {
                    hideProgress();
                }

                @Override
                public void onResult(Object result) {
                    // Unchecked cast of the service result to the list-of-branches response type.
                    ResponseModel<ResultModel<List<BranchResponseModel>>> mhmResponseModels = (ResponseModel<ResultModel<List<BranchResponseModel>>>) result;
                    hideProgress();
                    // A status other than 200 shows the server's message. Only 200 touches the
                    // cards and markers.
                    if (mhmResponseModels.getStatusCode() == 200) {
                        // Old cards are removed before the size check, so an empty result also
                        // clears the carousel.
                        branchResponseModels.clear();
                        if (appointmentBranchAdapter != null) {
                            appointmentBranchAdapter.notifyDataSetChanged();
                        }
                        if (mhmResponseModels.getResult().getResultObject().size() > 0) {
                            branchResponseModels.clear();
                            branchResponseModels.addAll(mhmResponseModels.getResult().getResultObject());
                            // Replaces every marker on the map; this needs mMap to be set already.
                            addBranchMarkers(mhmResponseModels.getResult().getResultObject());

                            RecyclerView mRecyclerView = getActivity().findViewById(R.id.rvLocation);
                            SnapHelper mSnapHelper = new PagerSnapHelper();
                            // A PagerSnapHelper refuses to attach when the RecyclerView already
                            // has an OnFlingListener, so this guard lets repeated fetches reuse
                            // the first helper.
                            if (mRecyclerView.getOnFlingListener() == null) {
                                mSnapHelper.attachToRecyclerView(mRecyclerView);
                            }

                            // Every fetch installs a new layout manager and adds another scroll
                            // listener to the same RecyclerView.
                            ZoomCenterCardLayoutManager mZoomCenterCardLayoutManager = new ZoomCenterCardLayoutManager(getMainActivity());
                            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                    // After a snap, the fully visible card is the one in focus.
                                    // NO_POSITION occurs mid-scroll, and the size check covers a
                                    // list cleared by a mode switch.
                                    int index = mZoomCenterCardLayoutManager.findFirstCompletelyVisibleItemPosition();
                                    if (index == RecyclerView.NO_POSITION || index >= branchResponseModels.size() || mMap == null) {
                                        return;
                                    }

                                    // Centre the map between the user and the branch card now in view
                                    BranchResponseModel model = branchResponseModels.get(index);
                                    LatLng positionOfMarker = new LatLng(Double.valueOf(model.getLat()), Double.valueOf(model.getLng()));

                                    // Centres on the midpoint of the user and the branch at zoom
                                    // 15. For example, user (41.00, 29.00) and branch (41.02,
                                    // 29.04) give the centre (41.01, 29.02).
                                    LatLngBounds build = LatLngBounds.builder().include(new LatLng(latitude, longitude)).include(positionOfMarker).build();
                                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(build.getCenter(), 15));
                                }
                            });
                            mRecyclerView.setLayoutManager(mZoomCenterCardLayoutManager);

                            // The adapter reports card actions back through onBranchAction on this
                            // fragment.
                            appointmentBranchAdapter = new AppointmentBranchAdapter(branchResponseModels, AppointmentPointFragment.this, false);
                            rvLocation.setAdapter(appointmentBranchAdapter);

                            // A Location object is built from the stored coordinates so the
                            // adapter can measure distance from it.
                            Location gpsLocation = new Location("user");

                            gpsLocation.setLatitude(latitude);
                            gpsLocation.setLongitude(longitude);

                            // Finds the branch nearest to the user and its card index. The camera
                            // and the carousel both start on that branch.
                            LatLng closestPathPoint = appointmentBranchAdapter.findNearestLatLng(gpsLocation);
                            int index = appointmentBranchAdapter.indexOfLatLng(closestPathPoint);

                            LatLngBounds build = LatLngBounds.builder()
                                    .include(new LatLng(latitude, longitude))
                                    .include(closestPathPoint)
                                    .build();
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(build.getCenter(), 15));

                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvLocation.getLayoutManager();
                            // Brings the nearest branch's card to the start of the carousel.
                            linearLayoutManager.scrollToPositionWithOffset(index, 0);
                        } else {
                            // A successful but empty result shows a fixed message instead of
                            // cards.
                            DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                        }
                    } else {
                        DialogUtils.showMessage(getContext(), mhmResponseModels.getResult().getMessage(), getString(R.string.action_ok));
                    }

                }

                @Override
                public void onErrorResult(Object result) {

                    // Server-side failures show the response's error message. Transport failures
                    // below show a generic text.
                    ResponseModel responseModel = (ResponseModel) result;
                    hideProgress();
                    DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onError(Throwable t) {
                    hideProgress();
                    DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
                }
            });
        }
    }

    /**
     * Clears the whole map first, then adds one marker per branch, titled with the branch name.
     * Branch type id 2 gets the eim_pin image and every other id gets map_mhm_pin. The
     * marker-click listener later matches cards by these coordinates.
     */
    private void addBranchMarkers(List<BranchResponseModel> appointmentModels) {
        mMap.clear();
        for (int i = 0; i < appointmentModels.size(); i++) {
            BranchResponseModel model = appointmentModels.get(i);
            LatLng latLng = new LatLng(Double.valueOf(model.getLat()), Double.valueOf(model.getLng()));

            BitmapDescriptor icon;

            if (model.getBranchTypeId() == 2) {
                icon = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);
            } else {
                icon = BitmapDescriptorFactory.fromResource(R.drawable.map_mhm_pin);
            }


            mMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(icon)
                    .title(model.getName()));
        }
    }

    /**
     * Zooms to 14 on the stored coordinates. Only when both are 0, meaning no location yet, it
     * shows a fixed fallback point at zoom 5 instead.
     */
    private void moveCameraToUserLocation() {
        double lat = latitude;
        double lng = longitude;

        float zoom = 14;
        LatLng latLng;

        if (lat == 0 && lng == 0) {
            zoom = 5;
            lat = 39.925533;
            lng = 32.866287;
        }
        latLng = new LatLng(lat, lng);
        MarkerOptions currentLocationMarker = new MarkerOptions().position(new LatLng(lat, lng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only turns the search item on. Hiding it in list mode happens in onClick.
        if (selectedButton.equals("location")) {
            menu.findItem(R.id.search).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * These keys must match the ones read in onCreateView and onActivityCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle out) {
        super.onSaveInstanceState(out);

        out.putString("savedButton", selectedButton);
        out.putInt("processCount", processCount);
        out.putBoolean("isButtonSelected", isSelected);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.appointment_point_layout, container, false);
        // Restored here so the view below is built for the saved mode.
        if (savedInstanceState != null) {
            selectedButton = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            isSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
        // Views must be bound and services injected before anything below uses them, including
        // loadUserLocation in location mode.
        ButterKnife.bind(AppointmentPointFragment.this, view);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        // On touch-down the scroll view is told not to intercept, and false is returned so the
        // gesture reaches the map beneath the cover image. Move and up events allow interception
        // again and consume the event.
        coverImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollView2.requestDisallowInterceptTouchEvent(true);
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView2.requestDisallowInterceptTouchEvent(false);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    scrollView2.requestDisallowInterceptTouchEvent(false);
                    return true;
                } else {
                    return false;
                }
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later and may come before or after a location-mode branch fetch.
        mapFragment.getMapAsync(this);


        cbMultiProcess.setTypeface(mActivity.semiboldTypeface);
        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);


        // Restores the selected style for Continue. The unconditional reset further down undoes it
        // unless the adapter survived.
        if (isSelected) {
            styleButton(btnContinue, true);
        }

        tv_earthquake.setMovementMethod(LinkMovementMethod.getInstance());
        // Applies the saved mode's visibility. Location mode also hides the list-mode controls and
        // starts loading the user's location.
        if (selectedButton.equals("list")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            subheader.setVisibility(View.VISIBLE);
            subheaderTitle.setVisibility(View.VISIBLE);
            tv_earthquake.setVisibility(View.VISIBLE);
            searchHere.setVisibility(View.GONE);
        } else if (selectedButton.equals("location")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            cbMultiProcess.setVisibility(View.GONE);
            textMultiProcess.setVisibility(View.GONE);
            TextMultiProcessCount.setVisibility(View.GONE);
            subheader.setVisibility(View.GONE);
            subheaderTitle.setVisibility(View.GONE);
            tv_earthquake.setVisibility(View.GONE);
            searchHere.setVisibility(View.VISIBLE);

            // The menu may not exist yet on first creation; onPrepareOptionsMenu covers that case.
            if (mMenu != null) {
                mMenu.findItem(R.id.search).setVisible(true);
            }
            loadUserLocation();
        }

        scrollView2.fullScroll(View.FOCUS_DOWN);


        // Cities are requested on every view creation; CitiesRequestCallback receives the result.
        appointmentService.getAppointmentCities(new CitiesRequestCallback(AppointmentPointFragment.this));


        branchResponseModels = new ArrayList<>();


        // Removing the key listener makes the three autocomplete fields pick-only, so they act as
        // dropdowns.
        actCity.setKeyListener(null);
        actDistrict.setKeyListener(null);
        actMultiProcess.setKeyListener(null);

        // Continue starts unselected. It regains the selected style only through the
        // surviving-adapter path below or a later card selection.
        styleButton(btnContinue, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // In location mode, fetchBranches installs ZoomCenterCardLayoutManager on rvLocation
        // instead.
        if (selectedButton.equals("list")) {
            rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
            rvLocation.setNestedScrollingEnabled(false);
        }
        // Fields outlive the view when the fragment instance is reused. A retained adapter is
        // reattached to the list for the current mode, along with the dropdown adapters.
        if (appointmentBranchAdapter != null) {
            if (selectedButton.equals("list")) {
                recyclerView.setAdapter(appointmentBranchAdapter);
            } else if (selectedButton.equals("location")) {
                rvLocation.setAdapter(appointmentBranchAdapter);
            }
            actDistrict.setAdapter(districtAdapter);
            actMultiProcess.setAdapter(numbersAdapter);
            cbMultiProcess.setEnabled(true);
            if (isSelected) {
                styleButton(btnContinue, true);
            }
        }

        // The process-count label is shown only for multi-process bookings.
        tvProcess.setVisibility(processCount == 1 ? View.GONE : View.VISIBLE);

        actDistrict.setOnItemClickListener(new DistrictItemClickListener(AppointmentPointFragment.this));
        actCity.setOnItemClickListener(new CityItemClickListener(AppointmentPointFragment.this));

        actMultiProcess.setOnItemClickListener(new AppointmentPointClickListener(AppointmentPointFragment.this, 0));
        // Checking the box clears the Continue style until a count is picked, opens the count
        // panel and requests the maximum count. Unchecking clears the pick, resets processCount to
        // 1 and restores the style from isSelected.
        cbMultiProcess.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                styleButton(btnContinue, false);
                clMultiProcess.setVisibility(View.VISIBLE);
                appointmentService.getMaxOperationCount(new ProcessNumbersCallback(AppointmentPointFragment.this));
            } else {
                clMultiProcess.setVisibility(View.GONE);
                actMultiProcess.setText("");
                tvProcess.setVisibility(View.GONE);
                processCount = 1;
                styleButton(btnContinue, isSelected);
            }
        });


        downArrowButton.setOnClickListener(this);
        btnList.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        imgCityArrow.setOnClickListener(this);
        imgDistrictArrow.setOnClickListener(this);
        imgMultiProcessArrow.setOnClickListener(this);
        btnContinue.setOnClickListener(this);

        actCity.setOnTouchListener(this);
        actDistrict.setOnTouchListener(this);
        actMultiProcess.setOnTouchListener(this);

        setHasOptionsMenu(true);

        // appointmentModel is only set here. Continue and the "select" action both write branch
        // data into it.
        Bundle args = getArguments();
        if (args != null) {
            appointmentModel = (AppointmentModel) args.getSerializable("AppointmentModel");
            tv_reason.setText(appointmentModel.getProductCode());
        }

        // The suggestion list belongs to the activity layout, not to this fragment's view. Picking
        // an entry fills the query, looks up the place by id and refetches branches at its
        // coordinates.
        ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                preventSearch = true;
                LocationSearchResultItem item = (LocationSearchResultItem) parent.getAdapter().getItem(position);
                String locationId = item.getPlace_id();
                SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();

                searchView.setQuery(item.getDescription(), false);
                searchView.clearFocus();
                scrollView2.fullScroll(View.FOCUS_DOWN);


                // The place lookup resolves the chosen suggestion's id to coordinates.
                mLocationService.getLocationById(locationId, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onResult(Object result) {
                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) result;
                        if (locationByIdResultModel != null) {
                               // The place's location arrives as a LinkedHashMap. The casts expect
                               // its "lat" and "lng" entries to be Double values.
                               LinkedHashMap locationMap =  (LinkedHashMap) locationByIdResultModel.getResult().getGeometry().getLocation();
                               latitude=(Double) locationMap.get("lat");
                               longitude=(Double) locationMap.get("lng");
                               // The new coordinates replace the user's location as the search
                               // origin.
                               fetchBranches();
                        }


                    }

                    @Override
                    public void onErrorResult(Object result) {
                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) result;

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });

                // Hidden right away, before the place lookup answers.
                listView.setVisibility(View.GONE);
            }
        });


        // Focusing the in-layout search field hands input to the toolbar SearchView: it empties
        // the query and expands the view.
        searchHere.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (view.hasFocus()) {
                    SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();

                    searchView.setQuery("", false);

                    searchView.setFocusable(true);
                    searchView.setIconified(false);
                }

            }
        });
        return view;
    }


    /**
     * Any touch on one of the three autocomplete fields opens its dropdown. Returning false lets
     * normal touch handling continue.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == actCity) {
            actCity.showDropDown();
        } else if (v == actDistrict) {
            actDistrict.showDropDown();
        } else if (v == actMultiProcess) {
            actMultiProcess.showDropDown();
        }
        return false;
    }

    @Override
    public void onSelectionCleared() {

        // Clearing a selection requests the maximum operation count again through
        // ProcessNumbersCallback.
        appointmentService.getMaxOperationCount(new ProcessNumbersCallback(AppointmentPointFragment.this));
    }

    /**
     * Stores the branch and flag first, so each action below sees the latest card. actionName
     * selects the behaviour; an unmatched name only updates these fields.
     */
    @Override
    public void onBranchAction(BranchResponseModel branchModel, String actionName, Boolean isSelected) {
        this.selectedBranchModel = branchModel;
        this.isSelected = isSelected;
        // "layout" toggles the card's selection. Deselecting also resets and disables the
        // multi-process controls.
        if (actionName.equals("layout")) {
            if (isSelected) {
                cbMultiProcess.setEnabled(true);
                styleButton(btnContinue, true);
            } else {
                styleButton(btnContinue, false);
                disableMultiProcess();
            }
        } else if (actionName.equals("mapButton")) {
            // "mapButton" opens the branch map directly when fine-location permission is granted.
            // Otherwise it hands the branch to BranchMapPermissionCallback through the permission
            // manager.
            int hasLocationPermissions = ContextCompat.checkSelfPermission(getMainActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION);

            if (hasLocationPermissions != PackageManager.PERMISSION_GRANTED) {
                mPermissionManager.requestPermission(new BranchMapPermissionCallback(this, branchModel));
            } else {
                openBranchMap(branchModel);
            }
        } else if (actionName.equals("descriptionButton")) {
            // "descriptionButton" opens the address screen with the branch's address, name and
            // directions.
            BaseFragment fragment = new AppointmentAddressFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Address", selectedBranchModel.getAddress());
            bundle.putString("mhmName", selectedBranchModel.getName());
            bundle.putString("directions", selectedBranchModel.getDirections());
            fragment.setArguments(bundle);
            mActivity.addFragment(fragment);
        } else if (actionName.equals("infoButton")) {
            AppointmentEimInfoFragment appointmentEimInfoFragment = new AppointmentEimInfoFragment();
            mActivity.addFragment(appointmentEimInfoFragment);
        } else if (actionName.equals("select")) {
            Bundle bundle = new Bundle();

            appointmentModel.setDate(selectedBranchModel.getCityName());
            appointmentModel.setTime(selectedBranchModel.getDistrictName());
            appointmentModel.setPointCode(selectedBranchModel.getName());
            appointmentModel.setMinute(selectedBranchModel.getId());
            appointmentModel.setServiceName(selectedBranchModel.getAddress());
            appointmentModel.setMobileNo(selectedBranchModel.getLat());
            appointmentModel.setContractNo(selectedBranchModel.getLng());
            appointmentModel.setBranchType(processCount);
            appointmentModel.reset(selectedBranchModel.getDirections());
            appointmentModel.setMonth(selectedBranchModel.getBranchTypeId());
            appointmentModel.setMonth(selectedBranchModel.getBranchTypeId());
            appointmentModel.setYear(selectedBranchModel.getRegionCode());
            bundle.putSerializable("AppointmentModel", appointmentModel);
            if (isSelected) {
                bundle.putSerializable("SelectedBranchModel", selectedBranchModel);
                bundle.putSerializable("maxProcessCountArray", numbers);
                BaseFragment fragment = new AppointmentCountSelectionFragment();
                fragment.setArguments(bundle);

                mActivity.addFragment(fragment);
            } else {
                Fragment fragment = new AppointmentDetailsFragment();
                fragment.setArguments(bundle);
                mActivity.navigateTo(fragment, FRAGMENT_TAG, true);
            }
        }
    }

    private void openBranchMap(BranchResponseModel branchModel) {
        // The coordinates are passed on as the same strings the branch model holds.
        BaseFragment fragment = new AppointmentMapFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Latitude", branchModel.getLat());
        bundle.putString("Longitude", branchModel.getLng());
        bundle.putString("mhmName", branchModel.getName());
        bundle.putString("address", branchModel.getAddress());
        bundle.putInt("branchTypeId", branchModel.getBranchTypeId());
        fragment.setArguments(bundle);
        mActivity.addFragment(fragment);
    }

    /**
     * The first entry clears the multi-process count. The other entries are digit strings: picking
     * one sets processCount and enables Continue.
     */
    static void onProcessCountSelected(AppointmentPointFragment fragment, AdapterView<?> parent, int position) {
        // For example, with entries [first, "2", "3"], position 2 parses "3" to give processCount
        // 3. A non-numeric entry at a later position would throw NumberFormatException.
        if (position == 0) {
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);
            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, false);
        } else {
            fragment.processCount = Integer.valueOf((String) parent.getItemAtPosition(position));
            fragment.tvProcess.setVisibility(View.VISIBLE);
            fragment.styleButton(fragment.btnContinue, true);
        }
    }

    // Accessors for the listener and callback classes in this package
    static void hideProgress(AppointmentPointFragment fragment) {
        fragment.hideProgress();
    }

    /**
     * Null before the first branch fetch and after a mode switch.
     */
    static AppointmentBranchAdapter getBranchAdapter(AppointmentPointFragment fragment) {
        return fragment.appointmentBranchAdapter;
    }

    static void setBranchAdapter(AppointmentPointFragment fragment, AppointmentBranchAdapter adapter) {
        fragment.appointmentBranchAdapter = adapter;
    }

    static AppointmentModel getAppointmentModel(AppointmentPointFragment fragment) {
        return fragment.appointmentModel;
    }

    /**
     * Opens the branch map screen; BranchMapPermissionCallback holds the branch.
     */
    static void showBranchMap(AppointmentPointFragment fragment, BranchResponseModel branchModel) {
        fragment.openBranchMap(branchModel);
    }
}
