/*
 * Stores the name-and-surname text in the fragment after each change and validates it at once.
 * Unlike the passport watcher, it does this regardless of focus.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class PersonalInfoTextWatcher extends SimpleTextWatcher {

    final AppointmentPersonalInfoFragment fragment;

    PersonalInfoTextWatcher(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppointmentPersonalInfoFragment.setNameSurname(fragment, editable.toString());
        AppointmentPersonalInfoFragment.validateNameSurname(fragment);
    }
}
