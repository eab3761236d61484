/*
 * Validates the length of the DASK number field of an AppointmentUpdateFragment after each edit.
 * It shows or hides textViewDaskNumberValidation together with the field's error styling from
 * applyFieldError.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class DaskNumberTextWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;

    DaskNumberTextWatcher(AppointmentUpdateFragment appointmentUpdateFragment) {
        this.fragment = appointmentUpdateFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text is not flagged, so clearing the field removes the message instead of showing
        // it.
        if (!text.equals("")) {
            // Only lengths above six pass. "123456" shows the error and "1234567" clears it; there
            // is no upper limit.
            if (text.length() > 6) {
                this.fragment.textViewDaskNumberValidation.setVisibility(8);
                AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.editTextDaskNumber, false);
                return;
            }
            this.fragment.textViewDaskNumberValidation.setVisibility(0);
            AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.editTextDaskNumber, true);
            return;
        }
        this.fragment.textViewDaskNumberValidation.setVisibility(8);
        AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.editTextDaskNumber, false);
    }
}
