/*
 * Counts down the wait before an SMS resend. It runs 180 seconds, ticking once a second, and each
 * tick writes the remaining seconds plus " saniye" into the fragment's countdown text. On finish
 * it hides the timer view and calls updateRetryState with true.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.CountDownTimer;
import android.view.View;

import java.util.concurrent.TimeUnit;

final class ResendCountdownTimer extends CountDownTimer {
    final SmsConfirmationFragment fragment;

    ResendCountdownTimer(SmsConfirmationFragment fragment) {
        super(180000, 1000);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        SmsConfirmationFragment.getDownTimerView(fragment).setVisibility(View.GONE);
        SmsConfirmationFragment.updateRetryState(fragment, true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // Integer division truncates, so 179,400 ms left is shown as 179.
        SmsConfirmationFragment.getCountdownText(fragment).setText(millisUntilFinished / 1000 + " saniye");
    }
}
