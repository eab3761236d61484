/*
 * Handles the request that loads an existing appointment into the update screen. The progress
 * overlay is shown at start and hidden through hideProgress on finish, on transport failure and on
 * each result. A 200 result is handed to populateForm as a history response model. Every other
 * outcome shows a message dialog: a generic text for transport failures, and the response's own
 * error message otherwise.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.AppointmentHistoryFastSubscriptionResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.network.RequestCallback;

final class AppointmentUpdateHistoryCallback implements RequestCallback {

    final AppointmentUpdateFragment updateFragment;

    AppointmentUpdateHistoryCallback(AppointmentUpdateFragment updateFragment) {
        this.updateFragment = updateFragment;
    }

    @Override
    public final void onRequestStart() {
        this.updateFragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestFinish() {
        AppointmentUpdateFragment.hideProgress(this.updateFragment);
    }

    @Override
    public final void onError(Throwable th) {
        AppointmentUpdateFragment.hideProgress(this.updateFragment);
        // A transport failure shows only the generic unexpected-error string, with a close button.
        DialogUtils.showMessage(this.updateFragment.getContext(), this.updateFragment.getActivity().getString(R.string.unexpected_error), this.updateFragment.getString(R.string.action_close));
    }

    @Override
    public final boolean isActive() {
        return this.updateFragment.isAdded();
    }

    @Override
    public final void onErrorResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        AppointmentUpdateFragment.hideProgress(this.updateFragment);
        DialogUtils.showMessage(this.updateFragment.getContext(), response.getErrorMessage(), this.updateFragment.getString(R.string.action_close));
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        AppointmentUpdateFragment.hideProgress(this.updateFragment);
        if (response.getStatusCode() == 200) {
            // Here the result is cast straight to AppointmentHistoryFastSubscriptionResponseModel,
            // unlike the list callback, which expects a ResultModel wrapper.
            AppointmentUpdateFragment.populateForm(this.updateFragment, (AppointmentHistoryFastSubscriptionResponseModel) response.getResult());
        } else {
            // A non-200 status uses the response's error message, the same text as onErrorResult,
            // but with an OK button instead of close.
            DialogUtils.showMessage(this.updateFragment.getContext(), response.getErrorMessage(), this.updateFragment.getString(R.string.action_ok));
        }
    }
}
