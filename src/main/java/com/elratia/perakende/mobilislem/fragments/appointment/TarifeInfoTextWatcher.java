/*
 * Removes the error styling from the editTextTarifeInfo field of an AppointmentUpdateFragment as
 * soon as it holds any text.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class TarifeInfoTextWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;

    TarifeInfoTextWatcher(AppointmentUpdateFragment appointmentUpdateFragment) {
        this.fragment = appointmentUpdateFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This watcher only clears the error. Emptying the field leaves the current styling as it
        // is.
        if (editable.toString().length() > 0) {
            AppointmentUpdateFragment.applyFieldError(fragment, this.fragment.editTextTarifeInfo, false);
        }
    }
}
