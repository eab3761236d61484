/*
 * Request callback for an approval update. On success it closes the dialog it was given. A server
 * error result also closes it. A failed result or an exception only logs.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.util.Log;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class ApprovementResultCallback implements RequestCallback {
    final BillForMobileApprovementsFragment fragment;
    final Dialog dialog;

    ApprovementResultCallback(BillForMobileApprovementsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public boolean isActive() {
        // The callback counts as active only while the fragment is still attached to its activity.
        return this.fragment.isAdded();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onResult(Object result) {
        // Both casts assume the payload is a ResponseModel wrapping a ResultModel. A non-success
        // result leaves the dialog open so the user can retry.
        if (((ResultModel) ((ResponseModel) result).getResult()).isSuccess()) {
            this.dialog.dismiss();
            Log.e("logg", "başarılı");
            return;
        }
        Log.e("logg", "başarısız");
    }

    @Override
    public void onErrorResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        this.dialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("logg", String.valueOf(throwable.getMessage()));
    }
}
