/*
 * Text watcher that rechecks editTextTesisat after every edit and switches its message and error
 * style together.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

/**
 * The installation number on the update form: fewer than ten characters is flagged, an empty
 * field is not.
 */
final class MeterNumberWatcher extends SimpleTextWatcher {

    final AppointmentUpdateFragment fragment;

    MeterNumberWatcher(AppointmentUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Worked case: nine characters are flagged and ten clear. An empty field also clears,
        // including when NumberTypeCheckListener empties it.
        if (text.length() > 0 && text.length() < 10) {
            fragment.textViewTesisatValidation.setVisibility(View.VISIBLE);
            AppointmentUpdateFragment.applyFieldError(fragment, fragment.editTextTesisat, true);
            return;
        }
        // Only length is checked here; letters count the same as digits.
        fragment.textViewTesisatValidation.setVisibility(View.GONE);
        AppointmentUpdateFragment.applyFieldError(fragment, fragment.editTextTesisat, false);
    }
}
