/*
 * Shows payment points in two ways: as a list filtered by city and district, or on a Huawei map
 * near the user's location or a searched place, with a snapping card strip under the map. The
 * current tab is kept in selectedTab as "list", "location" or "continue". onClick changes it,
 * onSaveInstanceState stores it and onCreateView restores it to set button styles and panel
 * visibility. A location from HuaweiLocationProvider, or from a toolbar search suggestion, is
 * written to latitude and longitude and then passed to loadBranches. loadBranches refills the
 * shared branches list, adds map markers and builds the card adapter. The map arrives
 * asynchronously, so map methods return early while it is null and onMapReady draws branches
 * already loaded.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.SearchManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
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
import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.customviews.MyTextView;
import com.elratia.perakende.mobilislem.customviews.ZoomCenterCardLayoutManager;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentModel;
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
import com.huawei.hms.maps.CameraUpdate;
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
 * Fragment that acts as the map-ready callback, as the click handler for the tab, arrow and
 * continue buttons, and as the touch handler that opens the three drop-downs; the static methods
 * near the end expose its private state to code in the same package.
 */
public class PaymentPointsListMapFragment_Huawei extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {

    @Inject
    AppointmentService appointmentService;

    @Inject
    LocationService locationService;
    @Inject
    PermissionManager appComponent;
    @BindView(R.id.imgMultiProcessArrow)
    ImageView imgMultiProcessArrow;
    @BindView(R.id.tv_reason)
    MyTextView tv_reason;
    @BindView(R.id.textMultiProcessCount)
    TextView TextMultiProcessCount;
    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.actMultiProcess)
    AutoCompleteTextView actMultiProcess;
    @BindView(R.id.tvProcess)
    TextView tvProcess;
    @BindView(R.id.clMultiProcess)
    ConstraintLayout clMultiProcess;
    @BindView(R.id.cbMultiProcess)
    CheckBox cbMultiProcess;
    @BindView(R.id.imgCityArrow)
    ImageView imgCityArrow;
    @BindView(R.id.imgDistrictArrow)
    ImageView imgDistrictArrow;
    @BindView(R.id.actCity)
    AutoCompleteTextView actCity;
    @BindView(R.id.actDistrict)
    AutoCompleteTextView actDistrict;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.constraintLayout52)
    ConstraintLayout drop1;
    @BindView(R.id.constraintLayout9)
            ConstraintLayout mymap;
    @BindView(R.id.constraintLayout5)
    ConstraintLayout drop2;
    @BindView(R.id.textViewAnnouncementTitlse21)
    TextView drop4;
    @BindView(R.id.textViewAnnouncementTitlse20)
    TextView drop5;
    @BindView(R.id.textMultiProcess)
    TextView textMultiProcess;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.etSearchHere)
    EditText searchHere;
    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;
    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @BindView(R.id.btnList)
    Button btnList;
    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;
    @BindView(R.id.map_huawei)
    MapView mapView;
    @BindView(R.id.transparent_image)
    ImageView coverImage;
    @BindView(R.id.textView2)
    TextView headerTitle;

    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;

    /**
     * Horizontal scale of the first card child, captured when a marker is tapped and read through
     * getCardScaleX.
     */
    private float cardScaleX;

    private float cardScaleY;

    /**
     * Branch index to focus after the next successful location load; -1 means none, and the int
     * default of 0 makes the first load focus branch 0.
     */
    private int selectedIndex;

    private HuaweiMap map;

    HuaweiLocationProvider locationTracker;
    /**
     * Number of operations chosen in the multi-process drop-down; 1 means the single-operation
     * default.
     */
    private int processCount = 1;
    /**
     * Set just before a suggestion's text is put into the SearchView, so that the resulting
     * text-change callback skips one suggestion request.
     */
    private boolean suppressQueryChange = false;
    int cityId = 0;
    int districtId = 0;
    /**
     * A pair of zeros means no location is known yet; moveCameraToDefault and loadBranches both
     * test for it.
     */
    private double longitude = 0d, latitude = 0d;

    private PaymentBranchMapAdapter branchAdapter;
    private boolean buttonSelected;
    /**
     * One of "list", "location" or "continue"; it drives panel visibility here and in
     * onCreateView, and whether the search item is shown.
     */
    private String selectedTab = "list";

    /**
     * Static, so these values are shared by every instance of this fragment; both are reset to 0
     * on each back press.
     */
    public static int savedCityId = 0;
    public static int savedDistrictId = 0;

    private Menu optionsMenu;

    /**
     * Assigned only in onCreateOptionsMenu, so the continue branch of onClick depends on the
     * options menu having been created first.
     */
    TextView headerText;

    /**
     * Static flag shared across instances; it makes a back press rebuild a fresh fragment instead
     * of leaving the screen.
     */
    public static boolean continueMode = false;

    ArrayList<CitiesReponseModel> cities;
    ArrayList<DistrictReponseModel> districts;
    ArrayList<String> processNames, cityNames, districtNames;
    ArrayList<BranchResponseModel> branches;
    ArrayAdapter<String> districtAdapter, processAdapter;

    public PaymentPointsListMapFragment_Huawei() {

    }

    @Override
    public boolean handleBackPressed() {
        // In continue mode the back press replaces this screen with a new instance of the fragment
        // and resets the search and drop-down state; in both cases the saved city and district ids
        // are cleared and false is returned.
        if (continueMode) {

            continueMode = false;
            getFragmentManager().beginTransaction().remove(this);
            mActivity.navigateTo(new PaymentPointsListMapFragment_Huawei(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
            mymap.setVisibility(View.GONE);
            branches.clear();

            branchAdapter = null;
            clLocation.setVisibility(View.GONE);
            selectedTab = "list";

            // Hiding the search item and the suggestion list returns the toolbar to its list-mode
            // state.
            optionsMenu.findItem(R.id.search).setVisible(false);

            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
            ListView lv = (ListView) getActivity().findViewById(R.id.locationList);
            ArrayList<LocationSearchResultItem> items = new ArrayList<>();
            LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), items);
            lv.setVisibility(View.GONE);
            actDistrict.dismissDropDown();
            actCity.dismissDropDown();
            actCity.setText("");
            actDistrict.setText("");
            savedCityId = 0;
            savedDistrictId = 0;
        }
        else{
            savedCityId = 0;
            savedDistrictId = 0;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the same keys that onSaveInstanceState writes; onCreateView restores them as well.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }
    }
    @Override
    public void onClick(View v) {
        if(v == downArrowButton)
        {
            // The shadow panel's visibility decides the toggle direction: when it is gone, all
            // four panels are shown and the arrow points up, otherwise all four are hidden.
            if(clGolgelik.getVisibility() == View.GONE)
            {
                downArrowButton.setImageResource(R.drawable.appointment_up_arrow_icon);
                cl2.setVisibility(View.VISIBLE);
                cl3.setVisibility(View.VISIBLE);
                cl4.setVisibility(View.VISIBLE);
                clGolgelik.setVisibility(View.VISIBLE);
            }
            else{
                downArrowButton.setImageResource(R.drawable.appointment_down_arrow_icon);
                cl2.setVisibility(View.GONE);
                cl3.setVisibility(View.GONE);
                cl4.setVisibility(View.GONE);
                clGolgelik.setVisibility(View.GONE);
            }
        }
        else if(v == btnList){

            // Switching to the list tab drops the card adapter entirely and detaches it from
            // recyclerView, so that PaymentPointsListCallback starts from an empty list.
            buttonSelected = false;
            branches.clear();

            if (branchAdapter != null) {
                branchAdapter.notifyDataSetChanged();
            }
            branchAdapter = null;
            recyclerView.setAdapter(null);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));

            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            selectedTab = "list";

            optionsMenu.findItem(R.id.search).setVisible(false);

            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
            ListView lv = (ListView) getActivity().findViewById(R.id.locationList);
            ArrayList<LocationSearchResultItem> items = new ArrayList<>();
            LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), items);

            // Clear the search view contents
            drop1.setVisibility(View.GONE);
            drop2.setVisibility(View.GONE);
            drop4.setVisibility(View.GONE);
            drop5.setVisibility(View.GONE);
            lv.setVisibility(View.GONE);
            // Submitting an empty query clears the text before the view is hidden.
            searchView.setQuery("", true);
            searchView.setVisibility(View.GONE);
            searchView.clearFocus();


            // Uses the current cityId and districtId, which both start at 0.
            int checkCityId = this.cityId;
            int checkDistrictId = this.districtId;
            appointmentService.getBranchesbyDistrict(checkCityId, checkDistrictId, new PaymentPointsListCallback(this));

        }
        else if(v == btnContinue) {
            // Enters continue mode: the city and district filters and the multi-process controls
            // are hidden, the map panel and buttons are shown, and the header text changes before
            // the branch request is made.
            branches.clear();

            if (branchAdapter != null) {
                branchAdapter.notifyDataSetChanged();
            }
            rvLocation.setAdapter(branchAdapter);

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
            clButtons.setVisibility(View.VISIBLE);
            rvLocation.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            headerText.setText(R.string.header_payment_select_location);

            // Both flags are set so that a back press rebuilds the screen and a recreated view
            // reopens in continue mode.
            continueMode = true;
            selectedTab = "continue";

            int checkCityId = this.cityId;
            int checkDistrictId = this.districtId;
            appointmentService.getBranchesbyDistrict(checkCityId, checkDistrictId, new PaymentPointsListCallback(this));
        }
        else if(v == btnLocation) {

            // The location tab keeps the existing adapter on rvLocation after clearing its data,
            // and hides the list-mode recyclerView.
            branches.clear();

            if (branchAdapter != null) {
                branchAdapter.notifyDataSetChanged();
            }
            rvLocation.setAdapter(branchAdapter);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            selectedTab = "location";


            buttonSelected = false;
            recyclerView.setVisibility(View.GONE);
            int checkCityId = this.cityId;
            int checkDistrictId = this.districtId;
            appointmentService.getBranchesbyDistrict(checkCityId, checkDistrictId, new PaymentPointsListCallback(this));
        }
        else if(v == imgCityArrow)
        {
            actCity.showDropDown();
        }
        else if(v == imgDistrictArrow)
        {
            actDistrict.showDropDown();
        }
        else if(v == imgMultiProcessArrow)
        {
            actMultiProcess.showDropDown();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is set in onCreate so that it is in place before onCreateView creates the
        // MapView.
        MapsInitializer.setApiKey("YOUR_HUAWEI_MAPS_API_KEY");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        optionsMenu = menu;

        // The header and the suggestion ListView belong to the activity layout, not to this
        // fragment's view.
        headerText = (TextView)getActivity().findViewById(R.id.txtHeader);
        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        ListView lv = (ListView)getActivity().findViewById(R.id.locationList);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);

        // Closing the search hides the suggestions, and focus changes show or hide them.
        searchView.setOnCloseListener(new SearchCloseListener(lv, searchView));

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(lv));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Skips exactly one change: the flag is cleared here, so the next edit will query
                // again.
                if (suppressQueryChange) {
                    suppressQueryChange = false;
                    return false;  // Skip querying for suggestions this time
                }

                // An empty query also empties and hides the suggestion list; the length check
                // below then stops it from going further.
                if(s.length() == 0){
                    LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<>());
                    lv.setAdapter(adapter);
                    lv.setVisibility(View.GONE);
                    searchView.clearFocus();
                }

                // Only search for queries of at least 3 characters
                if (s.length() < 3) {
                    return false;
                }


                locationService.getLocations(s, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        // Reports whether the fragment is still attached to its activity.
                        return isAdded();
                    }

                    @Override
                    public void onError(Throwable error) {


                    }

                    @Override
                    public void onErrorResult(Object result) {
                        //Hata result döndüğünde yapılacak işlemler
                        LocationSearchModel responseModel = (LocationSearchModel) result;
                        Log.d("asd", "asd");
                    }

                    @Override
                    public void onRequestFinish() {
                    }

                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onResult(Object result) {
                        //İstek başarılı bir result döndüğünde yapılacak işlemler

                        LocationSearchModel responseModel = (LocationSearchModel) result;

                        // An empty or null prediction list leaves the current suggestions
                        // unchanged; only a non-empty list replaces the adapter and shows the
                        // list.
                        List<LocationSearchResultItem> items = responseModel.getPredictions();

                        if(items == null || items.size() == 0){

                        }
                        else {
                            LocationSuggestionAdapter adapter = new LocationSuggestionAdapter(getMainActivity(), items);

                            lv.setVisibility(View.VISIBLE);
                            lv.setAdapter(adapter);
                        }

                    }
                });

                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_points_list_map_huawei, container, false);
        // Views must be bound before dependency injection and before any setup below touches them.
        ButterKnife.bind(this, view);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            buttonSelected = savedInstanceState.getBoolean("isButtonSelected");
        }

        recyclerView.addItemDecoration(new GridSpacingItemDecoration());

        // The location request starts here, but lastLocation may still be null when
        // fetchUserLocation runs; fetchUserLocation polls until a fix arrives.
        locationTracker = new HuaweiLocationProvider(getContext());
        locationTracker.requestLastLocation();
        // The saved state is passed to the MapView, and getMapAsync later delivers the map to
        // onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        clButtons.setVisibility(View.INVISIBLE);

        cbMultiProcess.setTypeface(mActivity.semiboldTypeface);
        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);
        if(buttonSelected) {
            styleButton(btnContinue, true);
        }

        // Restores the tab layout; "location" and "continue" both look up the user's location and
        // mark the location button as selected.
        if(selectedTab.equals("location")) {
            fetchUserLocation();
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
        }
        else if(selectedTab.equals("list")){
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);
            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
        }
        else if(selectedTab.equals("continue")){
            fetchUserLocation();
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
            clButtons.setVisibility(View.VISIBLE);

            // The menu may not exist yet when the view is created, so the search item is shown
            // only if it does.
            if (optionsMenu != null) {
                optionsMenu.findItem(R.id.search).setVisible(true);
            }

            continueMode = true;
        }

        scrollView2.fullScroll(View.FOCUS_DOWN);

        appointmentService.getAppointmentCities(new CityListCallback(this));
        // branches is created after getMapAsync, so onMapReady checks it for null before drawing
        // markers.
        branches = new ArrayList<>();

        // Without key listeners the three fields cannot be typed into, so a value can only be
        // chosen from their drop-downs.
        actCity.setKeyListener(null);
        actDistrict.setKeyListener(null);
        actMultiProcess.setKeyListener(null);

        styleButton(btnContinue, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter fields survive only while this instance is alive, so this block runs when
        // the view is recreated on the same fragment.
        if(branchAdapter != null){
            if(!selectedTab.equals("list")){
                if(selectedTab.equals("location"))
                    rvLocation.setAdapter(branchAdapter);
            }
            actDistrict.setAdapter(districtAdapter);
            actMultiProcess.setAdapter(processAdapter);
            cbMultiProcess.setEnabled(true);
            if(buttonSelected == true){
                styleButton(btnContinue, true);
            }
        }

        tvProcess.setVisibility(processCount == 1 ? View.GONE : View.VISIBLE);

        // The city field's selections go to DistrictSelectionListener and the district field's to
        // CitySelectionListener.
        actDistrict.setOnItemClickListener(new CitySelectionListener(this));
        actCity.setOnItemClickListener(new DistrictSelectionListener(this));

        actMultiProcess.setOnItemClickListener(new PaymentPointsItemClickListener(this, 1));
        cbMultiProcess.setOnCheckedChangeListener(new PaymentPointsCheckedListener(this, 1));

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

        Bundle bundle = getArguments();

        // When arguments exist, they must carry an AppointmentModel under "AppointmentModel".
        // Its product code fills tv_reason.
        if (bundle != null)
        {
            // Throws NullPointerException if arguments exist without that key.
            AppointmentModel AppointmentModel = (AppointmentModel) bundle.getSerializable("AppointmentModel");
            tv_reason.setText(AppointmentModel.getProductCode());

        }
        setHasOptionsMenu(true);

        AppointmentModel model = new AppointmentModel();
        ListView lv = (ListView)getActivity().findViewById(R.id.locationList);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Set before setQuery so that putting the description into the search view does
                // not start another suggestion search.
                suppressQueryChange = true;

                LocationSearchResultItem c = (LocationSearchResultItem) parent.getAdapter().getItem(position);
                String placeId = c.getPlace_id();
                SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
                searchView.setQuery(c.getDescription(), false);
                searchView.clearFocus();
                scrollView2.fullScroll(View.FOCUS_DOWN);

                locationService.getLocationById(placeId, new RequestCallback() {
                    @Override
                    public boolean isActive() {
                        return isAdded();
                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onErrorResult(Object result) {
                        LocationByIdResultModel responseModel = (LocationByIdResultModel) result;
                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onResult(Object result) {
                        LocationByIdResultModel responseModel = (LocationByIdResultModel) result;
                        if(responseModel != null){
                            // The place geometry comes back as a map with "lat" and "lng" keys;
                            // both are needed to load branches near the chosen place.
                            LinkedHashMap<String,Double> linkedHashMap = (LinkedHashMap<String, Double>) responseModel.getResult().getGeometry().getLocation();

                            latitude = linkedHashMap.get("lat");
                            longitude = linkedHashMap.get("lng");
                            onLocationSelected(PaymentPointsListMapFragment_Huawei.this);
                        }
                    }
                });
                lv.setVisibility(View.GONE);
            }
        });

        searchHere.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the inline search field clears and expands the toolbar SearchView.
                if (v.hasFocus()) {
                    SearchView searchView = (SearchView) optionsMenu.findItem(R.id.search).getActionView();
                    String query = "";
                    searchView.setQuery(query, false);
                    searchView.setFocusable(true);
                    searchView.setIconified(false);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle events are forwarded to the MapView, which does not follow the fragment's
        // lifecycle by itself.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        map = huaweiMap;
        // Draws markers for branches that loaded before the map was ready.
        if (branches != null) {
            addBranchMarkers(branches);
        }

        MapsInitializer.initialize(getContext());

        map.setOnMarkerClickListener(new HuaweiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                LatLng selectedMarker = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);

                PaymentBranchMapAdapter adapter = (PaymentBranchMapAdapter) rvLocation.getAdapter();

                // The adapter maps the marker position back to a branch index, or returns -1 if no
                // branch matches.
                int pos = adapter.findBranchIndexHuawei(selectedMarker);

                if (pos != -1) {
                    // Captures the first visible card's scale before scrolling changes it.
                    View itemView = ((ZoomCenterCardLayoutManager)rvLocation.getLayoutManager()).getChildAt(0);


                    cardScaleX = itemView.getScaleX();
                    cardScaleY = itemView.getScaleY();



                    ((ZoomCenterCardLayoutManager)rvLocation.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
                }
                // Returning false keeps the default marker behavior (info window and centering).
                return false;
            }
        });

        // setMyLocationEnabled throws SecurityException without location permission; the camera
        // then keeps its initial position, because moveCameraToDefault is in the same try block.
        try {
            map.setMyLocationEnabled(true);
            moveCameraToDefault();
        }
        catch (SecurityException e) {
            Log.e("SecurityException", e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if(selectedTab.equals("location")) {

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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Opens the drop-down on every touch event; returning false lets normal touch handling
        // continue.
        if(v == actCity){
            actCity.showDropDown();
        }
        else if(v == actDistrict){
            actDistrict.showDropDown();
        }
        else if(v == actMultiProcess){
            actMultiProcess.showDropDown();
        }
        return false;
    }

    /**
     * Sets the distance in meters from the user's last location to the branch; if no location is
     * known yet, it starts location polling and leaves the distance unset.
     */
    public void computeDistance(BranchResponseModel model) {

        Location loc = locationTracker.lastLocation;

        if (loc == null) {
            fetchUserLocation();
            return;
        }

        longitude = loc.getLongitude();
        latitude = loc.getLatitude();

        Location loc1 = new Location("");
        // The branch coordinates are strings; a non-numeric value throws NumberFormatException.
        loc1.setLatitude(Double.parseDouble(model.getLat()));
        loc1.setLongitude(Double.parseDouble(model.getLng()));

        Location loc2 = new Location("");
        loc2.setLatitude(latitude);
        loc2.setLongitude(longitude);

        float distanceInMeters = loc1.distanceTo(loc2);

        model.setDistance(distanceInMeters);
    }

    /**
     * With no known location (both coordinates 0), the camera shows a fixed point at zoom 5;
     * otherwise it goes to the user's location at zoom 14.
     */
    private void moveCameraToDefault() {
        float zoom = 14F;
        LatLng ll  = new LatLng(39.925533, 32.866287);

        if(latitude == 0 && longitude==0){
            zoom = 5F;
        }
        else{
            ll = new LatLng(latitude, longitude);
            MarkerOptions bitmap = new MarkerOptions().position(new LatLng(latitude, longitude));
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
        map.animateCamera(update);
    }

    /**
     * Retries every 200 ms until the provider has a last location, then centers the map at zoom
     * 14, looks up an address and loads branches near the location.
     */
    private void fetchUserLocation() {

        Location location = locationTracker.lastLocation;

        if (location == null){

            Log.d("fff", "Location is null");
            // The Handler is created on the calling thread's looper, so each retry runs on the
            // thread that started the polling.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchUserLocation();
                }
            }, 200);
        }
        else {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            Log.e("fff", "latlon    : "+latitude+"----"+longitude);

            if(map != null) {
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14);
                map.animateCamera(update);
            }
            else {
                Log.e("fff","mMap is null");
            }

            // Geocoder may throw IOException on network or service failure; it is caught here, so
            // branches still load.
            Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
            try {
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    String fullAddress = address.getAddressLine(0);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            loadBranches();
        }
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    private void loadBranches() {
        // Both coordinates must be non-zero; a location where either one is exactly 0 makes no
        // request.
        if (latitude != 0d && longitude != 0d) {

            // The callback is a HuaweiFragmentHolder, so the scroll listener created inside it can
            // reach this fragment.
            appointmentService.getBranchesByLocations(String.valueOf(latitude), String.valueOf(longitude), new HuaweiFragmentHolder() {
                @Override
                public boolean isActive() {
                    return isAdded();
                }

                @Override
                public void onError(Throwable error) {
                    hideProgress();
                }

                @Override
                public void onErrorResult(Object result) {
                    ResponseModel responseModel = (ResponseModel) result;
                    hideProgress();
                    DialogUtils.showMessage(getContext(), responseModel.getErrorMessage(), getString(R.string.action_close));
                }

                @Override
                public void onRequestFinish() {
                    hideProgress();
                }

                @Override
                public void onRequestStart() {
                    // The progress overlay is hidden on every exit path: error, error result,
                    // success and finish.
                    progressLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResult(Object result) {
                    ResponseModel responseModel = (ResponseModel) result;
                    hideProgress();
                    if (responseModel.getStatusCode() == 200) {
                        branches.clear();

                        if (branchAdapter != null) {
                            branchAdapter.notifyDataSetChanged();
                        }

                        // A 200 status with an empty result list shows a no-branches message
                        // instead of changing the map.
                        if (((List<BranchResponseModel>) ((ResultModel) responseModel.getResult()).getResultObject()).size() > 0) {
                            branches.clear();
                            branches.addAll((List<BranchResponseModel>) ((ResultModel) responseModel.getResult()).getResultObject());

                            addBranchMarkers((List<BranchResponseModel>) ((ResultModel) responseModel.getResult()).getResultObject());

                            RecyclerView recyclerView = (RecyclerView) getActivity().findViewById(R.id.rvLocation);
                            // attachToRecyclerView throws if the view already has a fling
                            // listener, so the snap helper is attached only the first time.
                            SnapHelper snapHelper = new PagerSnapHelper();
                            if (recyclerView.getOnFlingListener() == null)
                                snapHelper.attachToRecyclerView(recyclerView);
                            ZoomCenterCardLayoutManager layoutManager = new ZoomCenterCardLayoutManager(getMainActivity());
                            // Here "this" is the anonymous callback, not the fragment.
                            recyclerView.addOnScrollListener(new HuaweiBranchScrollListener(this));
                            recyclerView.setLayoutManager(layoutManager);

                            branchAdapter = new PaymentBranchMapAdapter(branches, false, 0);
                            rvLocation.setAdapter(branchAdapter);

                            // The first load uses selectedIndex 0 through the else branch and then
                            // sets it to -1, so later loads focus branch 0 unless something sets a
                            // new index.
                            if (selectedIndex == -1) {
                                moveCameraToBranch(0);
                                scrollLocationTo(0);
                            }
                            else {
                                moveCameraToBranch(selectedIndex);
                                scrollLocationTo(selectedIndex);
                                selectedIndex = -1;
                            }

                        }
                        else {
                            DialogUtils.showMessage(getContext(),
                                    getString(R.string.appointment_mhm_eim_message),
                                    getString(R.string.action_close));
                        }
                    }
                    else {
                        DialogUtils.showMessage(getContext(), ((ResultModel) responseModel.getResult()).getMessage(), getString(R.string.action_ok));
                    }
                }
            });
        }
    }

    /**
     * Puts the card at index at offset 0 of the strip; rvLocation's layout manager must be a
     * LinearLayoutManager or a subclass of it.
     */
    private void scrollLocationTo(int index) {
        Location loc1 = new Location("user");
        loc1.setLatitude(latitude);
        loc1.setLongitude(longitude);

        ((LinearLayoutManager)rvLocation.getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }

    /**
     * Does nothing until the map is ready; onMapReady draws the branches loaded so far. Each
     * branch gets a pin titled with its name.
     */
    private void addBranchMarkers(List<BranchResponseModel> branches) {
        if (map == null) {
            return;
        }
        for (int i = 0 ; i < branches.size(); i++) {
            BranchResponseModel branch = branches.get(i);

            LatLng ll = new LatLng(Double.valueOf( branch.getLat()), Double.valueOf( branch.getLng()));
            int resource = branch.getBranchTypeId() == 0 ? R.drawable.eim_pin : R.drawable.eim_pin;

            BitmapDescriptor bitmapDescriptor
                    = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);

            Marker mapMarker = map.addMarker(new MarkerOptions()
                    .position(ll)
                    .icon(bitmapDescriptor)
                    .title(branch.getName())
            );
        }
    }

    /**
     * Centers the camera halfway between the user and the branch at a fixed zoom of 15. For
     * example, a user at (40.0, 32.0) and a branch at (40.2, 32.4) give a center of (40.1, 32.2).
     */
    private void moveCameraToBranch(int index) {
        if (map == null) {
            return;
        }
        Location loc1 = new Location("user");
        loc1.setLatitude(latitude);
        loc1.setLongitude(longitude);

        // index must be within branches, or get throws IndexOutOfBoundsException.
        LatLng branchCoord = new LatLng(Double.parseDouble(branches.get(index).getLat()), Double.parseDouble(branches.get(index).getLng()));
        LatLng userCoord = new LatLng(loc1.getLatitude(), loc1.getLongitude());

        // Center the camera between the user and the branch
        LatLngBounds bounds = LatLngBounds.builder()
                .include(userCoord)
                .include(branchCoord)
                .build();

        LatLng ll = bounds.getCenter();
        float zoom = 15F;

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(ll, zoom);
        map.animateCamera(update);
    }

    /**
     * Position 0 resets to a single operation and styles the continue button as inactive; any
     * other item is parsed as the count, for example "3" gives processCount 3 and an active
     * button.
     */
    public static void onProcessCountSelected(PaymentPointsListMapFragment_Huawei fragment, AdapterView<?> parent, int position) {

        if(position == 0) {
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);

            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, false);
        }
        else{

            String selectedItem = (String) parent.getItemAtPosition(position);
            fragment.processCount = Integer.valueOf(selectedItem);

            fragment.tvProcess.setVisibility(View.VISIBLE);
            fragment.styleButton(fragment.btnContinue, true);
        }
    }

    /**
     * Checking the box shows the count drop-down, styles the button as inactive and requests the
     * maximum operation count; unchecking resets the count to 1 and restores the button style from
     * buttonSelected.
     */
    public static void onMultiProcessToggled(PaymentPointsListMapFragment_Huawei fragment, boolean isChecked) {

        if(isChecked) {
            fragment.styleButton(fragment.btnContinue, false);

            fragment.clMultiProcess.setVisibility(View.VISIBLE);

            fragment.appointmentService.getMaxOperationCount(new PaymentPointsCallback(fragment));
        }
        else{
            fragment.clMultiProcess.setVisibility(View.GONE);

            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);

            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, fragment.buttonSelected);
        }
    }

    /**
     * Package-private static accessors expose this fragment's private members to other code in the
     * same package.
     */
    static void onLocationSelected(PaymentPointsListMapFragment_Huawei fragment) {
        fragment.loadBranches();
    }

    static void hideProgress(PaymentPointsListMapFragment_Huawei fragment) {
        fragment.hideProgress();
    }

    static void addBranchMarkers(PaymentPointsListMapFragment_Huawei fragment, List<BranchResponseModel> branches) {
        fragment.addBranchMarkers(branches);
    }

    static PaymentBranchMapAdapter getBranchAdapter(PaymentPointsListMapFragment_Huawei fragment) {
        return fragment.branchAdapter;
    }

    static void setBranchAdapter(PaymentPointsListMapFragment_Huawei fragment, PaymentBranchMapAdapter branchAdapter) {
        fragment.branchAdapter = branchAdapter;
    }

    static HuaweiMap getMap(PaymentPointsListMapFragment_Huawei fragment) {
        return fragment.map;
    }

    static float getCardScaleX(PaymentPointsListMapFragment_Huawei fragment) {
        return fragment.cardScaleX;
    }

    static float getCardScaleY(PaymentPointsListMapFragment_Huawei fragment) {
        return fragment.cardScaleY;
    }

    static String getSelectedTab(PaymentPointsListMapFragment_Huawei fragment) {
        return fragment.selectedTab;
    }

    /**
     * Callback of the branches-by-location request; the card strip's scroll listener reaches the
     * fragment through it.
     */
    abstract class HuaweiFragmentHolder implements RequestCallback {
        final PaymentPointsListMapFragment_Huawei fragment = PaymentPointsListMapFragment_Huawei.this;
    }
}
