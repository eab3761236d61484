/*
 * Receives the customer-address response for the map fragment and opens the address-based outage
 * report screen with it. The response is unpacked as a ResponseModel, then as a ResultModel, whose
 * result object must be a GetCustomerAdress; any other shape throws ClassCastException. isActive
 * reports whether the fragment is still added to its activity.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.ProgressCallback;

final class CustomerAddressResultCallback extends ProgressCallback {
    final OutageLocationMapFragment fragment;

    CustomerAddressResultCallback(OutageLocationMapFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel data = (ResponseModel) o;
        ReportOutageForCustomerAdress frg = ReportOutageForCustomerAdress.newInstance(
                (GetCustomerAdress) ((ResultModel) data.getResult())
                        .getResultObject());

        // Uses the same fragment tag as the map screen's "choose location" button, so both routes
        // to the report form open it under one tag.
        fragment.mActivity.navigateTo(frg,"com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG",true);
    }
}
