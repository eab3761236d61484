/*
 * Sends a tap to one of two actions on OtherDeviceSMSConfirmationFragment; the action code given
 * at construction picks which one.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

public final class OtherDeviceConfirmClickListener implements View.OnClickListener {
    public final OtherDeviceSMSConfirmationFragment fragment;
    public final int action;

    public OtherDeviceConfirmClickListener(OtherDeviceSMSConfirmationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 resends the SMS code. Every other value, negative ones included, submits the
        // entered code.
        switch (action) {
            case 0:
                fragment.resendSmsCode();
                break;
            default:
                fragment.submitSmsCode();
                break;
        }

    }
}
