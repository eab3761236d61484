/*
 * Receives the outcome of the KVKK log request sent when the next button is pressed, and only
 * writes it to the Android log. The form and dialogs are never touched, and the start and finish
 * hooks do nothing.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.util.Log;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import app.network.RequestCallback;

final class SignUpRequestCallback implements RequestCallback<ResponseModel<ResultModel>> {

    final SignUpFragment fragment;

    SignUpRequestCallback(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Reports the request inactive once the fragment is no longer added to its activity.
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable e) {
        // String.valueOf turns a null message into "null", so the log call always gets text.
        Log.e("logg", String.valueOf(e.getMessage()));
    }

    @Override
    public final void onErrorResult(ResponseModel<ResultModel> result) {
        Log.e("logg", "başarısız errorresult");
    }

    @Override
    public final void onRequestFinish() {
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onResult(ResponseModel<ResultModel> result) {
        // Expects the response to carry a result object; a null one throws here.
        boolean isResultSuccess = result.getResult().isSuccess();
        if (isResultSuccess) {
            Log.e("logg", "başarılı");
        } else {
            Log.e("logg", "başarısız");
        }

    }

}
