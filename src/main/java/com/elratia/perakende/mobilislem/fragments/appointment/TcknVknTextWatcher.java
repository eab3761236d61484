/*
 * Checks the length of the tuzelKisiTc field of an AppointmentUpdateFragment after each edit. It
 * shows or hides tcknVknErrorTv together with the field's error styling from applyFieldError.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class TcknVknTextWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;

    TcknVknTextWatcher(AppointmentUpdateFragment appointmentUpdateFragment) {
        this.fragment = appointmentUpdateFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text is not flagged, 1 to 9 characters is an error, and 10 or more passes. For
        // example "123456789" shows the error and "1234567890" clears it; no upper bound is
        // checked.
        if (text.length() > 0) {
            if (text.length() < 10) {
                this.fragment.tcknVknErrorTv.setVisibility(0);
                AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.tuzelKisiTc, true);
                return;
            }
            AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.tuzelKisiTc, false);
            this.fragment.tcknVknErrorTv.setVisibility(8);
            return;
        }
        AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.tuzelKisiTc, false);
        this.fragment.tcknVknErrorTv.setVisibility(8);
    }
}
