/*
 * Handles the cancel-appointment response for AppointmentCancelFragment. On status 200, if the
 * appointment's fast-subscription rules are met, it starts a fast-subscription update with
 * transaction mode "D". Otherwise it posts a sticky AppointmentSuccessCloseEvent and pops the
 * fragment. Other statuses and errors show a one-button message, and progress visibility follows
 * onRequestStart and onRequestFinish.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.AppointmentCreateUpdateFastSubsriptionRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import events.AppointmentSuccessCloseEvent;
import app.network.RequestCallback;

final class CancelAppointmentCallback implements RequestCallback {

    final AppointmentCancelFragment fragment;

    CancelAppointmentCallback(AppointmentCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable t) {
        // Hidden here as well as in onRequestFinish, so a thrown error does not leave the spinner
        // showing.
        fragment.progressLayout.setVisibility(View.GONE);
        DialogUtils.showMessage(fragment.getContext(),
                fragment.getActivity().getString(R.string.unexpected_error),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onErrorResult(Object modelObject) {
        // Unlike onError, this leaves hiding the progress to onRequestFinish.
        ResponseModel errorModel = (ResponseModel) modelObject;
        DialogUtils.showMessage(fragment.getContext(), errorModel.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        fragment.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Object modelObject) {
        ResponseModel resultModel = (ResponseModel) modelObject;
        if (resultModel.getStatusCode() == 200) {
            // The cancellation is passed on to the fast-subscription record only when its rules
            // are met. In that case FastSubscriptionUpdateCallback posts the close event and pops
            // the fragment instead of this branch.
            if (fragment.appointment.getIsFastSubsRulesOk()) {
                AppointmentCreateUpdateFastSubsriptionRequestModel requestModel =
                        new AppointmentCreateUpdateFastSubsriptionRequestModel();
                requestModel.setAppointmentId(fragment.appointment.getAppointmentId());
                requestModel.setTransactionMode("D");
                // The fragment's appointmentNumber is sent in the citizen-number field of the
                // request.
                requestModel.setCustomerCitizenNumber(fragment.appointmentNumber);
                fragment.appointmentService.createUpdateActivityFastSubscription(requestModel, new FastSubscriptionUpdateCallback(fragment));
            } else {
                // Posted sticky, so a subscriber that registers after this point still receives
                // the close event.
                EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
                fragment.getMainActivity().popFragment(true);
            }
        } else {
            DialogUtils.showMessage(fragment.getContext(), ((ResultModel) resultModel.getResult()).getMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }
}
