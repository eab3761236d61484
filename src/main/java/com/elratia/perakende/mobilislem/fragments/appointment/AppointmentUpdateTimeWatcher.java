/*
 * Watches the update screen's time field and calls applyFieldError with false for that field. It
 * acts only on non-empty text, so emptying the field does not set the error again from here.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class AppointmentUpdateTimeWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment updateFragment;

    AppointmentUpdateTimeWatcher(AppointmentUpdateFragment updateFragment) {
        this.updateFragment = updateFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clear the time field error once a value is entered
        if (editable.toString().length() > 0) {
            AppointmentUpdateFragment.applyFieldError(this.updateFragment, this.updateFragment.editTextTimeInfo, false);
        }
    }
}
