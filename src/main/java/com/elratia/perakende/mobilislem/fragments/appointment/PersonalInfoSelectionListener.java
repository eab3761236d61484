/*
 * Receives the phone field's value from the phone format watcher. It stores the text without the
 * mask and then reruns the phone validation, so validation sees the unmasked number.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import phoneformat.PhoneNumberFormatWatcher;

final class PersonalInfoSelectionListener implements PhoneNumberFormatWatcher.ValueListener {

    final AppointmentPersonalInfoFragment fragment;

    PersonalInfoSelectionListener(AppointmentPersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(String textWithoutMask, String textWithMask, boolean saved) {
        AppointmentPersonalInfoFragment.setPhone(fragment, textWithoutMask);
        AppointmentPersonalInfoFragment.runPhoneValidation(fragment);
    }
}
