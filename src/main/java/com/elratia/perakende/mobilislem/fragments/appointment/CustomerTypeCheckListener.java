/*
 * Switches an AppointmentJetInfoFragment between its personal-owner and corporate-owner inputs
 * when the owner-type radio selection changes. It sets the fragment's isPersonalOwner flag, shows
 * one owner layout (0 is VISIBLE) and hides the other (8 is GONE). It then calls clearOwnerFields,
 * so values typed under one type do not carry over to the other.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

final class CustomerTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final AppointmentJetInfoFragment fragment;

    CustomerTypeCheckListener(AppointmentJetInfoFragment appointmentJetInfoFragment) {
        this.fragment = appointmentJetInfoFragment;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.ozelradioButton:
                this.fragment.isPersonalOwner = true;
                this.fragment.l_ozelKisiB.setVisibility(0);
                this.fragment.l_tuzelKisiB.setVisibility(8);
                this.fragment.clearOwnerFields();
                return;
            case R.id.tuzelradioButton2:
                this.fragment.isPersonalOwner = false;
                this.fragment.l_tuzelKisiB.setVisibility(0);
                this.fragment.l_ozelKisiB.setVisibility(8);
                this.fragment.clearOwnerFields();
                return;
            // A checked id other than the two known buttons leaves the flag, the layouts and the
            // fields unchanged.
            default:
                return;
        }
    }
}
