/*
 * Click handler for OutageLocationMapFragment's report action. It asks the customer operations
 * service for the customer address at the fragment's stored latitude and longitude. A progress
 * callback shows the outage progress text while the request runs.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

/**
 * Looks up the customer address for the selected map position.
 */
final class OutageReportClickListener implements View.OnClickListener {

    OutageReportClickListener(final OutageLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    final OutageLocationMapFragment fragment;

    @Override
    public void onClick(final View v) {
        // A new callback is built on each click, bound to the fragment and its current context.
        ProgressCallback<ResponseModel<ResultModel<GetCustomerAdress>>> callback = new CustomerAddressResultCallback(fragment, fragment.getContext());
        callback.setMessageRes(R.string.report_outage_in_my_adress_progress_text);
        // Coordinates are read at click time, so a drag that finished before the click is
        // included.
        fragment.customerOperationsService.getCustomerAdressByCoordinates(OutageLocationMapFragment.getLatitude(fragment), OutageLocationMapFragment.getLongitude(fragment), callback);
    }
}
