package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

final class PersonalInfoTextWatcher extends AppointmentPersonalInfoFragment.SimpleTextWatcher {

    final AppointmentPersonalInfoFragment fragment;

    PersonalInfoTextWatcher(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The name is stored first so validateNameSurname checks the text just typed, on every
        // change.
        AppointmentPersonalInfoFragment.setNameSurname(fragment, editable.toString());
        AppointmentPersonalInfoFragment.validateNameSurname(fragment);
    }
}
