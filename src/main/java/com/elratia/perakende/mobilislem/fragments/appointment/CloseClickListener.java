/*
 * Closes an appointment address fragment by calling popFragment(true) on its main activity.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AppointmentAddressFragment fragment;

    CloseClickListener(AppointmentAddressFragment main) {
        this.fragment = main;
    }

    @Override
    public void onClick(View v) {
        fragment.getMainActivity().popFragment(true);
    }
}
