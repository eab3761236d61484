/*
 * Closes the cancel flow on click. It posts a sticky AppointmentSuccessCloseEvent, so subscribers
 * that register later still get it, then pops the fragment off the main activity's stack.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import events.AppointmentSuccessCloseEvent;

final class CancelConfirmClickListener implements View.OnClickListener {

    final AppointmentCancelFragment fragment;

    CancelConfirmClickListener(AppointmentCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().postSticky(new AppointmentSuccessCloseEvent());
        fragment.getMainActivity().popFragment(true);
    }
}
