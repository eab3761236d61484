/*
 * On click, starts cancelling the fragment's appointment by its id. CancelAppointmentCallback
 * handles the response and any follow-up update.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

final class CancelAppointmentClickListener implements View.OnClickListener {

    final AppointmentCancelFragment fragment;

    CancelAppointmentClickListener(AppointmentCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.appointmentService.cancelAppointment(fragment.appointment.getAppointmentId(), new CancelAppointmentCallback(fragment));
    }
}
