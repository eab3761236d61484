/*
 * Each click creates a new AppointmentHourDialogFragment and shows it with an empty tag; the owner
 * must be attached to an activity.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class OpenHourDialogListener implements View.OnClickListener {
    final SmsConfirmationFragment owner;

    OpenHourDialogListener(SmsConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AppointmentHourDialogFragment().show(owner.getActivity().getSupportFragmentManager(), "");
    }
}
