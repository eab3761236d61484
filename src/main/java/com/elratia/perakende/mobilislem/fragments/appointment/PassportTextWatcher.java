/*
 * Copies each edit of the passport field into the fragment. It validates only while that field has
 * focus, so text set while another field is focused is stored but not checked.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class PassportTextWatcher extends SimpleTextWatcher {
    final AppointmentPersonalInfoFragment fragment;

    PassportTextWatcher(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppointmentPersonalInfoFragment.setPassport(fragment, editable.toString());
        if (fragment.editTextPasaport.hasFocus())
            AppointmentPersonalInfoFragment.validatePassport(fragment);
    }
}
