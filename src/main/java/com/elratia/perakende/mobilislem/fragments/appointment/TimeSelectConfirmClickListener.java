/*
 * Publishes the chosen day on the dialog's injected bus as a DateSelectedEvent, then dismisses the
 * dialog. If no date is selected, the click does nothing and the dialog stays open.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import events.DateSelectedEvent;

final class TimeSelectConfirmClickListener implements View.OnClickListener {

    final AppointmentDateDialogFragment dialog;

    TimeSelectConfirmClickListener(AppointmentDateDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AppointmentDateDialogFragment.getSelectedDate(dialog) != null) {
            dialog.mBus.post(new DateSelectedEvent(AppointmentDateDialogFragment.getSelectedDate(dialog)));
            dialog.dismiss();
        }
    }
}
