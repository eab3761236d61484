/*
 * Shows payment channels in a ListView ordered by distance from the device. The list comes from
 * the fragment arguments under "PPDATA", or, when that is absent or empty, from
 * CustomerOperationsService.getPaymentChannels, whose callback replaces the list and shows it.
 * Display fills in each channel's distance from LocationTracker when a location is available,
 * sorts the list with DistanceComparator and hands it to a PaymentChannelAdapter. onViewCreated
 * must bind the ListView and onActivityCreated must inject the services before either display path
 * runs.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import app.adapters.PaymentChannelAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BaseActivity;
import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.network.RequestCallback;

public class PaymentChannelListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound in onViewCreated, which Android runs before onActivityCreated, so it is set by the
     * time either display path reaches it.
     */
    private  ListView listView;

    @Inject
    Context context;
    @Inject
    LocationTracker locationProvider;
    public static final int defaultIndex = 0;

    /**
     * Shared by both loading paths. It is sorted in place and given to the adapter as is, so its
     * order is the order shown on screen.
     */
    private ArrayList<TRPaymentChannel> paymentChannels;

    @Inject
    CustomerOperationsService customerService;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.myList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_epp_list, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        if(getArguments() != null) {
            paymentChannels = ((ArrayList<TRPaymentChannel>) getArguments().getSerializable("PPDATA"));
            // A null or empty list from the arguments falls through to a network fetch instead of
            // showing an empty list.
            if(paymentChannels != null && paymentChannels.size() > 0){
                displayChannels();
            }
            else{
                customerService.getPaymentChannels(paymentChannelsCallback);
            }
        }
        else{
            customerService.getPaymentChannels(paymentChannelsCallback);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void displayChannels(){
        // Without a location no distance is set, and each channel keeps its current distance for
        // the sort.
        if(locationProvider.getLocation() != null) {
            for (int i = 0; i < paymentChannels.size(); i++) {
                // Only channels with both coordinates get a distance. The strings are parsed with
                // parseDoubleSafe and measured against the tracker's location by distanceKm.
                if (!TextUtils.isEmpty(paymentChannels.get(i).getLat()) && !TextUtils.isEmpty(paymentChannels.get(i).getLongt())) {
                    Location current = new Location("point A");
                    current.setLatitude(MobileAppUtils.parseDoubleSafe(paymentChannels.get(i).getLat()));
                    current.setLongitude(MobileAppUtils.parseDoubleSafe(paymentChannels.get(i).getLongt()));
                    paymentChannels.get(i).setDistance(MobileAppUtils.distanceKm(current, locationProvider.getLocation()));
                }
            }
        }
        // Known distances come first in ascending order and zero distances come last; for example,
        // 3.2, 0 and 1.5 end up as 1.5, 3.2, 0.
        Collections.sort(paymentChannels, new DistanceComparator());
        PaymentChannelAdapter adapter = new PaymentChannelAdapter(getActivity(), paymentChannels);
        listView.setAdapter(adapter);
    }

    private RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>> paymentChannelsCallback = new RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>>() {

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
        public void onResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> result) {
            // Copies the response list into a new ArrayList, so the in-place sort in
            // displayChannels leaves the response's own list untouched.
            paymentChannels = new ArrayList<>(result.getResult().getResultObject());
            displayChannels();
        }

        @Override
        public void onErrorResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> result) {
        }

        @Override
        public boolean isActive() {
            // The callback counts as active only while the fragment is attached to its activity.
            return isAdded();
        }
    };


}
