/*
 * Drives the details fragment's progress overlay and outcome handling for one network request. The
 * overlay is shown when the request starts and hidden on finish, on failure and on each result. A
 * 200 result appends the returned collection to the fragment's available times. Every other
 * outcome shows a message dialog: transport failures and error results get a close button, and a
 * non-200 result gets an OK button.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.Collection;

import app.network.RequestCallback;

final class AppointmentDetailsCallback implements RequestCallback {

    final AppointmentDetailsFragment detailsFragment;

    AppointmentDetailsCallback(AppointmentDetailsFragment detailsFragment) {
        this.detailsFragment = detailsFragment;
    }

    @Override
    public final void onRequestStart() {
        this.detailsFragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestFinish() {
        this.detailsFragment.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onError(Throwable th) {
        this.detailsFragment.progressLayout.setVisibility(View.GONE);
        // Transport failures show a generic unexpected-error text; nothing from the throwable
        // reaches the user.
        DialogUtils.showMessage(this.detailsFragment.getContext(), this.detailsFragment.getActivity().getString(R.string.unexpected_error), this.detailsFragment.getString(R.string.action_close));
    }

    @Override
    public final boolean isActive() {
        return this.detailsFragment.isAdded();
    }

    @Override
    public final void onErrorResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        this.detailsFragment.progressLayout.setVisibility(View.GONE);
        DialogUtils.showMessage(this.detailsFragment.getContext(), response.getErrorMessage(), this.detailsFragment.getString(R.string.action_close));
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        this.detailsFragment.progressLayout.setVisibility(View.GONE);
        if (response.getStatusCode() == 200) {
            // The result object is cast to a Collection without checks and appended with addAll,
            // not swapped in, so times added by earlier calls stay in the list.
            AppointmentDetailsFragment.getAvailableTimes(this.detailsFragment).addAll((Collection) ((ResultModel) response.getResult()).getResultObject());
        } else {
            // For a non-200 status the text comes from the ResultModel's message, not from
            // getErrorMessage, so the result is cast to ResultModel on this path as well.
            DialogUtils.showMessage(this.detailsFragment.getContext(), ((ResultModel) response.getResult()).getMessage(), this.detailsFragment.getString(R.string.action_ok));
        }
    }
}
