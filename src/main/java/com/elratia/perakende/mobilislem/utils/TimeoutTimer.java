/*
 * Three-minute countdown that reports each one-second tick and the finish to an optional
 * TimeoutListener.
 */
package com.elratia.perakende.mobilislem.utils;

import android.os.CountDownTimer;

public final class TimeoutTimer extends CountDownTimer {
    private TimeoutListener listener;

    public TimeoutTimer(TimeoutListener counterCallBack) {
        super(3 * 60 * 1000, 1000); // 3 minutes, ticking every second
        this.listener = counterCallBack;
    }

    @Override
    public final void onFinish() {
        // A missing listener is skipped, and exceptions from onFinished are swallowed.
        try {
            if(listener != null)
                listener.onFinished();
        } catch(Exception e) {
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            if(listener != null)
                listener.onTick2(millisUntilFinished);
        } catch(Exception e) {
            // An exception from onTick2 stops the countdown, so onFinish is not called afterwards.
            cancel();
        }
    }

    public interface TimeoutListener {
        void onTick2(long millisUntilFinished);

        void onFinished();
    }
}
