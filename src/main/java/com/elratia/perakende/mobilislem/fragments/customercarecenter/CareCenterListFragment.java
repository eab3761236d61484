/*
 * Shows a list of customer care centers, setting each center's distance from the last known
 * location before sorting. onActivityCreated injects dependencies and then picks a source from the
 * arguments. With the "Other" key it shows the passed "OtherChannel" list. Otherwise it uses the
 * "Detail" list or, when that is absent, fetches every center through centersCallback, which keeps
 * only the selected city's centers. The all-centers button opens a new instance with cityId -2,
 * and a failed fetch shows a retry control that calls loadAllCenters.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import app.adapters.CustomerCareCenterAdapter;
import app.network.RequestCallback;
import app.prefs.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CareCenterListFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    @Inject
    Context context;

    @Inject
    LocationTracker locationHelper;

    @Inject
    EventBus eventBus;

    @Inject
    CustomerCareCenterService centerService;

    private View rootView;

    private ListView listView;

    private View header;

    private Button allCentersButton;

    /**
     * Centers currently shown; replaced by the filtered fetch result and then sorted in place by
     * showCenterList.
     */
    private List<TRCustomerCareCenter> centers;

    private View buttonLayout;

    /**
     * -1 means no city was chosen and -2 comes from the all-centers button; a value of 0 or more
     * limits fetched centers to that district id.
     */
    private int selectedCityId = -1;
    /**
     * List passed under "OtherChannel", kept so the all-centers button can hand it on to the next
     * instance.
     */
    private ArrayList<TRCustomerCareCenter> otherCenters = null;

    /**
     * Handles the all-centers fetch: it toggles the loading indicator around the request, filters
     * and shows the result, and turns every failure into the retry state.
     */
    private RequestCallback<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>> centersCallback = new RequestCallback<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>>() {

        @Override
        public void onRequestStart() {
            setLoadingVisible(true);
        }

        @Override
        public void onRequestFinish() {
            setLoadingVisible(false);
        }

        // Reports whether the fragment is still attached to an activity when a response comes
        // back.
        @Override
        public boolean isActive() {
            return isAdded();
        }

        @Override
        public void onResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> result) {

            // Any exception while unpacking, such as a null result or result object, lands in the
            // catch and shows the retry state instead of a list.
            try {
                rootView.setVisibility(View.VISIBLE);
                centers = result.getResult().getResultObject();
                List<TRCustomerCareCenter> filtered = centers;

                // Example: with selectedCityId 5, only centers whose district id is 5 remain; -1
                // and -2 skip this loop and keep the whole list.
                if (selectedCityId > -1) {
                    filtered = new ArrayList<>();
                    for (TRCustomerCareCenter center : centers) {
                        if (center.getDistrictsId() == selectedCityId) {
                            filtered.add(center);
                        }
                    }
                }

                centers = filtered;
                showCenterList();
            } catch (Exception e) {
                e.printStackTrace();
                showErrorState();
            }
        }

        @Override
        public void onError(Throwable error) {
            showErrorState();
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> errorResult) {
            showErrorState();
        }

    };

    /**
     * Needs centers non-null and listView bound. Without a location the distance step is skipped,
     * but the list is still sorted and shown.
     */
    private void showCenterList() {
        Location location = locationHelper.getLocation();
        if (location != null) {
            for (TRCustomerCareCenter center : centers) {
                MobileAppUtils.setCenterDistance(center, location);
            }
        }
        // Sorts by TRCustomerCareCenter's own ordering after the distances are set, and mutates
        // the list, which may be the one taken from the arguments.
        Collections.sort(centers);
        CustomerCareCenterAdapter customerCareCenterAdapter = new CustomerCareCenterAdapter(getActivity(), centers);
        listView.setAdapter(customerCareCenterAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ccc_selection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.root_view);
        listView = (ListView) view.findViewById(R.id.myList);
        header = view.findViewById(R.id.txtHeader);
        allCentersButton = (Button) view.findViewById(R.id.btnAllCenters);
        buttonLayout = view.findViewById(R.id.layoutButton);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Dependencies are injected here, so nothing that uses them may run earlier; onStart
        // follows this method, so the bus is already injected when it registers.
        super.onActivityCreated(savedInstanceState);

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        Bundle bundle = getArguments();

        // Without arguments the list stays empty and nothing is fetched.
        if (bundle != null) {
            String s = AppConstants.sessionToken;
            otherCenters = (ArrayList<TRCustomerCareCenter>)
                    bundle.getSerializable("OtherChannel");

            // The "Other" path shows the passed list without fetching, filtering by city or
            // checking location settings, and it hides the all-centers button.
            if (bundle.containsKey("Other")) {

                Location location = locationHelper.getLocation();
                if (location != null) {
                    for (TRCustomerCareCenter center : otherCenters) {
                        MobileAppUtils.setCenterDistance(center, location);
                    }
                }
                Collections.sort(otherCenters);
                CustomerCareCenterAdapter customerCareCenterAdapter = new CustomerCareCenterAdapter(getActivity(), otherCenters);
                listView.setAdapter(customerCareCenterAdapter);
                buttonLayout.setVisibility(View.GONE);
            } else {
                // Asks the user to enable location when the network provider is off; otherwise it
                // starts updates only if no fix is cached yet.
                if (!locationHelper.isNetworkEnabled()) {
                    locationHelper.requestLocationSettings(getActivity());
                } else if (locationHelper.getLocation() == null) {
                    locationHelper.startLocationUpdates();
                }

                // Trace for cityId -2: it is not >= 0, so the button row is hidden; it is not -1,
                // so the header is hidden too; and the callback skips filtering.
                selectedCityId = getArguments().getInt("cityId", -1);

                if (selectedCityId >= 0) {
                    allCentersButton.setTypeface(mActivity.semiboldTypeface);
                    allCentersButton.setOnClickListener(this);
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }

                if (selectedCityId != -1) {
                    header.setVisibility(View.GONE);
                }

                centers = (List<TRCustomerCareCenter>) getArguments().getSerializable("Detail");
                otherCenters = (ArrayList<TRCustomerCareCenter>) getArguments().getSerializable("OtherChannel");

                // A supplied "Detail" list is shown directly; otherwise the content is hidden
                // until a successful fetch makes it visible again.
                if (centers == null) {
                    rootView.setVisibility(View.GONE);
                    centerService.getAllCenters(centersCallback);
                } else {
                    showCenterList();
                }
            }
        }
    }

    /**
     * Except with the "Other" flag, every location event on the bus triggers a full reload, so
     * distances are recomputed from the new fix. Events arrive only between onStart and onStop.
     */
    @Subscribe
    public void onLocationUpdated(LocationTracker.LocationHolder location) {
        Bundle args = getArguments();
        if (args != null && args.containsKey("Other")) {
            return;
        }
        //Location has updated on EventBus, reload the centers
        rootView.setVisibility(View.GONE);
        centerService.getAllCenters(centersCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAllCenters:
                // Opens a fresh instance rather than changing this one; cityId -2 makes it show
                // all centers with no header and no button.
                CareCenterListFragment fragment = new CareCenterListFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("cityId", -2);

                // When an "OtherChannel" list was received, the new instance also gets the "Other"
                // flag and shows that list instead of fetching.
                if (otherCenters != null) {
                    bundle.putString("Other", "");
                    String s = AppConstants.sessionToken;
                    bundle.putSerializable("OtherChannel", otherCenters);
                }

                fragment.setArguments(bundle);

                mActivity.navigateTo(fragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);

                break;
            default:
                break;
        }
    }

    /**
     * Shows the retry and info views, hides loading, and wires retry to loadAllCenters through
     * RetryClickListener.
     */
    private void showErrorState() {
        setRetryVisible(true);
        setInfoVisible(true);
        setLoadingVisible(false);
        setRetryListener(new RetryClickListener(this));
    }

    /**
     * Package-private so RetryClickListener can call it; hides the content until the callback
     * shows the new result.
     */
    void loadAllCenters() {
        CareCenterListFragment.this.rootView.setVisibility(View.GONE);
        centerService.getAllCenters(centersCallback);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered check avoids registering twice, which EventBus rejects.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }
}
