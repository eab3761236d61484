/*
 * Three-minute countdown (180000 ms, ticking every 1000 ms) for SMSConfirmationFragment. While it
 * runs, it hides the resend-code view and shows the remaining seconds. When it ends, it shows the
 * resend view again and removes the timer layout.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.CountDownTimer;
import android.view.View;

final class SmsConfirmationResendTimer extends CountDownTimer {
    final SMSConfirmationFragment SMSConfirmationFragment;

    SmsConfirmationResendTimer(SMSConfirmationFragment SMSConfirmationFragment) {
        super(180000, 1000);
        this.SMSConfirmationFragment = SMSConfirmationFragment;
    }

    @Override
    public final void onFinish() {
        this.SMSConfirmationFragment.vResendCode.setVisibility(View.VISIBLE);
        this.SMSConfirmationFragment.vTimerLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long j) {
        if (this.SMSConfirmationFragment.vResendCode.getVisibility() == View.VISIBLE) {
            this.SMSConfirmationFragment.vResendCode.setVisibility(View.INVISIBLE);
        }
        // Only INVISIBLE is turned back to VISIBLE, so a layout left GONE by onFinish stays hidden
        // under this check.
        if (this.SMSConfirmationFragment.vTimerLayout.getVisibility() == View.INVISIBLE) {
            this.SMSConfirmationFragment.vTimerLayout.setVisibility(View.VISIBLE);
        }
        this.SMSConfirmationFragment.vTimer.setText((j / 1000) + " saniye");
    }
}
