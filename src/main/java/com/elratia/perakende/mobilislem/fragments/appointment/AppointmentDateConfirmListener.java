/*
 * Parses the time currently chosen in the hour dialog with the supplied format, posts the
 * resulting date on the dialog's event bus as an HourSelectedEvent, then closes the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import events.HourSelectedEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class AppointmentDateConfirmListener implements View.OnClickListener {

    final AppointmentHourDialogFragment hourDialog;

    final DateFormat dateFormat;

    AppointmentDateConfirmListener(AppointmentHourDialogFragment hourDialog, SimpleDateFormat simpleDateFormat) {
        this.hourDialog = hourDialog;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final void onClick(View view) {
        // If parsing fails, only the stack trace is printed: no event is posted, and the dialog
        // stays open because dismiss comes after the post inside the try.
        try {
            AppointmentHourDialogFragment hourDialog = this.hourDialog;
            hourDialog.mBus.post(new HourSelectedEvent(this.dateFormat.parse(AppointmentHourDialogFragment.getSelectedTime(hourDialog))));
            hourDialog.dismiss();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
