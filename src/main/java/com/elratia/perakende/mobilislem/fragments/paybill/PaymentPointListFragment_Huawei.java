/*
 * Shows branches of type id 2 around a coordinate, either as HMS map markers with a snapping card
 * strip (Location tab) or as a plain list (List tab). Coordinates come from the device location,
 * polled by loadCurrentLocation, or from a place picked among the search suggestions.
 * fetchBranches sends them to the appointment service, and its result handler filters, sorts and
 * displays the branches. The callbacks share latitude, longitude, selectedTab, branches, adapter
 * and selectedIndex, and selectedTab is saved across recreation. The MapView gets the fragment's
 * lifecycle callbacks, and onMapReady supplies the map that markers and camera moves need.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.SearchManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.elratia.perakende.mobilislem.adapters.PaymentBranchListAdapter_Huawei;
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
import com.elratia.perakende.mobilislem.utils.HuaweiLocationProvider;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.MapsInitializer;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.BitmapDescriptor;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import app.adapters.LocationSuggestionAdapter;
import helper.ViewHelper;
import app.network.RequestCallback;
import permissions.PermissionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PaymentPointListFragment_Huawei extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {
    @BindView(R.id.btnList)
    Button btnList;
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @Inject
    LocationService locationService;
    @Inject
    AppointmentService appointmentService;
    @Inject
    PermissionManager contextProvider;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.map_huawei)
    MapView mapView;
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;
    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;
    /**
     * Card to focus after the next Location-tab fetch, where -1 means the first card.
     * showLocationAt sets it and the result handler resets it to -1 once used. Its initial value 0
     * focuses that same first card.
     */
    private int selectedIndex;
    /**
     * Source of lastLocation, which loadCurrentLocation polls; it is created and asked for a
     * location in onCreateView.
     */
    HuaweiLocationProvider locationTracker;

    // Local fields
    private HuaweiMap huaweiMap;
    /**
     * Adapter bound to one of the two lists. Tab switches drop it, and each successful fetch
     * builds a new one over branches.
     */
    private PaymentBranchListAdapter_Huawei adapter;
    /**
     * Coordinates that every fetch and distance uses. They start at 0,0, which fetchBranches
     * treats as unknown, and are overwritten by the device location or by a picked place.
     */
    private double longitude = 0, latitude = 0;
    /**
     * Menu stored by onCreateOptionsMenu. onClick and the suggestion click look up the search item
     * through it, so they need the options menu to have been created.
     */
    private Menu menu;
    /**
     * Scale of the first laid-out card at the last marker tap, read through getScaleX and
     * getScaleY.
     */
    private float scaleX, scaleY;
    /**
     * Either "location" or "list". It picks the UI in onCreateView and onClick and how the fetch
     * result is shown, and it is saved under "savedButton".
     */
    private String selectedTab = "location";
    /**
     * processCount changes only by restore from the saved state, and buttonSelected only by
     * restore or by being set to false on either tab switch; both are saved alongside selectedTab.
     */
    private int processCount = 1;
    private boolean buttonSelected;
    /**
     * Branches behind the adapter, limited to type id 2. It is created in onCreateView, emptied on
     * every tab switch and refilled by the fetch result, and focusBranch indexes into it.
     */
    ArrayList<BranchResponseModel> branches;
    /**
     * Set when a suggestion is picked, so the onQueryTextChange that setQuery fires skips its
     * search once; that callback clears it again.
     */
    private boolean searchSuppressed = false;
    /**
     * Set by showLocationAt so the next Location tab switch fetches with the current coordinates
     * instead of reloading the device location.
     */
    private boolean keepSearchedLocation = false;
    /**
     * Main-thread handler for the 200 ms location retries. It is cleared at each
     * loadCurrentLocation entry and in onDestroy, so at most one retry is pending.
     */
    private final Handler locationHandler = new Handler(Looper.getMainLooper());

    public PaymentPointListFragment_Huawei() {
        new ViewHelper();
    }

    /**
     * Scrolls the card strip so the card at index sits at the leading edge with offset 0. The cast
     * requires rvLocation's layout manager to be a LinearLayoutManager or a subclass of it.
     */
    private void scrollLocationListTo(final int index) {
        Location locationA = new Location("user");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);

        LinearLayoutManager layoutManager = (LinearLayoutManager) rvLocation.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(index, 0);
    }


    /**
     * Adds one marker per branch at its parsed lat/lng, with the eim_pin icon and the branch name
     * as title, then moves the camera to the current coordinates at zoom 14. Double.valueOf throws
     * NumberFormatException on a non-numeric coordinate and NullPointerException on null, and
     * huaweiMap must already be set by onMapReady.
     */
    private void addBranchMarkers(ArrayList<BranchResponseModel> branchesArray) {
        for (int i = 0; i < branchesArray.size(); i++) {
            BranchResponseModel branch = branchesArray.get(i);
            LatLng latLong = new LatLng(Double.valueOf(branch.getLat()), Double.valueOf(branch.getLng()));
            int branchType = branch.getBranchTypeId();
            BitmapDescriptor customMarker = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);

            huaweiMap.addMarker(new MarkerOptions().position(latLong).icon(customMarker).title(branch.getName()));
        }
        huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
    }


    /**
     * Centers the camera between the current coordinates and the branch, using the center of the
     * bounds that hold both, at zoom 19. Example: current 40.000,32.000 and branch 40.002,32.004
     * give the center 40.001,32.002. position indexes branches, so it must be in range.
     */
    private void focusBranch(int position) {
        Location locationA = new Location("user");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);


        LatLng latLongku = new LatLng(Double.parseDouble(branches.get(position).getLat()), Double.parseDouble(branches.get(position).getLng()));
        LatLng currentLoc = new LatLng(latitude, longitude);
        LatLngBounds bounds = LatLngBounds.builder().include(currentLoc).include(latLongku).build();
        huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 19));
    }


    /**
     * Reads the provider's last location and retries every 200 ms until one exists, then stores
     * it, moves the camera and fetches branches. Once the fragment is detached it returns early,
     * which also ends the retry chain.
     */
    private void loadCurrentLocation() {
        // Drops any pending retry, so repeated calls such as several Location tab clicks never run
        // parallel polls.
        locationHandler.removeCallbacksAndMessages(null);
        if (!isAdded()) {
            return;
        }
        Location location = locationTracker.lastLocation;
        if (location == null) {
            Log.d("HMSLocation 2", "Location is null");
            // Retry until the location provider has a location
            locationHandler.postDelayed(() -> loadCurrentLocation(), 200);
        } else {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            Log.e("fff", "latlon    : " + latitude + "----" + longitude);
            // 05 is an int literal equal to 5, the zoom for the fallback point.
            float zoomLevel = 05;
            LatLng latLng;
            // A 0,0 fix counts as no fix: the first animation then targets a fixed fallback point
            // at zoom 5. Any other fix is used itself at zoom 14.
            if (latitude == 0 && longitude == 0) {
                latLng = new LatLng(39.925533, 32.866287);
                Log.e("fff", "BOŞŞŞŞ");
            } else {
                latLng = new LatLng(latitude, longitude);
                zoomLevel = 14;
                MarkerOptions markerOptionsus = new MarkerOptions().position(new LatLng(latitude, longitude));
                Log.e("fff", "BOŞŞŞŞ DEĞİL    : " + latitude + "----" + longitude);
            }

            if (huaweiMap != null) {
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            }
            // Animates again to the stored coordinates at zoom 14. When the map is not ready yet,
            // neither animation runs and only a log line records it.
            if (huaweiMap != null) {
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
            } else {
                Log.e("fff", "mMap is null");
            }


            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(getContext(), Locale.getDefault());

            // Reverse geocodes at most one address. An IOException is only printed, and the fetch
            // below still runs.
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    String address = addresses.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            fetchBranches();
        }
    }

    /**
     * Requests branches near the current coordinates and shows them according to selectedTab.
     * Nothing is sent while either coordinate is exactly 0, so a call before any location is known
     * does nothing.
     */
    private void fetchBranches() {
        if (latitude != 0 && longitude != 0) {
            appointmentService.getBranchesByLocations(String.valueOf(latitude), String.valueOf(longitude), new MapReadyCallback() {
                @Override
                public boolean isActive() {
                    // Reports whether the fragment is still attached.
                    return isAdded();
                }

                @Override
                public void onRequestFinish() {
                    progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onRequestStart() {
                    // The progress overlay appears at request start and is hidden at finish and in
                    // every error and result path.
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Throwable t) {
                    progressLayout.setVisibility(View.GONE);
                    // A thrown failure shows only the generic unexpected_error text.
                    DialogUtils.showMessage(getContext(), getActivity().getString(R.string.unexpected_error), getString(R.string.action_close));
                }

                @Override
                public void onErrorResult(Object result) {
                    // An error response is shown with its own error message.
                    ResponseModel responseModel = (ResponseModel) result;
                    progressLayout.setVisibility(View.GONE);
                    DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onResult(Object result) {
                    // These casts, and the one on the result object below, require a ResponseModel
                    // whose result object is a List of BranchResponseModel; anything else throws
                    // ClassCastException.
                    ResponseModel<ResultModel> responseModel = (ResponseModel<ResultModel>) result;
                    progressLayout.setVisibility(View.GONE);

                    // Only status 200 is processed. Any other status shows the result's message
                    // with an OK button.
                    if (responseModel.getStatusCode() == 200) {
                        List<BranchResponseModel> branchesArray = (List<BranchResponseModel>) responseModel.getResult().getResultObject();

                        if (branchesArray != null && branchesArray.size() > 0) {
                            // Each distance is set from the current coordinates, then the list is
                            // sorted by BranchResponseModel's own compareTo.
                            for (BranchResponseModel eim : branchesArray) {
                                updateDistance(eim);
                            }
                            Collections.sort(branchesArray);
                        } else {
                            // A null or empty list becomes an empty ArrayList after the
                            // no-branches dialog, so the code below needs no null checks.
                            branchesArray = new ArrayList<>();
                            DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                        }

                        // List tab: appends the type-2 branches to branches, which onClick emptied
                        // beforehand, and binds a new adapter to recyclerView. Example: type ids
                        // 1, 2, 2, 3 give two rows.
                        if (selectedTab.equals("list")) {
                            for (BranchResponseModel branch : branchesArray) {
                                if (branch.getBranchTypeId() == 2) {
                                    branches.add(branch);
                                }
                            }

                            adapter = new PaymentBranchListAdapter_Huawei(branches, PaymentPointListFragment_Huawei.this, true);
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Location tab: empties branches and refreshes any old adapter before
                            // rebuilding.
                            branches.clear();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();

                            // Add markers to Map if there is any response
                            if (branchesArray.size() > 0) {
                                branches.clear();

                                // Same type-2 filter as the list tab, so markers and cards cover
                                // the same branches in the same sorted order.
                                for (BranchResponseModel branch : branchesArray) {
                                    if (branch.getBranchTypeId() == 2) {
                                        branches.add(branch);
                                    }
                                }

                                addBranchMarkers(branches);
                                RecyclerView rvLocation = (RecyclerView) getActivity().findViewById(R.id.rvLocation);
                                SnapHelper snapHelper = new PagerSnapHelper();

                                // attachToRecyclerView throws IllegalStateException when a fling
                                // listener is already set, so a snap helper is attached only on
                                // the first load.
                                if (rvLocation.getOnFlingListener() == null)
                                    snapHelper.attachToRecyclerView(rvLocation);

                                // onMarkerClick casts the card strip's layout manager to this
                                // ZoomCenterCardLayoutManager, and scrollLocationListTo casts it
                                // to LinearLayoutManager.
                                ZoomCenterCardLayoutManager zoomCenterCardLayoutManager = new ZoomCenterCardLayoutManager(getMainActivity());
                                rvLocation.addOnScrollListener(new PaymentPointHuaweiScrollListener(this));
                                rvLocation.setLayoutManager(zoomCenterCardLayoutManager);

                                // The adapter is built with false here and with true on the list
                                // tab.
                                adapter = new PaymentBranchListAdapter_Huawei(branches, PaymentPointListFragment_Huawei.this, false);
                                PaymentPointListFragment_Huawei.this.rvLocation.setAdapter(adapter);

                                // With selectedIndex at -1 the first card is focused. Any other
                                // value focuses that card and is then reset to -1, so it applies
                                // to one load only. Because the field starts at 0, the first load
                                // focuses card 0 and leaves -1.
                                if (branches.isEmpty()) {
                                    selectedIndex = -1;
                                } else if (selectedIndex == -1) {
                                    focusBranch(0);
                                    scrollLocationListTo(0);
                                } else {
                                    focusBranch(selectedIndex);
                                    scrollLocationListTo(selectedIndex);
                                    selectedIndex = -1;
                                }
                            } else {
                                // Status 200 with no branches on the Location tab.
                                DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                            }
                        }
                    } else {
                        DialogUtils.showMessage(getContext(), responseModel.getResult().getMessage(), getString(R.string.action_ok));
                    }
                }
            });
        }
    }

    /**
     * Switches to the Location tab and focuses the card at position, using the coordinates already
     * stored instead of the device location. Both fields are set before onClick, which reads and
     * clears keepSearchedLocation. position must be a valid index into the fetched branches,
     * because focusBranch indexes with it.
     */
    public void showLocationAt(int position) {
        selectedIndex = position;
        keepSearchedLocation = true;
        onClick(btnLocation);
    }

    /**
     * Sets the branch's distance in meters, from Location.distanceTo, between its parsed
     * coordinates and the current ones. A null or non-numeric lat/lng makes Double.parseDouble
     * throw.
     */
    public void updateDistance(BranchResponseModel list) {
        // Location of the branch
        Location startPoint = new Location("");
        startPoint.setLatitude(Double.parseDouble(list.getLat()));
        startPoint.setLongitude(Double.parseDouble(list.getLng()));

        // Make location from user's location
        Location endpoint = new Location("");
        endpoint.setLatitude(latitude);
        endpoint.setLongitude(longitude);

        // Update distance of the location
        list.setDistance(startPoint.distanceTo(endpoint));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same values are first restored in onCreate, so the tab setup in onCreateView
        // already sees them.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }

    /**
     * List tab: clears the state and fetches at once with the current coordinates. Location tab:
     * clears the state and reloads the device location, which then fetches, unless showLocationAt
     * asked to keep the current coordinates.
     */
    @Override
    public void onClick(View v) {
        if (v == btnList) {
            buttonSelected = false;
            // branches is emptied before fetchBranches because the list-tab result appends to it,
            // and the old rows disappear at once.
            branches.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            adapter = null;
            recyclerView.setAdapter(null);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            selectedTab = "list";

            //hide the search view
            menu.findItem(R.id.search).setVisible(false);
            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
            // Resets the search UI: an empty suggestion adapter, the list hidden, the query
            // emptied and focus dropped.
            ListView listViewLoc = (ListView) getActivity().findViewById(R.id.locationList);
            LocationSuggestionAdapter adapterLocation = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<LocationSearchResultItem>());
            listViewLoc.setAdapter(adapterLocation);
            listViewLoc.setVisibility(View.GONE);

            // If the query held text, emptying it fires onQueryTextChange with no text, which
            // resets the suggestions again and sends no request.
            searchView.setQuery("", true);
            searchView.setVisibility(View.GONE);
            searchView.clearFocus();//active off.
            //hide the search view

            fetchBranches();
        } else if (v == btnLocation) {
            // selectedTab is set before the load, because the fetch result reads it to choose the
            // map display.
            selectedTab = "location";
            branches.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            adapter = null;
            rvLocation.setAdapter(null);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            menu.findItem(R.id.search).setVisible(true);
            menu.findItem(R.id.search).getActionView().setVisibility(View.VISIBLE);
            // A showLocationAt request uses up the flag and fetches with the stored coordinates.
            // Otherwise the device location is reloaded, and that load fetches.
            if (keepSearchedLocation) {
                keepSearchedLocation = false;
                fetchBranches();
            } else {
                loadCurrentLocation();
            }
            buttonSelected = false;
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // Keys match the ones written in onSaveInstanceState.
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }

        MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept for onClick and the suggestion click, which look up the search item through it.
        this.menu = menu;

        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The suggestion list is found in the activity's view hierarchy, not in the fragment's
        // layout.
        ListView listViewLoc = (ListView) getActivity().findViewById(R.id.locationList);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);

        searchView.setOnCloseListener(new SearchCloseListener(listViewLoc, searchView));

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(listViewLoc));

        // Text changes query location suggestions. Submit returns false, so the SearchView's
        // default submit handling runs.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override//if String have 3 caracters, it has searching
            public boolean onQueryTextChange(String newText) {
                // Skips exactly one change after a suggestion pick, since setQuery in the item
                // click fires this callback.
                if (searchSuppressed) {
                    searchSuppressed = false;
                    return false;
                }
                // Empty text resets the suggestions to an empty adapter, hides them and drops
                // focus.
                if (newText.length() == 0) {
                    LocationSuggestionAdapter adapterLocation = new LocationSuggestionAdapter(PaymentPointListFragment_Huawei.this.getMainActivity(), new ArrayList<LocationSearchResultItem>());
                    listViewLoc.setAdapter(adapterLocation);
                    listViewLoc.setVisibility(View.GONE);
                    searchView.clearFocus();
                }

                // Fewer than three characters send no request: "ab" stops here, while "abc"
                // queries the service. Empty text also stops here, after the reset above.
                if (newText.length() < 3) {
                    return false;
                }

                // Every qualifying change sends its own request, and responses replace the list in
                // the order they arrive.
                locationService.getLocations(newText, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }

                    // Start, finish and error callbacks do nothing, so a failed search leaves the
                    // previous suggestions as they were.
                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onErrorResult(Object result) {
                        LocationSearchModel locationSearchModel = (LocationSearchModel) result;
                        Log.d("asd", "asd");
                    }

                    @Override
                    public void onResult(Object result) {
                        LocationSearchModel locationSearchModel = (LocationSearchModel) result;
                        List<LocationSearchResultItem> locationSearchResultItemList = locationSearchModel.getPredictions();

                        // With no predictions, the current list stays unchanged.
                        if (locationSearchResultItemList == null || locationSearchResultItemList.size() == 0) {
                            return;
                        }

                        LocationSuggestionAdapter adapterLocation = new LocationSuggestionAdapter(PaymentPointListFragment_Huawei.this.getMainActivity(), locationSearchResultItemList);

                        listViewLoc.setVisibility(View.VISIBLE);
                        listViewLoc.setAdapter(adapterLocation);
                    }
                });
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before injection, and both happen before any view or service is used
        // below.
        View view = inflater.inflate(R.layout.fragment_payment_points_list_huawei, container, false);
        ButterKnife.bind(this, view);
        BaseActivity ma = (BaseActivity) getActivity();
        ma.getAppComponent().inject(this);

        // The provider starts looking for a location here, and loadCurrentLocation polls its
        // lastLocation.
        locationTracker = new HuaweiLocationProvider(getContext());
        locationTracker.requestLastLocation();

        // The MapView needs onCreate with the saved state. getMapAsync later calls onMapReady,
        // which sets huaweiMap.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);

        // If selectedTab = list load list tab
        if (selectedTab.equals("list")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            // If selectedTab = location load map tab
        } else if (selectedTab.equals("location")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            // On the Location tab the device location load starts at once.
            loadCurrentLocation();
        }
        // Scrolls the outer scroll view to its bottom.
        scrollView2.fullScroll(View.FOCUS_DOWN);
        // A new branches list is created on every view build, replacing any earlier one.
        branches = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        recyclerView.setNestedScrollingEnabled(false);

        if (selectedTab.equals("list")) {
            rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
            rvLocation.setNestedScrollingEnabled(false);
        }

        // After a view rebuild on the Location tab, an adapter kept from before is put back on the
        // card strip.
        if (adapter != null && !selectedTab.equals("list") && selectedTab.equals("location")) {
            rvLocation.setAdapter(adapter);
        }

        btnList.setOnClickListener(this);
        btnLocation.setOnClickListener(this);
        setHasOptionsMenu(true);

        AppointmentModel formData = new AppointmentModel();
        formData.setHour(1);

        // Picking a suggestion resolves its place id to coordinates and fetches branches there,
        // leaving the current tab as it is.
        ListView listViewLoc = (ListView) getActivity().findViewById(R.id.locationList);
        listViewLoc.setOnItemClickListener(new AdapterView.OnItemClickListener() {//select option from dropdown menu of location
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before setQuery, so the text change that setQuery fires starts no new
                // search.
                searchSuppressed = true;
                LocationSearchResultItem locationSearchResultItem = (LocationSearchResultItem) parent.getAdapter().getItem(position);
                String placeId = locationSearchResultItem.getPlace_id();

                SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
                // false puts the description in the field without submitting it.
                searchView.setQuery(locationSearchResultItem.getDescription(), false);
                searchView.clearFocus();
                scrollView2.fullScroll(View.FOCUS_DOWN);

                locationService.getLocationById(placeId, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onErrorResult(Object result) {
                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) result;
                    }

                    @Override
                    public void onResult(Object result) {
                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) result;
                        // A null result, or any error, leaves the coordinates unchanged and
                        // fetches nothing.
                        if (locationByIdResultModel != null) {
                            // The place geometry arrives as a map with Double "lat" and "lng"
                            // values. Branches are fetched with them at once.
                            LinkedHashMap<String, Object> byLocationResultModel = (LinkedHashMap) locationByIdResultModel.getResult().getGeometry().getLocation();
                            PaymentPointListFragment_Huawei.this.latitude = (Double) byLocationResultModel.get("lat");
                            PaymentPointListFragment_Huawei.this.longitude = (Double) byLocationResultModel.get("lng");
                            fetchBranches();
                        }
                    }
                });
                // The list is hidden at once, before the place lookup answers.
                listViewLoc.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending location retries are dropped before the map view is destroyed.
        locationHandler.removeCallbacksAndMessages(null);
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        Log.e("HuaweiMap", "Map trigger");
        // The map is stored for marker and camera work, marker taps are wired to the card strip,
        // and the my-location layer is switched on.
        this.huaweiMap = huaweiMap;
        MapsInitializer.initialize(getContext());

        this.huaweiMap.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                // Asks the card adapter for the branch at the tapped position. A result of -1, or
                // no adapter yet, leaves the strip as it is.
                int index = rvLocation.getAdapter() == null ? -1 : ((PaymentBranchListAdapter_Huawei) rvLocation.getAdapter()).findBranchIndex(latLng);

                if (index != -1) {
                    // Records the scale of the first laid-out card before scrolling to the tapped
                    // branch's card; getScaleX and getScaleY expose it.
                    View view = ((ZoomCenterCardLayoutManager) rvLocation.getLayoutManager()).getChildAt(0);
                    scaleX = view.getScaleX();
                    scaleY = view.getScaleY();
                    ((ZoomCenterCardLayoutManager) rvLocation.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                }
                // Returning false keeps the map's default marker click behavior.
                return false;
            }
        });

        // setMyLocationEnabled throws SecurityException without location permission. The exception
        // is logged and the map works without the layer.
        try {
            this.huaweiMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            Log.e("SecurityException", e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle callback is passed on to the MapView, which needs them to run its map.
        mapView.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only ever shows the search item. The List tab hides it in onClick.
        if (selectedTab.equals("location")) {
            menu.findItem(R.id.search).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same keys as the restores in onCreate and onActivityCreated.
        outState.putString("savedButton", selectedTab);
        outState.putInt("processCount", processCount);
        outState.putBoolean("isButtonSelected", buttonSelected);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * Static accessors give other classes in the package the map and the card scale from the last
     * marker tap. The map is null before onMapReady.
     */
    static HuaweiMap getHuaweiMap(PaymentPointListFragment_Huawei fragment) {
        return fragment.huaweiMap;
    }

    static float getScaleX(PaymentPointListFragment_Huawei fragment) {
        return fragment.scaleX;
    }

    static float getScaleY(PaymentPointListFragment_Huawei fragment) {
        return fragment.scaleY;
    }

    /**
     * Callback of the branches-by-location request; the card strip's scroll listener reaches the
     * fragment through it.
     */
    abstract class MapReadyCallback implements RequestCallback {
        final PaymentPointListFragment_Huawei fragment = PaymentPointListFragment_Huawei.this;
    }
}
