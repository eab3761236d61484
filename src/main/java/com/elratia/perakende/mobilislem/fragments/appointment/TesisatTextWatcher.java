/*
 * Applies the same length rule to editTextTesisat of an AppointmentJetInfoFragment after each
 * edit. It toggles textViewTesisatValidation and the field highlight through applyFieldHighlight.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class TesisatTextWatcher extends SimpleTextWatcher {

    final AppointmentJetInfoFragment fragment;

    TesisatTextWatcher(AppointmentJetInfoFragment appointmentJetInfoFragment) {
        this.fragment = appointmentJetInfoFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Empty text is not flagged, and lengths 1 to 9 are. "12345" turns the message and
        // highlight on, while any length of 10 or more turns them off.
        if (text.length() > 0) {
            if (text.length() < 10) {
                this.fragment.textViewTesisatValidation.setVisibility(0);
                AppointmentJetInfoFragment.applyFieldHighlight(this.fragment, this.fragment.editTextTesisat, true);
                return;
            }
            this.fragment.textViewTesisatValidation.setVisibility(8);
            AppointmentJetInfoFragment.applyFieldHighlight(this.fragment, this.fragment.editTextTesisat, false);
            return;
        }
        this.fragment.textViewTesisatValidation.setVisibility(8);
        AppointmentJetInfoFragment.applyFieldHighlight(this.fragment, this.fragment.editTextTesisat, false);
    }
}
