/*
 * Loads the selectable times for the update screen. The progress overlay is shown at start and
 * hidden through hideProgress on finish, on transport failure and on each result. A 200 result
 * appends the returned collection to the fragment's available times. A non-200 status shows the
 * result model's message, and failures and error results show their own message dialogs.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.Collection;

import app.network.RequestCallback;

final class AppointmentUpdateListCallback implements RequestCallback {

    final AppointmentUpdateFragment updateFragment;

    AppointmentUpdateListCallback(AppointmentUpdateFragment updateFragment) {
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
        // Transport failures show the generic unexpected-error text with a close button.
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
            // The payload is cast to a Collection without checks and appended, so times from
            // earlier loads stay in the list alongside the new ones.
            AppointmentUpdateFragment.getAvailableTimes(this.updateFragment).addAll((Collection) ((ResultModel) response.getResult()).getResultObject());
        } else {
            // On a non-200 status the message is read from the ResultModel result, not from the
            // response's error message.
            DialogUtils.showMessage(this.updateFragment.getContext(), ((ResultModel) response.getResult()).getMessage(), this.updateFragment.getString(R.string.action_ok));
        }
    }
}
