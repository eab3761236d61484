/*
 * Callback for a request made by PaymentTypesFragment that only logs failures under the
 * PaymentTypesFragment tag; start, finish and a successful result cause no visible action.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.util.Log;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class PaymentTypesCallback implements RequestCallback {
    final PaymentTypesFragment fragment;

    PaymentTypesCallback(PaymentTypesFragment paymentTypesFragment) {
        this.fragment = paymentTypesFragment;
    }

    @Override
    public final boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable th) {
        // String.valueOf turns a null exception message into the text null, since Log rejects a
        // null message.
        Log.e("PaymentTypesFragment", String.valueOf(th.getMessage()));
    }

    @Override
    public final void onErrorResult(Object obj) {
        // The error result's inner object is assumed to be a String; any other type throws
        // ClassCastException here.
        Log.e("PaymentTypesFragment", (String) ((ResultModel) ((ResponseModel) obj).getResult()).getResultObject());
    }

    @Override
    public final void onRequestFinish() {
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel responseModel = (ResponseModel) obj;
    }
}
