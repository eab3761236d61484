/*
 * Handles the submission of an updated appointment. The progress overlay is shown at start and
 * hidden through hideProgress on finish and on transport failure; onErrorResult and onResult do
 * not hide it themselves. On a 200 result whose appointment passes the fast subscription rules, a
 * second request is chained through sendFastSubscriptionUpdate with the appointment id and the
 * selected hour. Otherwise a 200 result opens the success screen directly.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.network.RequestCallback;

final class AppointmentUpdateSubmitCallback implements RequestCallback {

    final AppointmentUpdateFragment updateFragment;

    AppointmentUpdateSubmitCallback(AppointmentUpdateFragment updateFragment) {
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
        DialogUtils.showMessage(this.updateFragment.getContext(), this.updateFragment.getActivity().getString(R.string.unexpected_error), this.updateFragment.getString(R.string.action_close));
    }

    @Override
    public final boolean isActive() {
        return this.updateFragment.isAdded();
    }

    @Override
    public final void onErrorResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        // Error results show the response's error message with a close button.
        DialogUtils.showMessage(this.updateFragment.getContext(), response.getErrorMessage(), this.updateFragment.getString(R.string.action_close));
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        if (response.getStatusCode() == 200) {
            if (this.updateFragment.appointment.getIsFastSubsRulesOk()) {
                AppointmentUpdateFragment updateFragment = this.updateFragment;
                // The selected hour is formatted with the fragment's date-time format before it is
                // sent. This branch returns without showing the success screen.
                AppointmentUpdateFragment.sendFastSubscriptionUpdate(updateFragment, updateFragment.appointment.getAppointmentId(), AppointmentUpdateFragment.getDateTimeFormat(this.updateFragment).format(AppointmentUpdateFragment.getSelectedHour(this.updateFragment)));
                return;
            }
            // Reached only on a 200 result when the fast subscription rules are not met.
            AppointmentUpdateFragment.showSuccessScreen(this.updateFragment);
            return;
        }
        // Any non-200 status shows the ResultModel's message with an OK button.
        DialogUtils.showMessage(this.updateFragment.getContext(), ((ResultModel) response.getResult()).getMessage(), this.updateFragment.getString(R.string.action_ok));
    }
}
