/*
 * Handles the response of the deposit check started when the fragment's activity is created. A
 * positive result makes the fragment build and show the deposit popup. Errors, failed results and
 * the start and finish events are ignored, so a failed check shows nothing.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.HasDepositObjectModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

/**
 * HasDeposit Callback
 */
final class HasDepositCallback implements RequestCallback<ResponseModel<HasDepositObjectModel>> {
    final InstallationSelectionFragment fragment;

    HasDepositCallback(final InstallationSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onResult(ResponseModel<HasDepositObjectModel> responseModel) {
        // The result object is read without a null check, so the response must always carry one;
        // when hasDeposit is false, nothing happens.
        if (responseModel.getResult().hasDeposit) {
            fragment.showDepositPopup();
        }
    }

    @Override
    public void onErrorResult(ResponseModel<HasDepositObjectModel> result) {
    }
}
