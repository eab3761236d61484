/*
 * Switches AppointmentPersonalInfoFragment between the TC number input and the passport input when
 * the radio selection changes. Each of the two known buttons records the choice, shows one layout
 * and hides the other, empties both text fields and their stored values, and calls the
 * clear...Valid helper for the chosen input. Any other id leaves everything unchanged except the
 * continue button, which is refreshed after every change.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class TcPassportRadioListener implements RadioGroup.OnCheckedChangeListener {

    final AppointmentPersonalInfoFragment fragment;

    TcPassportRadioListener(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.tc_vatandasi:
                AppointmentPersonalInfoFragment.setTcknSelected(fragment, true);
                fragment.layoutTcNo.setVisibility(View.VISIBLE);
                fragment.layoutPasaportNo.setVisibility(View.GONE);
                // Both inputs are emptied on either choice, so text typed under the other option
                // does not carry over to the new one.
                fragment.editTextPasaport.setText("");
                AppointmentPersonalInfoFragment.setPassport(fragment, "");
                fragment.etTckn.setText("");
                AppointmentPersonalInfoFragment.setTckn(fragment, "");
                AppointmentPersonalInfoFragment.clearTcknValid(fragment);
                break;
            case R.id.tc_vatandasi_degil:
                AppointmentPersonalInfoFragment.setTcknSelected(fragment, false);
                fragment.layoutTcNo.setVisibility(View.GONE);
                fragment.layoutPasaportNo.setVisibility(View.VISIBLE);
                fragment.editTextPasaport.setText("");
                AppointmentPersonalInfoFragment.setPassport(fragment, "");
                fragment.etTckn.setText("");
                AppointmentPersonalInfoFragment.setTckn(fragment, "");
                AppointmentPersonalInfoFragment.clearPassportValid(fragment);
                break;
        }
        // Runs after the switch, so the continue button state is worked out from the already
        // cleared fields.
        AppointmentPersonalInfoFragment.refreshContinueButton(fragment);
    }
}
