/*
 * Lets the user pick an appointment branch on a screen built around a Huawei map, in one of two
 * modes. In list mode, city and district dropdowns are shown. In location mode, the device's last
 * known position, or a place picked from the toolbar search suggestions, sets latitude and
 * longitude. loadBranches then sends those to the server, refills the shared branches list, draws
 * a marker per branch and shows the branches as snapping cards that stay in step with marker taps.
 * Branch cards report back through onBranchAction, which copies the chosen branch into the
 * appointment model taken from the arguments and opens the next screen. The map arrives later in
 * onMapReady, and the selected tab, process count and button state are kept across recreation in
 * the saved state.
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
import android.os.Handler;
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
import com.elratia.perakende.mobilislem.utils.HuaweiLocationProvider;
import com.elratia.perakende.mobilislem.utils.HuaweiServicesUtils;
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
import app.network.RequestCallback;
import permissions.PermissionManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves as the map-ready callback, the click and touch listener for its own views and the branch
 * listener for AppointmentBranchAdapter. The static helpers at the end let separate listener and
 * callback classes read and change its private state.
 */
public class AppointmentPointFragment_Huawei extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener, AppointmentBranchAdapter.BranchSelectionListener {

    /**
     * Created in onCreateView; its lastLocation field may still be null right after
     * requestLastLocation, which is why loadCurrentLocation polls it.
     */
    HuaweiLocationProvider locationProvider;
    @BindView(R.id.actCity)
    AutoCompleteTextView actCity;
    @BindView(R.id.imgCityArrow)
    ImageView imgCityArrow;
    @BindView(R.id.actDistrict)
    AutoCompleteTextView actDistrict;
    @BindView(R.id.actMultiProcess)
    AutoCompleteTextView actMultiProcess;
    @BindView(R.id.textMultiProcessCount)
    TextView TextMultiProcessCount;
    @BindView(R.id.imgDistrictArrow)
    ImageView imgDistrictArrow;
    @BindView(R.id.imgMultiProcessArrow)
    ImageView imgMultiProcessArrow;
    @BindView(R.id.cbMultiProcess)
    CheckBox cbMultiProcess;
    @BindView(R.id.textViewAnnouncementTitlse)
    TextView subheader;
    @BindView(R.id.textViewAnnouncementTitlse2)
    TextView subheaderTitle;
    @BindView(R.id.textMultiProcess)
    TextView textMultiProcess;
    @BindView(R.id.etSearchHere)
    EditText searchHere;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;
    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;
    @BindView(R.id.btnList)
    Button btnList;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.tv_earthquake_warning)
    TextView tv_earthquake;
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @BindView(R.id.transparent_image)
    ImageView coverImage;
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;
    @BindView(R.id.tv_reason)
    MyTextView tv_reason;
    @BindView(R.id.tvProcess)
    TextView tvProcess;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;

    @BindView(R.id.map_huawei)
    MapView mapView;
    /**
     * Null until onMapReady runs. loadCurrentLocation checks for that, while addBranchMarkers,
     * zoomToBranchesAndUser and showDefaultMapPosition use it directly.
     */
    private HuaweiMap map;

    @BindView(R.id.clMultiProcess)
    ConstraintLayout clMultiProcess;

    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;

    @Inject
    AppointmentService appointmentService;
    @Inject
    LocationService locationService;
    @Inject
    PermissionManager permissionHelper;
    /**
     * Read from the "AppointmentModel" argument; the continue button and the "select" action write
     * the chosen branch into it before passing it on.
     */
    private AppointmentModel appointmentModel;
    /**
     * A value of 1 means a single process, and tvProcess is hidden exactly when it is 1. A chosen
     * count from the dropdown replaces it, and clearing the dropdown or unchecking multi-process
     * puts it back to 1.
     */
    private int processCount = 1;

    ArrayList<String> cityNames;
    ArrayList<CitiesReponseModel> cities;
    /**
     * Passed on as "maxProcessCountArray" when a selected branch goes to the count selection
     * screen.
     */
    ArrayList<String> processCountOptions;
    ArrayList<DistrictReponseModel> districts;
    ArrayList<String> districtNames;
    /**
     * onCreateView creates the list, and the adapter built in loadBranches wraps it. So clear()
     * followed by notifyDataSetChanged empties the shown cards without building a new adapter.
     */
    ArrayList<BranchResponseModel> branches;
    ArrayAdapter<String> districtAdapter;
    ArrayAdapter<String> processCountAdapter;

    /**
     * A value of 0.0 means no position yet. loadBranches skips the request if either coordinate is
     * exactly 0.0, while showDefaultMapPosition only falls back when both are.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;

    /**
     * Holds either "list" or "location", always compared with equals, and is saved under
     * "savedButton".
     */
    private String selectedTab = "list";

    /**
     * Whether a branch is currently marked as selected; it decides the continue button's style and
     * is restored after recreation.
     */
    private boolean buttonSelected;

    /**
     * Set in onCreateOptionsMenu. The search item lookups in the click handlers and in the
     * suggestion listeners need the menu to exist already.
     */
    private Menu optionsMenu;
    /**
     * Scale of the first attached card, taken when a marker is tapped and read by other classes
     * through getMarkerScaleX and getMarkerScaleY.
     */
    private float markerScaleX;
    private float markerScaleY;

    /**
     * Last branch reported by onBranchAction; the continue button reads its fields.
     */
    private BranchResponseModel selectedBranch;

    /**
     * A one-shot flag. It is set just before a picked suggestion's text is written into the
     * SearchView, so the resulting onQueryTextChange call resets it and returns without sending a
     * new search request.
     */
    private boolean suppressSearch = false;

    /**
     * Null until a nearby-branch result arrives, and set back to null on each tab switch. If it is
     * non-null while onCreateView runs, the view was rebuilt on the same fragment instance, so it
     * is attached again to the list of the current tab.
     */
    private AppointmentBranchAdapter branchAdapter;

    /**
     * Queues the location retries on the thread that created the fragment; onDestroy and
     * loadCurrentLocation remove pending retries.
     */
    private final Handler locationRetryHandler = new Handler();

    /**
     * A retry only runs while the fragment is attached and still in location mode. Switching to
     * list mode or detaching therefore ends the polling at the next tick.
     */
    private final Runnable locationRetry = new Runnable() {
        @Override
        public void run() {
            if (isAdded() && selectedTab.equals("location")) {
                loadCurrentLocation();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is set in onCreate, so it is in place before onCreateView creates and starts the
        // MapView.
        MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");
        // Restores the three values written by onSaveInstanceState before the view is built, so
        // onCreateView can style the tabs from them.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The MapView needs each host lifecycle event passed on; onStart, onStop, onPause,
        // onResume, onDestroy and onLowMemory each forward their event.
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable final Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.appointment_point_layout_huawei, viewGroup, false);
        // Binding has to come before any use of the annotated views. Injection on the next line
        // provides the services used further down, such as the city request.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        locationProvider = new HuaweiLocationProvider(getContext());
        // This only starts the lookup; the fix lands in lastLocation later.
        locationProvider.requestLastLocation();

        // The MapView gets the saved state before getMapAsync; the map itself reaches this
        // fragment later through onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        coverImage.setOnTouchListener(new CoverTouchListener(this));
        cbMultiProcess.setTypeface(mActivity.semiboldTypeface);
        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);

        if (buttonSelected) {
            styleButton(btnContinue, true);
        }

        tv_earthquake.setMovementMethod(LinkMovementMethod.getInstance());

        // Applies the visuals for the restored tab. Location mode also hides the continue button
        // and the multi-process controls, and starts the location lookup at once.
        if (selectedTab.equals("list")) {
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

        } else if (selectedTab.equals("location")) {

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
            // On first creation the menu is not built yet and this is skipped;
            // onPrepareOptionsMenu shows the search item later instead.
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.search).setVisible(true);
            }

            loadCurrentLocation();

        }


        scrollView2.fullScroll(View.FOCUS_DOWN);

        // Cities are requested each time the view is created; AppointmentPointCityCallback handles
        // the reply.
        appointmentService.getAppointmentCities(new AppointmentPointCityCallback(this));

        branches = new ArrayList<>();

        // Removing the key listeners makes the three fields non-editable, so they act as pickers
        // whose dropdowns onTouch and the arrow clicks open.
        actCity.setKeyListener(null);
        actDistrict.setKeyListener(null);
        actMultiProcess.setKeyListener(null);
        styleButton(btnContinue, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        // In location mode rvLocation gets no manager here, because loadBranches installs a
        // ZoomCenterCardLayoutManager once branches arrive.
        if (selectedTab.equals("list")) {
            rvLocation.setLayoutManager(new LinearLayoutManager(getContext()));
            rvLocation.setNestedScrollingEnabled(false);
        }

        if (branchAdapter != null) {
            if (selectedTab.equals("list")) {
                recyclerView.setAdapter(branchAdapter);
            } else if (selectedTab.equals("location")) {
                rvLocation.setAdapter(branchAdapter);
            }

            actDistrict.setAdapter(districtAdapter);
            actMultiProcess.setAdapter(processCountAdapter);
            cbMultiProcess.setEnabled(true);
            // When an adapter was kept from before, a branch selected earlier lights up the
            // continue button again after the default style set above.
            if (buttonSelected) {
                styleButton(btnContinue, true);
            }
        }
        tvProcess.setVisibility(processCount == 1 ? View.GONE : View.VISIBLE);
        actDistrict.setOnItemClickListener(new BranchDistrictItemClickListener(this));
        actCity.setOnItemClickListener(new CitySelectedListener(this));
        actMultiProcess.setOnItemClickListener(new AppointmentPointClickListener(this, 1));
        cbMultiProcess.setOnCheckedChangeListener(new PointCheckChangeListener(this, 1));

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

        // When arguments exist they must hold the model under this key, because getProductCode is
        // called on it at once.
        Bundle bundle = getArguments();
        if (bundle != null) {
            appointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
            tv_reason.setText(appointmentModel.getProductCode());
        }

        // The suggestion list is part of the activity layout, not this fragment's view, so it is
        // found through the activity.
        ListView locationList = getActivity().findViewById(R.id.locationList);

        // Picking a suggestion writes its description into the toolbar SearchView without
        // submitting it. It then asks the server for that place by id and, on success, moves
        // latitude and longitude there and reloads nearby branches.
        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

                // The query text set below must not start a new search
                suppressSearch = true;
                final LocationSearchResultItem searchListItem = (LocationSearchResultItem) parent.getAdapter().getItem(position);
                String locationId = searchListItem.getPlace_id();
                // Needs optionsMenu to be set already.
                SearchView searchView = (SearchView)  optionsMenu.findItem(R.id.search).getActionView();
                searchView.setQuery(searchListItem.getDescription(),false);
                searchView.clearFocus();
                scrollView2.fullScroll(View.FOCUS_DOWN);

                locationService.getLocationById(locationId, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        // Tells the request code whether the fragment is still attached.
                        return isAdded();
                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onResult(Object object) {

                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) object;

                        if (locationByIdResultModel != null) {
                            // The geometry location is read as a map keyed "lat" and "lng"; both
                            // keys must be present, because each value is unboxed into a double.
                            LinkedHashMap<String, Double> location = (LinkedHashMap<String, Double>) locationByIdResultModel.getResult().getGeometry().getLocation();
                            latitude = location.get("lat");
                            longitude = location.get("lng");

                            // As in every path into loadBranches, nothing is sent if either
                            // coordinate is 0.0.
                            loadBranches();

                        }
                    }

                    @Override
                    public void onErrorResult(Object object) {
                        LocationByIdResultModel locationByIdResultModel = (LocationByIdResultModel) object;


                    }
                });

                // The list is hidden as soon as the request starts, without waiting for its reply.
                locationList.setVisibility(View.GONE);
            }
        });
        // Focusing the in-page search field hands input over to the toolbar SearchView by clearing
        // its query and expanding it.
        searchHere.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.hasFocus()) {
                    SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
                    searchView.setQuery("", false);
                    searchView.setFocusable(true);
                    searchView.setIconified(false);

                }
            }
        });
        return view;
    }

    /**
     * Cancels any pending retry first, so at most one is queued. Without a fix it polls again
     * every 200 ms while location mode lasts. With a fix it stores the coordinates, moves the
     * camera to zoom 14 if the map is ready and then loads branches.
     */
    private void loadCurrentLocation() {

        locationRetryHandler.removeCallbacks(locationRetry);
        Location customLoc = locationProvider.lastLocation;

        if(customLoc == null)
        {
            Log.e("huaweiMap","Location is null");

            // Location not available yet, try again shortly
            locationRetryHandler.postDelayed(locationRetry, 200);

            return;
        }


        longitude = customLoc.getLongitude();
        latitude = customLoc.getLatitude();

        Log.e("fff", "location  : " + latitude + "---------------------" + longitude);


        if(map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        }
        else
        {
            Log.e("huaweiMap","mMap is null");
        }

        // Reverse geocoding runs synchronously on the calling thread; an IOException is only
        // printed and does not stop the branch load below.
        Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
        try {
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        loadBranches();
    }

    /**
     * Unchecks and disables the multi-process checkbox and hides its count panel in one step; both
     * tab switches and a deselected card use it.
     */
    private void hideMultiProcessSelector() {
        cbMultiProcess.setEnabled(false);
        cbMultiProcess.setChecked(false);
        clMultiProcess.setVisibility(View.GONE);
    }

    /**
     * On a 200 status the old cards are emptied first. A non-empty result then fills branches,
     * draws markers and builds a new adapter, and an empty result shows a message instead. A
     * non-200 status shows the result's message, and errors show a generic dialog.
     */
    private void loadBranches() {
        // Both coordinates must be non-zero; for example, (0.0, 32.8) sends no request, just like
        // (0.0, 0.0).
        if (latitude != 0.0 && longitude != 0.0) {
            appointmentService.getBranchesByLocations(String.valueOf(latitude), String.valueOf(longitude), new RequestCallback() {
                @Override
                public void onRequestStart() {
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onRequestFinish() {
                    hideProgress();
                }

                @Override
                public void onError(Throwable error) {
                    hideProgress();
                    DialogUtils.showMessage(getContext(),
                            getActivity().getString(R.string.unexpected_error),
                            getString(R.string.action_close));
                }

                @Override
                public void onErrorResult(Object result) {
                    ResponseModel<ResultModel<List<BranchResponseModel>>> has_branchesResponseModel = (ResponseModel<ResultModel<List<BranchResponseModel>>>) result;
                    hideProgress();
                    DialogUtils.showMessage(getContext(), has_branchesResponseModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onResult(Object result) {

                    ResponseModel<ResultModel<List<BranchResponseModel>>> has_branchesResponseModel = (ResponseModel<ResultModel<List<BranchResponseModel>>>) result;
                    hideProgress();
                    if (has_branchesResponseModel.getStatusCode() == 200) {
                        branches.clear();
                        if (branchAdapter != null) {
                            branchAdapter.notifyDataSetChanged();
                        }


                        if (has_branchesResponseModel.getResult().getResultObject().size() > 0) {
                            branches.clear();
                            branches.addAll(has_branchesResponseModel.getResult().getResultObject());
                            addBranchMarkers(has_branchesResponseModel.getResult().getResultObject());


                            RecyclerView recyclerView1 = getActivity().findViewById(R.id.rvLocation);
                            SnapHelper snapHelper = new PagerSnapHelper();
                            // attachToRecyclerView throws if the RecyclerView already has a fling
                            // listener, so this check attaches the snap helper only on the first
                            // load.
                            if (recyclerView1.getOnFlingListener() == null)
                            snapHelper.attachToRecyclerView(recyclerView1);

                            ZoomCenterCardLayoutManager layoutManager = new ZoomCenterCardLayoutManager(getMainActivity());
                            recyclerView1.addOnScrollListener(new BranchMapScrollListener(AppointmentPointFragment_Huawei.this));
                            recyclerView1.setLayoutManager(layoutManager);
                            branchAdapter = new AppointmentBranchAdapter(branches, AppointmentPointFragment_Huawei.this, false);
                            rvLocation.setAdapter(branchAdapter);
                            // Both calls below read rvLocation's adapter back, so they have to
                            // follow the setAdapter call just above.
                            zoomToBranchesAndUser();
                            scrollListToUserLocation();

                        } else {
                            DialogUtils.showMessage(getContext(), getString(R.string.appointment_mhm_eim_message), getString(R.string.action_close));
                        }

                    } else {
                        DialogUtils.showMessage(getContext(), has_branchesResponseModel.getResult().getMessage(), getString(R.string.action_ok));
                    }
                }
            });
        }
    }

    /**
     * Builds bounds from the user's position and the nearest branch, then centers the camera on
     * their middle at a fixed zoom of 15 rather than fitting the bounds. For example, a user at
     * (41.00, 29.00) and a branch at (41.02, 29.04) give a center of (41.01, 29.02).
     */
    private void zoomToBranchesAndUser() {
        Location customLoc = new Location("user");
        customLoc.setLatitude(latitude);
        customLoc.setLongitude(longitude);

        if (HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())) {
            LatLng userLatLng = ((AppointmentBranchAdapter)rvLocation.getAdapter()).findNearestHuaweiLatLng(customLoc);
            LatLng userCurrentLatLng = new  LatLng(latitude, longitude);

            LatLngBounds bounds = LatLngBounds.builder().include(userCurrentLatLng).include(userLatLng).build();
            LatLng centerOfBound = bounds.getCenter();
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerOfBound, 15));
        }

    }

    /**
     * Finds the adapter index of the nearest branch and scrolls the cards so it sits at the start
     * edge with offset 0. The cast relies on the manager installed in loadBranches being a
     * LinearLayoutManager.
     */
    private void scrollListToUserLocation() {
        Location customLoc = new Location("user");
        customLoc.setLatitude(latitude);
        customLoc.setLongitude(longitude);

        if (HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())) {
            LatLng nearestLatLng = ((AppointmentBranchAdapter)rvLocation.getAdapter()).findNearestHuaweiLatLng(customLoc);
            int index = ((AppointmentBranchAdapter)rvLocation.getAdapter()).indexOfHuaweiLatLng(nearestLatLng);
            ((LinearLayoutManager) rvLocation.getLayoutManager()).scrollToPositionWithOffset(index, 0);
        }
    }

    /**
     * Called from onMapReady. If both coordinates are still 0.0 it shows a wide view at zoom 5
     * around a fixed point; otherwise it shows the stored position at zoom 14.
     */
    private void showDefaultMapPosition() {

        float mapZoom = 14.0f;
        LatLng location;


        if (latitude == 0.0 && longitude == 0.0) {
            mapZoom = 5.0f;
            location = new LatLng(39.925533, 32.866287);

            Log.e("fff", "BOŞŞŞŞ");
        } else {
            location = new LatLng(latitude, longitude);
            MarkerOptions userLoc = new MarkerOptions().position(new LatLng(latitude, longitude));

            Log.e("fff", "BOŞŞŞŞ DEĞİL  : " + latitude + "---------------------" + longitude);
        }

        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, mapZoom));

    }

    /**
     * map.clear removes every earlier marker before the new set is drawn. Branch coordinates are
     * strings parsed with Double.valueOf, so a non-numeric value throws NumberFormatException.
     * Type id 2 gets one pin image and any other id gets the other.
     */
    private void addBranchMarkers(List<BranchResponseModel> locations) {
        map.clear();
        for (int i = 0; i < locations.size(); i++) {
            BranchResponseModel branch = locations.get(i);

            LatLng latLng = new LatLng(Double.valueOf(branch.getLat()), Double.valueOf(branch.getLng()));
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(branch.getBranchTypeId() == 2 ? R.drawable.eim_pin : R.drawable.map_mhm_pin);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(icon).title(branch.getName());

            map.addMarker(options);
        }

        // In loadBranches this camera move is followed at once by zoomToBranchesAndUser, whose
        // animation takes over from this one.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
    }

    /**
     * Both detail screens get the same five argument keys; which one opens depends only on whether
     * Huawei services are available.
     */
    private void openBranchDetail(BranchResponseModel branch) {

        if (HuaweiServicesUtils.isHuaweiServicesAvailable(getContext())) {
            AppointmentMapFragment2 appointmentMapFragment2 = new AppointmentMapFragment2();
            Bundle b = new Bundle();
            b.putString("Latitude", branch.getLat());
            b.putString("Longitude", branch.getLng());
            b.putString("mhmName", branch.getName());
            b.putString("address", branch.getAddress());
            b.putInt("branchTypeId", branch.getBranchTypeId());
            appointmentMapFragment2.setArguments(b);
            mActivity.replaceFragment(appointmentMapFragment2);
        }
        else
        {
            AppointmentMapFragment appointmentMapFragment = new AppointmentMapFragment();
            Bundle b = new Bundle();
            b.putString("Latitude", branch.getLat());
            b.putString("Longitude", branch.getLng());
            b.putString("mhmName", branch.getName());
            b.putString("address", branch.getAddress());
            b.putInt("branchTypeId", branch.getBranchTypeId());
            appointmentMapFragment.setArguments(b);
            mActivity.replaceFragment(appointmentMapFragment);
        }
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        locationRetryHandler.removeCallbacks(locationRetry);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        optionsMenu = menu;

        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        final ListView locationList = getActivity().findViewById(R.id.locationList);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                locationList.setVisibility(View.GONE);
                searchView.setQuery("", false);
                searchView.clearFocus();
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(v.hasFocus())
                {
                    locationList.setVisibility(View.VISIBLE);
                }
                else
                {
                    locationList.setVisibility(View.GONE);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Consumes the one-shot flag set when a suggestion was picked, so the text written
                // then does not start a new lookup.
                if(suppressSearch)
                {
                    suppressSearch = false;
                    return false;
                }

                // An empty query swaps in an empty suggestion adapter and hides the list, then
                // falls through to the length check below, which returns.
                if (query.length() == 0) {
                    LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<LocationSearchResultItem>());
                    locationList.setAdapter(adapter);
                    locationList.setVisibility(View.GONE);
                    searchView.clearFocus();
                }

                // Only queries of three or more characters are sent; for example, "ab" sends
                // nothing and "abc" sends a request.
                if (query.length() < 3) {
                    return false;
                }

                locationService.getLocations(query, new RequestCallback() {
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
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onResult(Object result) {
                        LocationSearchModel temp = (LocationSearchModel) result;

                        List<LocationSearchResultItem> predictions = temp.getPredictions();
                        // An empty or missing prediction list leaves the previous suggestions on
                        // screen.
                        if(predictions == null || predictions.size() == 0)
                            return;

                        LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), predictions);
                        locationList.setVisibility(View.VISIBLE);
                        locationList.setAdapter(adapter);

                    }

                    @Override
                    public void onErrorResult(Object errorResult) {
                        LocationSearchModel temp = (LocationSearchModel) errorResult;
                        Log.d("asd", "asd");
                    }
                });
                return false;
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Only ever shows the search item; hiding it again in list mode is done by the btnList
        // click.
        if (selectedTab.equals("location")) {
            menu.findItem(R.id.search).setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        Log.e("HuaweiMap", "Map trigger");
        this.map = huaweiMap;
        MapsInitializer.initialize(getContext());
        map.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker paramMarker) {
                LatLng latLng = new LatLng(paramMarker.getPosition().latitude, paramMarker.getPosition().longitude);
                if (!(rvLocation.getAdapter() instanceof AppointmentBranchAdapter)) return false;
                int markerIndex = ((AppointmentBranchAdapter)rvLocation.getAdapter()).indexOfHuaweiLatLng(latLng);

                if (markerIndex == -1) return false;

                ZoomCenterCardLayoutManager manager = (ZoomCenterCardLayoutManager) rvLocation.getLayoutManager();
                // Records the scale of the first attached card before scrolling, for the getters
                // below.
                View v = manager.getChildAt(0);
                markerScaleX = v.getScaleX();
                markerScaleY = v.getScaleY();

                ((ZoomCenterCardLayoutManager) rvLocation.getLayoutManager()).scrollToPositionWithOffset(markerIndex, 0);

                return false;
            }
        });
        // setMyLocationEnabled throws SecurityException without location permission, and in that
        // case showDefaultMapPosition is skipped as well.
        try {
            map.setMyLocationEnabled(true);
            showDefaultMapPosition();
        } catch (SecurityException e) {
            Log.e("SecurityException", e.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Restores the same three saved values again after onCreateView has run.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("savedButton", selectedTab);
        outState.putInt("processCount", processCount);
        outState.putBoolean("isButtonSelected", buttonSelected);
    }

    /**
     * Position 0 is the empty choice: it clears the field, sets the count back to 1 and greys out
     * continue. Any other position parses the item's text, so an item "3" gives processCount 3,
     * shows tvProcess and enables continue.
     */
    public static void onProcessCountSelected(AppointmentPointFragment_Huawei fragment, AdapterView<?> parent, int position) {
        if (position == 0) {
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);
            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, false);
        } else {
            String item = (String) parent.getItemAtPosition(position);
            fragment.processCount = Integer.valueOf(item);
            fragment.tvProcess.setVisibility(View.VISIBLE);
            fragment.styleButton(fragment.btnContinue, true);
        }
    }

    /**
     * Views are told apart by identity, and each branch handles one bound view.
     */
    @Override
    public void onClick(View v) {
        if (v == downArrowButton) {
            // The arrow opens or closes four containers together, using clGolgelik's visibility as
            // the current state.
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
        }else if (v == btnList) {

            // Switching to list mode clears the selection and the branch cards, drops the adapter
            // and restores the list-mode visuals. It also resets multi-process and clears and
            // hides the toolbar search and its suggestions. optionsMenu must already exist.
            buttonSelected = false;

            btnContinue.setVisibility(View.VISIBLE);
            styleButton(btnContinue, false);

            branches.clear();
            if(branchAdapter != null) {
            branchAdapter.notifyDataSetChanged();
            }
            branchAdapter = null;
            recyclerView.setAdapter(branchAdapter);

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
            selectedTab = "list";
            hideMultiProcessSelector();
            cbMultiProcess.setVisibility(View.VISIBLE);
            textMultiProcess.setVisibility(View.VISIBLE);
            TextMultiProcessCount.setVisibility(View.VISIBLE);
            optionsMenu.findItem(R.id.search).setVisible(false);
            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
            ListView locationList = getActivity().findViewById(R.id.locationList);
            locationList.setAdapter(new LocationSuggestionAdapter(getMainActivity(),new ArrayList<LocationSearchResultItem>()));
            locationList.setVisibility(View.GONE);
            searchView.setQuery("", true);
            searchView.setVisibility(View.GONE);
            searchView.clearFocus();



        } else if (v == btnLocation) {
            // selectedTab changes before loadCurrentLocation below, so any retry that call queues
            // passes the location-mode check.
            selectedTab = "location";

            branches.clear();
            if(branchAdapter != null) {
                branchAdapter.notifyDataSetChanged();
            }
            branchAdapter = null;
            rvLocation.setAdapter(branchAdapter);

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

            loadCurrentLocation();

            actCity.setText("");
            actDistrict.setText("");

            buttonSelected = false;

            hideMultiProcessSelector();

            recyclerView.setVisibility(View.GONE);
            btnContinue.setVisibility(View.GONE);
            cbMultiProcess.setVisibility(View.GONE);
            textMultiProcess.setVisibility(View.GONE);
            TextMultiProcessCount.setVisibility(View.GONE);
            optionsMenu.findItem(R.id.search).setVisible(true);
            optionsMenu.findItem(R.id.search).getActionView().setVisibility(View.VISIBLE);


        } else if (v == imgCityArrow) {
            actCity.showDropDown();
        } else if (v == imgDistrictArrow) {
            actDistrict.showDropDown();
        } else if (v == imgMultiProcessArrow) {
            actMultiProcess.showDropDown();
        } else if (v == btnContinue) {
            // Copies the selected branch's fields into the appointment model through its setters
            // and opens the details screen. selectedBranch and appointmentModel must both be set
            // by then.
            Bundle b = new Bundle();
            appointmentModel.setDate(selectedBranch.getCityName());
            appointmentModel.setTime(selectedBranch.getDistrictName());
            appointmentModel.setPointCode(selectedBranch.getName());
            appointmentModel.setMinute(selectedBranch.getId());
            appointmentModel.setServiceName(selectedBranch.getAddress());
            appointmentModel.setMobileNo(selectedBranch.getLat());
            appointmentModel.setContractNo(selectedBranch.getLng());
            appointmentModel.setBranchType(processCount);
            appointmentModel.reset(selectedBranch.getDirections());
            appointmentModel.setMonth(selectedBranch.getBranchTypeId());
            appointmentModel.setMonth(selectedBranch.getBranchTypeId());
            appointmentModel.setYear(selectedBranch.getRegionCode());

            b.putSerializable("AppointmentModel", appointmentModel);

            AppointmentDetailsFragment appointmentDetailsFragment = new AppointmentDetailsFragment();
            appointmentDetailsFragment.setArguments(b);
            mActivity.navigateTo(appointmentDetailsFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }

    /**
     * Any touch on a picker field opens its dropdown; returning false lets the field handle the
     * touch as well.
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
    /**
     * Each card action passes its branch, an action string and the selection flag. "layout"
     * toggles the continue state and "mapButton" checks fine-location permission before the map
     * detail opens. "descriptionButton" and "infoButton" open their screens, and "select" fills
     * the model before moving on.
     */
    @Override
    public void onBranchAction(BranchResponseModel branch, String action, Boolean isSelectedLocationstatus) {
        this.selectedBranch = branch;
        buttonSelected = isSelectedLocationstatus;

        if (action.equals("layout")) {

            if (isSelectedLocationstatus) {
                cbMultiProcess.setEnabled(true);
                styleButton(btnContinue, true);
            } else {
                styleButton(btnContinue, false);
                hideMultiProcessSelector();
            }

        } else if (action.equals("mapButton")) {
            // Without permission the request goes through the injected PermissionManager, and
            // BranchSelectCallback is left to handle the answer for this branch.
            if (ContextCompat.checkSelfPermission(getMainActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionHelper.requestLocationPermission(new BranchSelectCallback(this, branch));
            } else {
                openBranchDetail(branch);
            }
        } else if (action.equals("descriptionButton")) {

            AppointmentAddressFragment appointmentAddressFragment = new AppointmentAddressFragment();
            Bundle b = new Bundle();
            b.putString("Address", branch.getAddress());
            b.putString("mhmName", branch.getName());
            b.putString("directions", branch.getDirections());
            appointmentAddressFragment.setArguments(b);
            mActivity.replaceFragment(appointmentAddressFragment);
        } else if (action.equals("infoButton")) {

            AppointmentEimInfoFragment appointmentEimInfoFragment = new AppointmentEimInfoFragment();
            mActivity.replaceFragment(appointmentEimInfoFragment);
        } else if (action.equals("select")) {

            Bundle b = new Bundle();

            appointmentModel.setDate(selectedBranch.getCityName());
            appointmentModel.setTime(selectedBranch.getDistrictName());
            appointmentModel.setPointCode(selectedBranch.getName());
            appointmentModel.setMinute(selectedBranch.getId());
            appointmentModel.setServiceName(selectedBranch.getAddress());
            appointmentModel.setMobileNo(selectedBranch.getLat());
            appointmentModel.setContractNo(selectedBranch.getLng());
            appointmentModel.setBranchType(processCount);
            appointmentModel.reset(selectedBranch.getDirections());
            appointmentModel.setMonth(selectedBranch.getBranchTypeId());
            appointmentModel.setMonth(selectedBranch.getBranchTypeId());
            appointmentModel.setYear(selectedBranch.getRegionCode());

            b.putSerializable("AppointmentModel", appointmentModel);

            // A selected branch goes to the count selection screen with the branch and the count
            // options; otherwise the details screen opens directly.
            if (isSelectedLocationstatus) {

                b.putSerializable("SelectedBranchModel", selectedBranch);
                b.putSerializable("maxProcessCountArray", processCountOptions);

                AppointmentCountSelectionFragment appointmentCountSelectionFragment = new AppointmentCountSelectionFragment();
                appointmentCountSelectionFragment.setArguments(b);
                mActivity.replaceFragment(appointmentCountSelectionFragment);
            } else {
                AppointmentDetailsFragment appointmentDetailsFragment = new AppointmentDetailsFragment();
                appointmentDetailsFragment.setArguments(b);
                mActivity.navigateTo(appointmentDetailsFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            }

        }
    }

    /**
     * Checking the box shows the count panel, greys out continue until a count is picked and
     * fetches the maximum count through MultiProcessCallback. Unchecking hides the panel, sets the
     * count back to 1 and restores the button from buttonSelected.
     */
    public static void onMultiProcessToggled(AppointmentPointFragment_Huawei fragment, boolean isEnabled) {
        if (isEnabled) {
            fragment.styleButton(fragment.btnContinue, false);
            fragment.clMultiProcess.setVisibility(View.VISIBLE);
            fragment.appointmentService.getMaxOperationCount(new MultiProcessCallback(fragment));
        } else {
            fragment.clMultiProcess.setVisibility(View.GONE);
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);
            fragment.processCount = 1;

            fragment.styleButton(fragment.btnContinue, fragment.buttonSelected);
        }
    }

    @Override
    public void onSelectionCleared() {
        // Fetches the maximum operation count again when the adapter reports a cleared selection.
        appointmentService.getMaxOperationCount(new MultiProcessCallback(this));
    }

    /**
     * These package-level static helpers give separate listener and callback classes access to
     * private fields and methods without making them public.
     */
    static float getMarkerScaleX(AppointmentPointFragment_Huawei fragment) {
        return fragment.markerScaleX;
    }

    static float getMarkerScaleY(AppointmentPointFragment_Huawei fragment) {
        return fragment.markerScaleY;
    }

    static void showBranchDetail(AppointmentPointFragment_Huawei fragment, BranchResponseModel branch) {
        fragment.openBranchDetail(branch);
    }

    static AppointmentModel getAppointmentModel(AppointmentPointFragment_Huawei fragment) {
        return fragment.appointmentModel;
    }

    static HuaweiMap getMap(AppointmentPointFragment_Huawei fragment) {
        return fragment.map;
    }

    static void hideProgress(AppointmentPointFragment_Huawei fragment) {
        fragment.hideProgress();
    }

    static AppointmentBranchAdapter getBranchAdapter(AppointmentPointFragment_Huawei fragment) {
        return fragment.branchAdapter;
    }

    /**
     * Only replaces the field; attaching the adapter to a list is left to the caller.
     */
    static void setBranchAdapter(AppointmentPointFragment_Huawei fragment, AppointmentBranchAdapter adapter) {
        fragment.branchAdapter = adapter;
    }

}
