package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import app.network.RequestCallback;

/**
 * Every outcome, including thrown errors and error responses, ends on the success screen.
 */
class ApprovalRequestCallback implements RequestCallback {

    final AppointmentApprovalFragment fragment;

    ApprovalRequestCallback(AppointmentApprovalFragment appointmentApprovalFragment) {
        this.fragment = appointmentApprovalFragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable th) {
        // Progress is hidden before navigating, and onRequestFinish hides it again.
        AppointmentApprovalFragment.hideProgress(fragment);
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onResult(Object response) {
        ResponseModel responseModel = (ResponseModel) response;
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onErrorResult(Object otherErrors) {
        ResponseModel otherErrors2 = (ResponseModel) otherErrors;
        AppointmentApprovalFragment.hideProgress(fragment);
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onRequestFinish() {
        AppointmentApprovalFragment.hideProgress(fragment);
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);

    }
}
