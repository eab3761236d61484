/*
 * Countdown that runs for three minutes (180000 ms) in one-second ticks for
 * OtherDeviceSMSConfirmationFragment. While it runs it shows the remaining seconds and hides the
 * resend control, and it swaps the two back when it ends.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.CountDownTimer;
import android.view.View;

final class OtherDeviceResendTimer extends CountDownTimer {
    final OtherDeviceSMSConfirmationFragment OtherDeviceSMSConfirmationFragment;

    OtherDeviceResendTimer(OtherDeviceSMSConfirmationFragment OtherDeviceSMSConfirmationFragment) {
        super(180000, 1000);
        this.OtherDeviceSMSConfirmationFragment = OtherDeviceSMSConfirmationFragment;
    }

    @Override
    public final void onFinish() {
        this.OtherDeviceSMSConfirmationFragment.vResendCode.setVisibility(View.VISIBLE);
        this.OtherDeviceSMSConfirmationFragment.vTimerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long j) {
        // Each tick changes a view only when it is in the wrong state. A timer layout that is
        // GONE, as onFinish leaves it, is not made visible by the second check.
        if (this.OtherDeviceSMSConfirmationFragment.vResendCode.getVisibility() == View.VISIBLE) {
            this.OtherDeviceSMSConfirmationFragment.vResendCode.setVisibility(View.INVISIBLE);
        }
        if (this.OtherDeviceSMSConfirmationFragment.vTimerLayout.getVisibility() == View.INVISIBLE) {
            this.OtherDeviceSMSConfirmationFragment.vTimerLayout.setVisibility(View.VISIBLE);
        }
        // The seconds are whole numbers from integer division, so 179500 ms left shows '179
        // saniye'.
        this.OtherDeviceSMSConfirmationFragment.vTimer.setText((j / 1000) + " saniye");
    }
}
