/*
 * Opens AppointmentHourDialogFragment with an empty tag when the password period field is tapped.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

import com.elratia.perakende.mobilislem.fragments.AppointmentHourDialogFragment;

final class PeriodPickerClickListener implements View.OnClickListener {
    private final ChangePasswordFragment fragment;

    PeriodPickerClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int defaultPosition = ChangePasswordFragment.DEFAULT_POSITION;
        // Nothing is read back here; ChangePasswordFragment gets a period only through its
        // PeriodSelectedEvent subscriber.
        new AppointmentHourDialogFragment().show(fragment.getActivity().getSupportFragmentManager(), "");
    }
}
