/*
 * Ends the cancel flow after the fast-subscription update. A success, an error result and a thrown
 * error each post a sticky AppointmentSuccessCloseEvent and pop the fragment, so the user leaves
 * the screen whatever the update's outcome. By the time this runs the cancellation has already
 * succeeded, because CancelAppointmentCallback starts the update only after a 200 response.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import org.greenrobot.eventbus.EventBus;

import events.AppointmentSuccessCloseEvent;
import app.network.RequestCallback;

final class FastSubscriptionUpdateCallback implements RequestCallback {
    final AppointmentCancelFragment fragment;

    FastSubscriptionUpdateCallback(AppointmentCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
        fragment.getMainActivity().popFragment(true);
    }

    @Override
    public void onErrorResult(Object modelObject) {
        ResponseModel response = (ResponseModel) modelObject;
        fragment.progressLayout.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
        fragment.getMainActivity().popFragment(true);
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
        ResponseModel response = (ResponseModel) modelObject;
        EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
        fragment.getMainActivity().popFragment(true);
    }
}
