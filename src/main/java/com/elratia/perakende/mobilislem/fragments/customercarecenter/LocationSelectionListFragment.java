/*
 * Lets the user narrow customer care centers by city, then district, then branch through three
 * chained spinners before opening a center list. onActivityCreated requests the cities. Choosing a
 * city or district fires the next request through the spinner listeners, and each response
 * callback parses the JSON and fills the next spinner. Choosing a branch enables the button. A
 * click then gathers the branches in the chosen branch's district and navigates on with them and
 * the full branch list. EventBus registration spans onStart to onStop.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.model.DistrictsModel;
import com.elratia.perakende.mobilislem.model.RegionsModel;
import com.elratia.perakende.mobilislem.model.StatesModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.utils.DialogUtils;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.vo.LocationSelectionVo;

import app.adapters.CustomerCareAdapter;
import app.migration.ApiRequests;
import network.ServiceRequestTask;
import network.ResponseCallback;
import permissions.PermissionManager;
import app.prefs.AppConstants;
import app.prefs.AppDataStore;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LocationSelectionListFragment extends BaseFragment implements View.OnClickListener {

    private Spinner regionSpinner, districtSpinner, stateSpinner;
    private Button locationButton;
    private ArrayList<LocationSelectionVo> regions;
    private ArrayList<LocationSelectionVo> districts;
    /**
     * The branch spinner's adapter is built from branches, and onClick uses the spinner position
     * as an index into this list.
     */
    private ArrayList<TRCustomerCareCenter> branches;
    private ArrayList<TRCustomerCareCenter> districtBranches;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Spinner position and item id of the chosen branch; they are written only through the static
     * setters that StateSpinnerListener calls.
     */
    private int selectedStateIndex;
    private String cityId;

    @Inject
    Context context;

    @Inject
    LocationTracker locationProvider;

    @Inject
    PermissionManager permissionManager;

    @Inject
    EventBus eventBus;

    /**
     * All three callbacks follow one pattern: an empty body is ignored, statusCode 200 passes the
     * body to a loader, any other status shows ResultMessage in a dialog, and a parse failure is
     * only printed.
     */
    ResponseCallback regionsCallback = new ResponseCallback() {
        public void onResponse(Message result) {
            try {
                if (result.obj.toString().length() > 0) {
                    JSONObject jObj = new JSONObject(result.obj.toString());

                    if (jObj.optInt("statusCode") == 200) {
                        loadRegions(result.obj.toString());
                    } else {
                        DialogUtils.showMessage(context, jObj.optString("ResultMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parses inline: the StatesModel list gets the choose-center prompt and replaces the branch
     * spinner's adapter, so a new district's branches displace the previous ones.
     */
    ResponseCallback branchesCallback = new ResponseCallback() {
        public void onResponse(Message result){

            try {
                if (result.obj.toString().length() > 0) {
                    JSONObject jObj = new JSONObject(result.obj.toString());

                    if (jObj.optInt("statusCode") == 200) {
                        StatesModel statesModel = new StatesModel(context);
                        branches = statesModel.GetStates(result.obj.toString(),getString(R.string.prompt_choose_ccc));
                        CustomerCareAdapter adapter = new CustomerCareAdapter(context, android.R.layout.simple_list_item_1, branches,2);
                        stateSpinner.setAdapter(adapter);
                    } else {
                        DialogUtils.showMessage(context, jObj.optString("ResultMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    ResponseCallback districtsCallback = new ResponseCallback() {

        public void onResponse(Message result){
            try {
                if (result.obj.toString().length() > 0) {
                    JSONObject jObj = new JSONObject(result.obj.toString());

                    if (jObj.optInt("statusCode") == 200) {
                        loadDistricts(result.obj.toString());
                    } else {
                        DialogUtils.showMessage(context, jObj.optString("ResultMessage"), getString(R.string.action_ok));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Replaces the city spinner's contents, with the choose-city prompt passed to RegionsModel;
     * picks on this spinner go to RegionSpinnerListener.
     */
    void loadRegions(String responseString)
    {
        RegionsModel regionModal = new RegionsModel(context);
        regions = regionModal.GetRegions(responseString, getString(R.string.prompt_choose_city));

        CustomerCareAdapter adapter = new CustomerCareAdapter(context, android.R.layout.simple_list_item_1, regions, 1);
        regionSpinner.setAdapter(adapter);
    }

    /**
     * Puts a single placeholder with id "-1" into the branch spinner, so no real branch can be
     * picked until a district's branches load.
     */
    private void resetStates()
    {
        ArrayList emptyState = new ArrayList();
        LocationSelectionVo regionObject = new LocationSelectionVo();
        regionObject.setLocationId("-1");
        regionObject.setLocationName(getString(R.string.prompt_choose_ccc));
        emptyState.add(regionObject);

        CustomerCareAdapter adapter = new CustomerCareAdapter(getActivity(), android.R.layout.simple_list_item_1, emptyState, 1);
        stateSpinner.setAdapter(adapter);
    }

    void loadDistricts(String responseString)
    {
        // The branch spinner is reset before the new districts appear, so a branch from the
        // previous city does not stay shown.
        resetStates();
        DistrictsModel districtsModel = new DistrictsModel(context);
        districts = districtsModel.GetDistricts(responseString, getString(R.string.district));

        CustomerCareAdapter adapter = new CustomerCareAdapter(context, android.R.layout.simple_list_item_1, districts, 1);
        districtSpinner.setAdapter(adapter);
    }

    /**
     * Injection must run first, because the city request, the callbacks and the permission flow
     * all use injected fields. The city request is sent at once and does not wait for the
     * permission result.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().injectLocationSelectionList(this);

        AppDataStore store = new AppDataStore(context);
        new JSONObject();
        new ServiceRequestTask(context, regionsCallback).execute(ApiRequests.buildApiUrl(context, "customeroperation/getcitiesfromservice"));

        permissionManager.requestPermission(new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {
                // With permission granted but no known location, the tracker is asked to prompt
                // for location settings; a denial does nothing.
                if(locationProvider.getLocation() == null) {
                    locationProvider.requestLocationSettings(getActivity());
                }
            }

            @Override
            public void onDenied() {
            }
        });
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btnYourLocation){

            districtBranches = new ArrayList<>();

            // Keeps every branch whose district id matches the branch at the chosen position,
            // including that branch; if position 2 is in district 7, all entries in district 7 are
            // kept.
            for (int i = 0; i < branches.size(); i++)
            {
                if (branches.get(i).getDistrictsId() == branches.get(selectedStateIndex).getDistrictsId())
                {
                    districtBranches.add(branches.get(i));
                }
            }

            Fragment fragment = new CareCenterListFragment();
            Bundle args = new Bundle();
            // cityId holds the chosen branch's item id, set in StateSpinnerListener;
            // Integer.valueOf throws if it is not a whole number.
            args.putInt("cityId", Integer.valueOf(cityId));
            args.putSerializable("Detail", districtBranches);
            // The first entry is dropped only after filtering and only if it has no address, so
            // the "OtherChannel" list can differ from the one used to build "Detail".
            if (branches.size() > 0) {
                if (branches.get(0).getAddress() == null) {
                    branches.remove(0);
                }
            }
            String test = AppConstants.sessionToken;
            args.putSerializable("OtherChannel", branches);
            fragment.setArguments(args);
            mActivity.navigateTo(fragment, CustomerCareCenterMapFragment.FRAGMENT_TAG, true);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ccc_location_selection_from_list, container, false);
    }

    @Subscribe
    public void onLocationUpdated(LocationTracker.LocationHolder obj) {
        Location loc = obj.getLocation();
        loc.getLongitude();
        loc.getLatitude();
    }

    /**
     * Registration is paired with unregistration in onStop, so location events reach this fragment
     * only while it is started.
     */
    public void onStart() {
        super.onStart();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onStop() {
        super.onStop();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Attaches a listener to each spinner and seeds the district and branch spinners with one
     * placeholder each. The button stays disabled until StateSpinnerListener sees a real branch.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        regionSpinner = (Spinner) view.findViewById(R.id.spinnerRegion);
        regionSpinner.setOnItemSelectedListener(new RegionSpinnerListener(this));

        districtSpinner = (Spinner) view.findViewById(R.id.spinnerDistrict);
        districtSpinner.setOnItemSelectedListener(new DistrictSpinnerListener(this));

        stateSpinner = (Spinner) view.findViewById(R.id.spinnerState);
        stateSpinner.setOnItemSelectedListener(new StateSpinnerListener(this));

        ArrayList emptyState = new ArrayList();
        LocationSelectionVo regionObject = new LocationSelectionVo();
        regionObject.setLocationId("-1");
        regionObject.setLocationName(getString(R.string.district));
        emptyState.add(regionObject);

        CustomerCareAdapter adapter = new CustomerCareAdapter(getActivity(), android.R.layout.simple_list_item_1, emptyState, 1);
        districtSpinner.setAdapter(adapter);

        resetStates();

        locationButton = (Button) view.findViewById(R.id.btnYourLocation);
        locationButton.setOnClickListener(this);
        locationButton.setEnabled(false);

    }

    /**
     * Static accessors that let StateSpinnerListener read the button and write the private
     * selection fields.
     */
    static Button getLocationButton(LocationSelectionListFragment fragment) {
        return fragment.locationButton;
    }

    static void setCityId(LocationSelectionListFragment fragment, String cityId) {
        fragment.cityId = cityId;
    }

    static void setSelectedStateIndex(LocationSelectionListFragment fragment, int selectedStateIndex) {
        fragment.selectedStateIndex = selectedStateIndex;
    }
}
