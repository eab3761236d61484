/*
 * Once the user has typed anything, calls the appointment-update fragment's applyFieldError for
 * its alt-tariff info field with false.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

class AltTarifeTextWatcher extends SimpleTextWatcher {
    final AppointmentUpdateFragment fragment;

    AltTarifeTextWatcher(AppointmentUpdateFragment AppointmentUpdateFragment2) {
        this.fragment = AppointmentUpdateFragment2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only non-empty text triggers the call, so clearing the field leaves the field's current
        // error state as it was.
        if (editable.toString().length() > 0) {
            AppointmentUpdateFragment AppointmentUpdateFragment2 = fragment;
            AppointmentUpdateFragment.applyFieldError(AppointmentUpdateFragment2, AppointmentUpdateFragment2.editTextAltTarifeInfo, false);
        }
    }
}
