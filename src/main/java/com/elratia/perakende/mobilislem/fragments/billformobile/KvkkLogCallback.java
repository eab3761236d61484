/*
 * Handles the reply to the log request. A successful result closes the dialog and sends the host
 * activity to the installation-selection fragment under a fixed tag. An unsuccessful result is
 * only logged and leaves the dialog open. An error reply closes the dialog without navigating, and
 * a thrown error is only logged.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.util.Log;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.fragments.BaseFragment;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class KvkkLogCallback implements RequestCallback {

    final BillForMobileFragment fragment;
    final String tag;
    final Dialog dialog;
    final BaseFragment tesisat;

    KvkkLogCallback(BillForMobileFragment fragment, Dialog dialog, BillForMobileSelectTesisat tesisat) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.tesisat = tesisat;
        this.tag = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";

    }

    @Override
    public final boolean isActive() {
        return this.fragment.isAdded();
    }

    @Override
    public final void onError(Throwable throwable) {
        // String.valueOf turns a missing message into the text "null" instead of passing null to
        // Log.e.
        Log.e("logg", String.valueOf(throwable.getMessage()));
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel response = (ResponseModel) o;
        this.dialog.dismiss();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onResult(Object o) {
        ResponseModel response = (ResponseModel) o;
        ResultModel result = (ResultModel) response.getResult();

        if (result.isSuccess()) {
            this.dialog.dismiss();
            // The dialog is dismissed first so it does not stay on screen over the new fragment.
            this.fragment.mActivity.navigateTo(this.tesisat, this.tag, true);
            Log.e("logg", "başarılı");
        } else {
            Log.e("logg", "başarısız");
        }

    }

}
