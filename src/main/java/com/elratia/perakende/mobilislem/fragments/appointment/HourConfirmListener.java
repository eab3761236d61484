/*
 * Confirm button of the hour bottom sheet: posts HourSelectedEvent2 with the selected id, section,
 * text and SAP value on the sheet's injected bus, then dismisses the sheet. The values are
 * whatever the preselection or the last settled scroll stored.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import events.HourSelectedEvent2;

final class HourConfirmListener implements View.OnClickListener {

    final AppointmentHourDialogFragment2 hourDialog;

    HourConfirmListener(AppointmentHourDialogFragment2 hourDialog) {
        this.hourDialog = hourDialog;
    }

    @Override
    public final void onClick(View view) {
        AppointmentHourDialogFragment2 hourDialog = this.hourDialog;
        hourDialog.mBus.post(new HourSelectedEvent2(AppointmentHourDialogFragment2.getSelectedId(hourDialog), AppointmentHourDialogFragment2.getSelectedSection(this.hourDialog), AppointmentHourDialogFragment2.getSelectedText(this.hourDialog), AppointmentHourDialogFragment2.getSelectedSapValue(this.hourDialog)));
        this.hourDialog.dismiss();
    }
}
