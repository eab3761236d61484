/*
 * Text watcher that rechecks the DASK number after every edit and shows or hides its message and
 * field highlight together.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

/**
 * The DASK policy number on the fast-subscription form: it needs more than six characters, an
 * empty field is not flagged.
 */
final class DaskNumberWatcher extends SimpleTextWatcher {

    final AppointmentJetInfoFragment fragment;

    DaskNumberWatcher(AppointmentJetInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Worked case: "123456" (six characters) is flagged, while "1234567" clears, and so does
        // the empty string.
        if (!text.equals("") && text.length() <= 6) {
            fragment.textViewDaskNumberValidation.setVisibility(View.VISIBLE);
            // Message and highlight are set in the same branch, so the two never disagree.
            AppointmentJetInfoFragment.applyFieldHighlight(fragment, fragment.editTextDaskNumber, true);
            return;
        }
        fragment.textViewDaskNumberValidation.setVisibility(View.GONE);
        AppointmentJetInfoFragment.applyFieldHighlight(fragment, fragment.editTextDaskNumber, false);
    }
}
