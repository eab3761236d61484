/*
 * Each edit of the watched field is stored through setTckn and then checked by runTcknValidation.
 * Unlike the passport watcher, it has no focus check.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class PersonalInfoValidationTextWatcher extends SimpleTextWatcher {

    final AppointmentPersonalInfoFragment fragment;

    PersonalInfoValidationTextWatcher(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppointmentPersonalInfoFragment.setTckn(fragment, editable.toString());
        AppointmentPersonalInfoFragment.runTcknValidation(fragment);
    }
}
