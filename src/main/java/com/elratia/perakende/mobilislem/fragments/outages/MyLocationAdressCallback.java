/*
 * Handles the reply to the coordinate-based address lookup that ReportOutageMapFragment's report
 * button sends. While the fragment is still added, it takes the address object out of the response
 * and opens ReportOutageForCustomerAdress for it, using the map fragment's back-stack tag.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

final class MyLocationAdressCallback extends ProgressCallback<ResponseModel<ResultModel<GetCustomerAdress>>> {

    MyLocationAdressCallback(final ReportOutageMapFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    private final ReportOutageMapFragment fragment;

    @Override
    public boolean isActive() {
        // Reports the callback as active only while the fragment is attached to an activity.
        return fragment.isAdded();
    }

    @Override
    public void onResult(final ResponseModel<ResultModel<GetCustomerAdress>> result) {
        // The address object travels through two nested wrappers, ResponseModel then ResultModel,
        // and is handed to newInstance as it is.
        fragment.mActivity.navigateTo(
                ReportOutageForCustomerAdress.newInstance(result.getResult().getResultObject()),
                ReportOutageMapFragment.FRAGMENT_TAG,
                true);
    }
}
