/*
 * Lets the user find payment points either by choosing a city and district from drop-downs, or on
 * a map with a branch card list and a place search. The mode lives in selectedButton ("list",
 * "location" or "continue"). It is saved with the instance state and restyles the toggle buttons
 * when the view is rebuilt. Branch, city and count requests go to appointmentService with callback
 * objects that receive the fragment and reach its private state through the package-level static
 * helpers. A picked place resolves to coordinates and then to nearby branches, and the static
 * level flag makes back press rebuild the screen.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.app.SearchManager;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.activities.GridSpacingItemDecoration;
import com.elratia.perakende.mobilislem.adapters.PaymentBranchMapAdapter;
import com.elratia.perakende.mobilislem.constants.MyApplication;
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
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The fragment is its own map-ready, click and touch listener, so onClick and onTouch tell their
 * sources apart by comparing the incoming view against the bound fields by identity.
 */
public class PaymentPointsListMapFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, View.OnTouchListener {

    /**
     * Tag passed to navigateTo when the back handler replaces this screen with a fresh instance.
     */
    public final static String FRAGMENT_TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    /**
     * Static, so one value is shared by every instance and outlives any single fragment. In this
     * class it is only ever reset to 0, in both branches of handleBackPressed.
     */
    public static int firstvalue;
    /**
     * Set to true when the continue step is shown, either by the continue button or by restoring
     * the "continue" mode in onCreateView. handleBackPressed reads it to decide whether to rebuild
     * the screen, and clears it.
     */
    public static boolean level;
    public static int secondValue;
    /**
     * Holds the city and district pickers. It is visible only in list mode and is hidden by the
     * location and continue modes.
     */
    @BindView(R.id.clCityDistrict)
    ConstraintLayout clCityDistrict;
    @BindView(R.id.actCity)
    AutoCompleteTextView actCity;
    @BindView(R.id.actDistrict)
    AutoCompleteTextView actDistrict;
    @BindView(R.id.imgCityArrow)
    ImageView imgCityArrow;
    /**
     * drop1, drop2, drop4 and drop5 are touched only by the list-button branch of onClick, which
     * hides all four.
     */
    @BindView(R.id.constraintLayout5)
    ConstraintLayout drop2;
    @BindView(R.id.constraintLayout52)
    ConstraintLayout drop1;


    @BindView(R.id.textViewAnnouncementTitlse21)
    TextView drop4;
    @BindView(R.id.textViewAnnouncementTitlse20)
    TextView drop5;
    @BindView(R.id.textView2)
    TextView headerTitle;

    /**
     * The list-mode branch list. onCreateView gives it a vertical LinearLayoutManager with nested
     * scrolling off, so the surrounding NestedScrollView does the scrolling.
     */
    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    /**
     * The branch card list shown next to the map. The marker handler casts its layout manager to
     * ZoomCenterCardLayoutManager and scrollBranchListTo casts it to LinearLayoutManager, so
     * whatever manager is installed must pass both casts.
     */
    @BindView(R.id.rvLocation)
    RecyclerView rvLocation;
    /**
     * cl2, cl3, cl4 and clGolgelik are shown and hidden together by the down-arrow button, and
     * clGolgelik's visibility is the state that button tests.
     */
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.cl_3)
    ConstraintLayout cl3;
    @BindView(R.id.cl_4)
    ConstraintLayout cl4;
    @BindView(R.id.cl_golgelik)
    ConstraintLayout clGolgelik;
    @BindView(R.id.textMultiProcess)
    TextView textMultiProcess;
    @BindView(R.id.textMultiProcessCount)
    TextView TextMultiProcessCount;
    @BindView(R.id.tv_reason)
    MyTextView tv_reason;
    @BindView(R.id.tvProcess)
    TextView tvProcess;
    /**
     * Picks an operation count. Position 0 resets to a single operation (see
     * onProcessCountSelected), and the keyboard is disabled on it in onCreateView.
     */
    @BindView(R.id.actMultiProcess)
    AutoCompleteTextView actMultiProcess;
    @BindView(R.id.cbMultiProcess)
    CheckBox cbMultiProcess;
    @BindView(R.id.layoutProgress)
    ConstraintLayout progressLayout;
    ArrayList<CitiesReponseModel> citiesReponseModels;
    ArrayList<DistrictReponseModel> districtReponseModels;
    /**
     * Created in onCreateView and cleared before every branch request. moveCameraToBranch reads it
     * by position, so any position passed there must lie within its current size.
     */
    ArrayList<BranchResponseModel> branchResponseModels;
    ArrayList<String> cities;
    ArrayList<String> districts;
    ArrayList<String> numbers;
    @BindView(R.id.imgDownArrow)
    ImageView downArrowButton;
    /**
     * The activity's header view, looked up in onCreateOptionsMenu. The continue branch of onClick
     * writes to it, so it relies on the options menu having been created first.
     */
    TextView txt;
    /**
     * Assigned in onCreateOptionsMenu. Back press, the list button, suggestion clicks and the
     * search-here focus handler all dereference it without a null check, so they assume the menu
     * already exists.
     */
    private Menu mMenu;
    ArrayAdapter<String> districtAdapter;
    ArrayAdapter<String> numbersAdapter;
    @BindView(R.id.clMultiProcess)
    ConstraintLayout clMultiProcess;
    @BindView(R.id.btnList)
    Button btnList;
    @BindView(R.id.btnLocation)
    Button btnLocation;
    @BindView(R.id.constraintLayout9)
    ConstraintLayout mymap;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    TextView txtHeader;
    @BindView(R.id.clButtons)
    ConstraintLayout clButtons;
    @BindView(R.id.clLocation)
    ConstraintLayout clLocation;
    /**
     * 1 means a single operation. tvProcess is shown exactly when this is not 1, and the value is
     * saved and restored under "processCount".
     */
    private int processCount = 1;
    @BindView(R.id.transparent_image)
    ImageView coverImage;
    @BindView(R.id.imgDistrictArrow)
    ImageView imgDistrictArrow;
    @BindView(R.id.imgMultiProcessArrow)
    ImageView imgMultiProcessArrow;
    private AppointmentModel appointmentModel;
    @Inject
    PermissionManager mPermissionManager;
    @Inject
    LocationService mLocationService;
    @Inject
    AppointmentService appointmentService;
    @Inject
    LocationTracker mLocationProvider;
    @BindView(R.id.etSearchHere)
    EditText searchHere;
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;
    /**
     * scaleX and scaleY hold the scale of the first visible card, captured just before a marker
     * tap scrolls the card list. They are exposed to the package through static accessors.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Whether the continue button should be styled as enabled. It is saved under
     * "isButtonSelected", and switching to list or location mode clears it.
     */
    private boolean isSelected;

    /**
     * Null until onMapReady runs. setupMapCamera, moveCameraToBranch and addBranchMarkers all
     * dereference it, so they must not run before the map is ready.
     */
    private GoogleMap mMap;
    private PaymentBranchMapAdapter appointmentBranchAdapter;

    /**
     * districtId and appType are sent with every getBranchesbyDistrict request, and both start at
     * 0.
     */
    int districtId = 0;
    int appType = 0;
    /**
     * A value of 0 means the coordinate is unknown. setupMapCamera treats the point as known if
     * either coordinate is non-zero, but requestBranchesByLocation needs both. For example, (41.0,
     * 0.0) centres the camera yet sends no branch request.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * One of "list", "location" or "continue". onCreateView and onPrepareOptionsMenu compare
     * against these exact strings, so any other value matches no styling branch.
     */
    private String selectedButton = "list";
    /**
     * A one-shot flag. Setting it before a programmatic setQuery makes the next onQueryTextChange
     * clear it and return, instead of starting a location lookup for that text.
     */
    private boolean preventSearch = false;
    private BranchResponseModel selectedBranchModel;
    /**
     * clearSelectedItemPosition sets this to -1. Until then it keeps the int default of 0.
     */
    private int selectedItemPosition;
    private MyApplication mApplication;

    public PaymentPointsListMapFragment() {
    }

    /**
     * Turning multi-process on greys the continue button, shows the count panel and asks the
     * service for the maximum count. Turning it off empties the count field, resets processCount
     * to 1 and restores the continue style from isSelected.
     */
    public static void setMultiProcessVisible(PaymentPointsListMapFragment fragment, boolean enabled) {

        if (enabled) {
            fragment.styleButton(fragment.btnContinue, false);
            fragment.clMultiProcess.setVisibility(View.VISIBLE);
            fragment.appointmentService.getMaxOperationCount(new NumbersCallback(fragment));
        } else {
            fragment.clMultiProcess.setVisibility(View.GONE);
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);
            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, fragment.isSelected);
        }

    }

    /**
     * When level is set, this leaves the continue step by navigating to a fresh instance under
     * FRAGMENT_TAG, then resets this instance's map, list, search and pickers. The static values
     * are zeroed in both branches, and the method always returns false.
     */
    @Override
    public boolean handleBackPressed() {


        if (!level == false) {
            level = false;
            getFragmentManager().beginTransaction().remove(this);
            // The navigation is requested before the old instance's views are reset. The lines
            // after it still run on this instance and dereference mMenu and the activity's
            // locationList.
            mActivity.navigateTo(new PaymentPointsListMapFragment(), FRAGMENT_TAG, true);
            mymap.setVisibility(View.GONE);
            // Emptying the list and dropping the adapter means a later view rebuild on this
            // instance skips the adapter-reattach block in onCreateView.
            branchResponseModels.clear();
            appointmentBranchAdapter = null;
            clLocation.setVisibility(View.GONE);
            selectedButton = "list";
            mMenu.findItem(R.id.search).setVisible(false);
            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(getMainActivity().SEARCH_SERVICE);
            SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();
            ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
            LocationSuggestionAdapter locationSuggestionAdapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<LocationSearchResultItem>());
            listView.setVisibility(View.GONE);
            actDistrict.dismissDropDown();
            actCity.dismissDropDown();
            actCity.setText("");
            actDistrict.setText("");
            firstvalue = 0;
            secondValue = 0;


        } else {

            firstvalue = 0;
            secondValue = 0;
        }
        return false;
    }

    /**
     * Runs after onCreateView, which has already read these keys and styled the views from them.
     * Reading them again here changes only the field values, not the views.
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

    @Override
    public void onClick(View view) {
        // A toggle. clGolgelik being GONE means the extra panels are collapsed, so they are
        // expanded and the arrow flips to point up, and otherwise all four are collapsed again.
        if (view == downArrowButton) {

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
        } else if (view == btnList) {

            // The list button clears the selection and the branch list, switches to the city and
            // district layout, hides the search item and the suggestion list, and reloads branches
            // for the current districtId and appType.
            isSelected = false;
            branchResponseModels.clear();

            // The old adapter is notified after its backing list is emptied, so any view still
            // bound to it redraws empty before the reference is dropped.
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
            recyclerView.setVisibility(View.VISIBLE);
            selectedButton = "list";

            mMenu.findItem(R.id.search).setVisible(false);

            SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(getMainActivity().SEARCH_SERVICE);
            SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();
            ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
            LocationSuggestionAdapter locationSuggestionAdapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<LocationSearchResultItem>());
            drop1.setVisibility(View.GONE);
            drop2.setVisibility(View.GONE);
            drop4.setVisibility(View.GONE);
            drop5.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);

            // If the text actually changes, SearchView calls onQueryTextChange with an empty
            // string, which resets the suggestion list unless preventSearch is set.
            searchView.setQuery("", true);
            searchView.setVisibility(View.GONE);
            searchView.clearFocus();

            appointmentService.getBranchesbyDistrict(districtId, appType, new BranchesCallback(this));

        } else if (view == btnContinue) {

            branchResponseModels.clear();

            if (appointmentBranchAdapter != null) {
                appointmentBranchAdapter.notifyDataSetChanged();
            }
            // This attaches whatever adapter the field holds at this moment, which may still be
            // null until a branch callback supplies one through setBranchAdapter.
            rvLocation.setAdapter(appointmentBranchAdapter);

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
            txt.setText(R.string.header_payment_select_location);

            level = true;

            selectedButton = "continue";
            appointmentService.getBranchesbyDistrict(districtId, appType, new BranchesCallback(this));
        } else if (view == btnLocation) {

            branchResponseModels.clear();

            if (appointmentBranchAdapter != null) {
                appointmentBranchAdapter.notifyDataSetChanged();
            }
            rvLocation.setAdapter(appointmentBranchAdapter);

            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);

            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
            selectedButton = "location";
            isSelected = false;
            recyclerView.setVisibility(View.GONE);
            appointmentService.getBranchesbyDistrict(districtId, appType, new BranchesCallback(this));
        } else if (view == imgCityArrow) {
            actCity.showDropDown();
        } else if (view == imgDistrictArrow) {
            actDistrict.showDropDown();
        } else if (view == imgMultiProcessArrow) {
            actMultiProcess.showDropDown();
        }
    }

    /**
     * Stores the menu and header for later use and wires the toolbar SearchView. Closing or losing
     * focus hides the activity's suggestion list, and typed text drives the place-suggestion
     * lookup.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mMenu = menu;

        txt = (TextView) getActivity().findViewById(R.id.txtHeader);
        SearchManager searchManager = (SearchManager) getMainActivity().getSystemService(getMainActivity().SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        final ListView listView = (ListView) getActivity().findViewById(R.id.locationList);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getMainActivity().getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setMaxWidth(android.R.attr.width);
        searchView.setOnCloseListener(new SearchCloseListener(listView, searchView));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(listView));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A preventSearch that is set swallows exactly one text change and re-arms
                // searching for the next.
                if (preventSearch) {
                    preventSearch = false;
                    return false;
                }

                // An empty query installs an empty adapter, hides the list and drops focus, then
                // falls through to the length check below, which returns.
                if (s.length() == 0) {
                    LocationSuggestionAdapter locationSuggestionAdapter = new LocationSuggestionAdapter(getMainActivity(), new ArrayList<LocationSearchResultItem>());
                    listView.setAdapter(locationSuggestionAdapter);
                    listView.setVisibility(View.GONE);
                    searchView.clearFocus();

                }
                // Fewer than three characters never reach the service. For example, "an" returns
                // here, while "ank" sends a request.
                if (s.length() < 3)
                    return false;


                mLocationService.getLocations(s, new RequestCallback<LocationSearchModel>() {
                    @Override
                    public boolean isActive() {
                        // The callback reports itself active only while the fragment is attached
                        // to its activity.
                        return isAdded();
                    }

                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onErrorResult(LocationSearchModel locationSearchModel) {
                        Log.d("asd", "asd");
                    }

                    @Override
                    public void onResult(LocationSearchModel r) {
                        LocationSearchModel s = (LocationSearchModel) r;
                        List<LocationSearchResultItem> predictions = s.getPredictions();

                        // A null or empty prediction list leaves the current suggestions and their
                        // visibility as they were.
                        if (predictions == null || predictions.size() == 0) {
                            return;
                        }
                        final LocationSuggestionAdapter locationSuggestionAdapter = new LocationSuggestionAdapter(getMainActivity(), predictions);
                        listView.setVisibility(View.VISIBLE);
                        listView.setAdapter(locationSuggestionAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


                return false;
            }
        });

    }

    /**
     * Only shows the search item, and only in location mode. Hiding it is left to onClick and
     * handleBackPressed.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (selectedButton.equals("location"))
            menu.findItem(R.id.search).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * The order matters. Views are bound and dependencies injected before any field is used, saved
     * state is applied before the mode styling reads it, and the map loads asynchronously, so mMap
     * stays null until onMapReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_points_list_map, container, false);

        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        if (savedInstanceState != null) {
            selectedButton = savedInstanceState.getString("savedButton");
            processCount = savedInstanceState.getInt("processCount");
            isSelected = savedInstanceState.getBoolean("isButtonSelected");
        }

        recyclerView.addItemDecoration(new GridSpacingItemDecoration());
        // INVISIBLE keeps the buttons' space in the layout while hiding them, and only the
        // continue mode makes them visible here.
        clButtons.setVisibility(View.INVISIBLE);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        cbMultiProcess.setTypeface(mActivity.semiboldTypeface);
        btnList.setTypeface(mActivity.semiboldTypeface);
        btnLocation.setTypeface(mActivity.semiboldTypeface);

        if (isSelected)
            styleButton(btnContinue, true);

        if (selectedButton.equals("location")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_blank_left);
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);

            btnList.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setTextColor(getResources().getColor(R.color.color_white));
            clCityDistrict.setVisibility(View.GONE);
            clLocation.setVisibility(View.VISIBLE);
        } else if (selectedButton.equals("list")) {
            btnList.setBackgroundResource(R.drawable.appointment_button_background_filled_dark);

            btnList.setTextColor(getResources().getColor(R.color.color_white));
            btnLocation.setTextColor(getResources().getColor(R.color.dark));
            btnLocation.setBackgroundResource(R.drawable.appointment_button_background_blank_right);
            clCityDistrict.setVisibility(View.VISIBLE);
            clLocation.setVisibility(View.GONE);
        } else if (selectedButton.equals("continue")) {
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
            // During the first view creation the options menu usually does not exist yet, hence
            // the null check.
            if (mMenu != null)
                mMenu.findItem(R.id.search).setVisible(true);
            level = true;
        }
        scrollView2.fullScroll(View.FOCUS_DOWN);
        // The cities request is sent on every view creation, including rebuilds from saved state.
        appointmentService.getAppointmentCities(new CitiesCallback(this));


        // A new empty list replaces any earlier one, so the branch data has to be fetched again
        // after each view creation.
        branchResponseModels = new ArrayList<>();

        // Removing the key listeners makes these fields read-only, so their values can only come
        // from the drop-down entries that onTouch and the arrow icons open.
        actCity.setKeyListener(null);
        actDistrict.setKeyListener(null);
        actMultiProcess.setKeyListener(null);

        styleButton(btnContinue, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);


        // The adapter field outlives the view. This block therefore runs when the view is rebuilt
        // on an instance that already received branches, and it reattaches the existing adapters
        // instead of waiting for new data.
        if (appointmentBranchAdapter != null) {

            if (selectedButton.equals("list")) {

            } else if (selectedButton.equals("location")) {
                rvLocation.setAdapter(appointmentBranchAdapter);
            }
            actDistrict.setAdapter(districtAdapter);
            actMultiProcess.setAdapter(numbersAdapter);
            cbMultiProcess.setEnabled(true);

            if (isSelected)
                styleButton(btnContinue, true);
        }
        // For example, a restored processCount of 3 shows tvProcess, while 1 hides it.
        tvProcess.setVisibility(processCount == 1 ? View.GONE : View.VISIBLE);

        actDistrict.setOnItemClickListener(new DistrictSelectListener(this));
        actCity.setOnItemClickListener(new CitySelectListener(this));

        actMultiProcess.setOnItemClickListener(new PaymentPointsItemClickListener(this, 0));
        cbMultiProcess.setOnCheckedChangeListener(new PaymentPointsCheckedListener(this, 0));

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
        if (bundle != null) {
            // When arguments are present they must carry a non-null AppointmentModel under this
            // key, because getProductCode is called on it directly.
            AppointmentModel model = (AppointmentModel) bundle.getSerializable("AppointmentModel");
            appointmentModel = model;
            tv_reason.setText(model.getProductCode());
        }
        setHasOptionsMenu(true);
        appointmentModel = new AppointmentModel();

        // The suggestion list lives in the activity's layout rather than in this fragment's view.
        final ListView listView = (ListView) getActivity().findViewById(R.id.locationList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                // The flag is set before setQuery, so the text change that setQuery causes does
                // not search again for the chosen description.
                preventSearch = true;
                LocationSearchResultItem locationSearchResultItem = (LocationSearchResultItem) arg0.getAdapter().getItem(position);
                final String place_id = locationSearchResultItem.getPlace_id();
                final SearchView searchView = (SearchView) mMenu.findItem(R.id.search).getActionView();
                searchView.setQuery(locationSearchResultItem.getDescription(), false);
                searchView.clearFocus();

                scrollView2.fullScroll(View.FOCUS_DOWN);
                // Turns the chosen suggestion's place id into coordinates. The result stores
                // latitude and longitude and then requests branches near them.
                mLocationService.getLocationById(place_id, new RequestCallback<LocationByIdResultModel>() {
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
                    public void onErrorResult(LocationByIdResultModel locationSearchModel) {
                    }

                    @Override
                    public void onResult(LocationByIdResultModel r) {
                        if (r == null)
                            return;

                        // The geometry location is read as a map keyed "lat" and "lng". If either
                        // key is missing, unboxing null into the double fields throws.
                        LinkedHashMap<String, Double> locations = (LinkedHashMap<String, Double>) r.getResult().getGeometry().getLocation();
                        latitude = locations.get("lat");
                        longitude = locations.get("lng");
                        requestBranchesByLocation(PaymentPointsListMapFragment.this);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

                // The list is hidden straight away, before the coordinates come back.
                listView.setVisibility(View.GONE);

            }
        });

        // Focusing the in-page search field hands the search over to the toolbar SearchView: it
        // empties the query without submitting and expands the view.
        searchHere.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (v.hasFocus()) {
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
     * Stores the map, routes marker taps to the card list, then enables the my-location layer and
     * positions the camera.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {


                LatLng src = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);

                // The card list must already have a PaymentBranchMapAdapter attached. A result of
                // -1 means no branch matches the tapped position, and nothing scrolls then.
                int index = ((PaymentBranchMapAdapter) rvLocation.getAdapter()).findBranchIndex(src);
                if (index != -1) {
                    ZoomCenterCardLayoutManager layoutManager = (ZoomCenterCardLayoutManager) rvLocation.getLayoutManager();
                    // Reading child 0 assumes at least one card is laid out. Its scale is captured
                    // before the scroll replaces the visible cards.
                    View v = layoutManager.getChildAt(0);
                    scaleX = v.getScaleX();
                    scaleY = v.getScaleY();
                    layoutManager.scrollToPositionWithOffset(index, 0);
                }
                // Returning false keeps the map's default marker behaviour of moving the camera
                // and showing the title window.
                return false;
            }
        });

        try {
            // setMyLocationEnabled throws SecurityException when location permission is missing.
            // Because setupMapCamera sits in the same try block, the camera is also left
            // unpositioned in that case.
            mMap.setMyLocationEnabled(true);
            setupMapCamera();
        } catch (SecurityException ex) {
            Log.e("SecurityException", ex.toString());
        }
    }

    /**
     * With no known point, the camera shows fixed default coordinates at zoom 5. If either
     * coordinate is non-zero, it centres there at zoom 14 and drops a plain marker, so (0, 0)
     * always falls back to the default view.
     */
    private void setupMapCamera() {
        float zoom = 5;

        LatLng myLocation = new LatLng(39.925533, 32.866287);
        if (latitude != 0 || longitude != 0) {
            myLocation = new LatLng(latitude, longitude);
            zoom = 14;


            MarkerOptions markerOptions = new MarkerOptions();

            markerOptions.position(new LatLng(latitude, longitude));

            mMap.addMarker(markerOptions);
        }

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, zoom));
    }

    // Loads the branches around the current coordinates once both are known.
    static void requestBranchesByLocation(PaymentPointsListMapFragment fragment) {
        // Zero stands for unknown, so a real coordinate of exactly 0 also blocks the request. For
        // example, (0.0, 29.0) sends nothing.
        if (fragment.latitude == 0 || fragment.longitude == 0)
            return;

        // The coordinates are sent as decimal strings, so a latitude of 41.01 is sent as "41.01".
        fragment.appointmentService.getBranchesByLocations(String.valueOf(fragment.latitude), String.valueOf(fragment.longitude),
                new PaymentBranchResultCallback(fragment));
    }

    /**
     * Position 0 resets to a single operation and greys the continue button. Any other position
     * parses the entry text as a count: an entry "3" sets processCount to 3, shows tvProcess and
     * enables continue. An entry that is not a number throws NumberFormatException.
     */
    public static void onProcessCountSelected(PaymentPointsListMapFragment fragment, AdapterView<?> parent, int pos) {
        if (pos == 0) {
            fragment.actMultiProcess.setText("");
            fragment.tvProcess.setVisibility(View.GONE);
            fragment.processCount = 1;
            fragment.styleButton(fragment.btnContinue, false);
            return;
        }

        fragment.processCount = Integer.valueOf((String) parent.getItemAtPosition(pos));
        fragment.tvProcess.setVisibility(View.VISIBLE);
        fragment.styleButton(fragment.btnContinue, true);
    }

    /**
     * Centres the camera midway between the stored point and the branch at a fixed zoom of 15. For
     * example, a point at (41.00, 29.00) and a branch at (41.02, 29.04) give a centre of (41.01,
     * 29.02). Branch coordinates that are not numbers throw NumberFormatException.
     */
    static void moveCameraToBranch(PaymentPointsListMapFragment fragment, int pos) {
        Location loc1 = new Location("user");
        loc1.setLatitude(fragment.latitude);
        loc1.setLongitude(fragment.longitude);

        BranchResponseModel branchResponseModel = fragment.branchResponseModels.get(pos);
        final LatLng latLng = new LatLng(Double.parseDouble(branchResponseModel.getLat()), Double.parseDouble(branchResponseModel.getLng()));

        LatLng src = new LatLng(fragment.latitude, fragment.longitude);
        LatLngBounds latLngBounds = LatLngBounds.builder().include(src).include(latLng).build();

        final LatLng finalCamera = latLngBounds.getCenter();

        fragment.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(finalCamera, 15));
    }

    /**
     * An offset of 0 aligns the target card with the start edge of the list, and positions past
     * the end are left to the layout manager.
     */
    static void scrollBranchListTo(PaymentPointsListMapFragment fragment, int position) {
        Location loc1 = new Location("user");
        loc1.setLatitude(fragment.latitude);
        loc1.setLongitude(fragment.longitude);

        LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.rvLocation.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Refreshes the stored coordinates from the tracker when it has a fix. Otherwise it asks for
     * location settings and keeps the old values, then stores on the model the straight-line
     * distance in metres from the branch to that point. With no fix and nothing stored, the
     * distance is measured from (0, 0).
     */
    public final void updateDistance(BranchResponseModel model) {
        Location location = null;

        location = mLocationProvider.getLocation();

        if (location == null) {
            mLocationProvider.requestLocationSettings(getActivity());
        } else {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }


        Location loc1 = new Location("");
        loc1.setLatitude(Double.parseDouble(model.getLat()));
        loc1.setLongitude(Double.parseDouble(model.getLng()));

        Location loc2 = new Location("");
        loc2.setLatitude(latitude);
        loc2.setLongitude(longitude);

        float distance = loc1.distanceTo(loc2);
        model.setDistance(distance);

    }

    /**
     * Adds one titled pin per model and keeps nothing to remove them later, so calling this again
     * stacks markers on the map. Coordinates that are not numbers throw NumberFormatException.
     */
    static void addBranchMarkers(PaymentPointsListMapFragment fragment, List<BranchResponseModel> models) {
        for (int i = 0; i < models.size(); i++) {
            BranchResponseModel model = models.get(i);
            LatLng latLng = new LatLng(Double.valueOf(model.getLat()), Double.valueOf(model.getLng()));
            BitmapDescriptor markerIcon;
            // Both branches choose the same pin resource, so branch type has no effect on the icon
            // here.
            if (model.getBranchTypeId() == 0) {
                markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);
            } else
                markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.eim_pin);

            Marker marker = fragment.mMap.addMarker(new MarkerOptions().position(latLng).icon(markerIcon).title(model.getName()));
        }
    }

    /**
     * These three keys must match the ones read back in onCreateView and onActivityCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        outState.putString("savedButton", selectedButton);
        outState.putInt("processCount", processCount);
        outState.putBoolean("isButtonSelected", isSelected);

    }

    static void hideProgress(PaymentPointsListMapFragment fragment) {
        fragment.progressLayout.setVisibility(View.GONE);
    }


    /**
     * Any touch event, including move and up, opens the matching drop-down. Returning false lets
     * the field still handle the touch normally.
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

    // Accessors for the callback classes of this package.
    static float getScaleY(PaymentPointsListMapFragment fragment) {
        return fragment.scaleY;
    }

    static String getSelectedButton(PaymentPointsListMapFragment fragment) {
        return fragment.selectedButton;
    }

    static int getSelectedItemPosition(PaymentPointsListMapFragment fragment) {
        return fragment.selectedItemPosition;
    }

    static void setBranchAdapter(PaymentPointsListMapFragment fragment, PaymentBranchMapAdapter appointmentBranchAdapter) {
        fragment.appointmentBranchAdapter = appointmentBranchAdapter;
    }

    /**
     * A value of 0 counts as unknown to setupMapCamera and to requestBranchesByLocation.
     */
    static void setLatitude(PaymentPointsListMapFragment fragment, double latitude) {
        fragment.latitude = latitude;
    }

    static void setLongitude(PaymentPointsListMapFragment fragment, double longitude) {
        fragment.longitude = longitude;
    }

    static void setPreventSearch(PaymentPointsListMapFragment fragment, boolean preventSearch) {
        fragment.preventSearch = preventSearch;
    }

    static void setScaleX(PaymentPointsListMapFragment fragment, float scaleX) {
        fragment.scaleX = scaleX;
    }

    static void setScaleY(PaymentPointsListMapFragment fragment, float scaleY) {
        fragment.scaleY = scaleY;
    }

    static void clearSelectedItemPosition(PaymentPointsListMapFragment fragment) {
        // -1 marks that no item is selected.
        fragment.selectedItemPosition = -1;
    }

    static PaymentBranchMapAdapter getBranchAdapter(PaymentPointsListMapFragment fragment) {
        return fragment.appointmentBranchAdapter;
    }

    static GoogleMap getMap(PaymentPointsListMapFragment fragment) {
        return fragment.mMap;
    }

    static Menu getMenu(PaymentPointsListMapFragment fragment) {
        return fragment.mMenu;
    }

    static boolean isPreventSearch(PaymentPointsListMapFragment fragment) {
        return fragment.preventSearch;
    }

    static float getScaleX(PaymentPointsListMapFragment fragment) {
        return fragment.scaleX;
    }

}
