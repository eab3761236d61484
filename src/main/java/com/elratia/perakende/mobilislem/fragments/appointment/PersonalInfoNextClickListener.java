/*
 * Passes any click on the view it is attached to on to AppointmentPersonalInfoFragment's
 * presenter, cast to AppointmentPersonalInfoPresenter, by calling onPrimaryAction.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

final class PersonalInfoNextClickListener implements View.OnClickListener {

    final AppointmentPersonalInfoFragment fragment;

    PersonalInfoNextClickListener(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((AppointmentPersonalInfoPresenter) AppointmentPersonalInfoFragment.getPresenter(fragment)).onPrimaryAction();
    }
}
