/*
 * Radio group listener for AppointmentUpdateFragment. It records the chosen number type in
 * isInstallationSelected and makes the matching field the only one shown and checked.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

/**
 * Meter number or installation number on the update form: the chosen one is shown, the other is
 * hidden, emptied and cleared of its error.
 */
final class NumberTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AppointmentUpdateFragment fragment;

    NumberTypeCheckListener(AppointmentUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any other id, such as -1 when the group is cleared, leaves the form untouched.
        switch (id) {
            case R.id.sayacNumberRadioButton:
                fragment.isInstallationSelected = false;
                fragment.layoutFieldSayac.setVisibility(View.VISIBLE);
                fragment.layoutFieldTesisat.setVisibility(View.GONE);
                // The field is emptied before its message and error are cleared, so they end
                // hidden whatever a text watcher does on that change.
                fragment.editTextTesisat.setText("");
                fragment.textViewTesisatValidation.setVisibility(View.GONE);
                AppointmentUpdateFragment.applyFieldError(fragment, fragment.editTextTesisat, false);
                return;
            case R.id.tesisatNumberRadioButton:
                fragment.isInstallationSelected = true;
                fragment.layoutFieldSayac.setVisibility(View.GONE);
                fragment.layoutFieldTesisat.setVisibility(View.VISIBLE);
                // Same order as above, mirrored: the hidden meter field loses its text first, then
                // its message and error.
                fragment.editTextSayac.setText("");
                fragment.textViewSayacValidation.setVisibility(View.GONE);
                AppointmentUpdateFragment.applyFieldError(fragment, fragment.editTextSayac, false);
                return;
            default:
                return;
        }
    }
}
