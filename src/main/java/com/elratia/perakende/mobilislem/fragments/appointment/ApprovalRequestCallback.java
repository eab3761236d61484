/*
 * Handles the network outcome of an appointment approval request for its fragment. It shows the
 * fragment's progress layout when the request starts and moves on to the success screen through
 * static helpers on that fragment.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.network.RequestCallback;

/**
 * Every outcome, including thrown errors and error responses, ends on the success screen, because
 * the appointment itself is already created; an error's message is shown over it.
 */
class ApprovalRequestCallback implements RequestCallback {

    final AppointmentApprovalFragment fragment;

    ApprovalRequestCallback(AppointmentApprovalFragment appointmentApprovalFragment) {
        this.fragment = appointmentApprovalFragment;
    }

    @Override
    public boolean isActive() {
        // Tied to the fragment being added, because the handlers below use its context, activity
        // and string resources.
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable th) {
        AppointmentApprovalFragment.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), fragment.getActivity().getString(R.string.unexpected_error), fragment.getString(R.string.action_close));
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onResult(Object response) {
        ResponseModel responseModel = (ResponseModel) response;
        // Unlike the two error paths, this one does not call hideProgress itself and leaves that
        // to onRequestFinish.
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onErrorResult(Object otherErrors) {
        ResponseModel otherErrors2 = (ResponseModel) otherErrors;
        AppointmentApprovalFragment.hideProgress(fragment);
        // Shows the server's error message from the response model instead of the generic
        // unexpected-error string used in onError.
        DialogUtils.showMessage(fragment.getContext(), otherErrors2.getErrorMessage(), fragment.getString(R.string.action_close));
        AppointmentApprovalFragment.openSuccessFragment(fragment);
    }

    @Override
    public void onRequestFinish() {
        AppointmentApprovalFragment.hideProgress(fragment);
    }

    @Override
    public void onRequestStart() {
        // Made visible here and hidden again through hideProgress by the finish and error
        // handlers.
        fragment.progressLayout.setVisibility(View.VISIBLE);

    }
}
