/*
 * Click handler whose action is fixed at construction by an int code: 0 resends the SMS code, 1
 * shows an AppointmentHourDialogFragment, and any other value submits the password.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

public final class SmsConfirmationActionListener implements View.OnClickListener {
    public final int actionType;
    public final SMSConfirmationFragment fragment;

    public SmsConfirmationActionListener(SMSConfirmationFragment smsConfirmationFragment, int i) {
        this.actionType = i;
        this.fragment = smsConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.fragment.resendSmsCode();
                return;
            case 1:
                // The dialog is shown with an empty tag through the activity's support fragment
                // manager.
                new AppointmentHourDialogFragment().show(this.fragment.getActivity().getSupportFragmentManager(), "");
                return;
            default:
                this.fragment.submitPassword();
                return;
        }
    }
}
