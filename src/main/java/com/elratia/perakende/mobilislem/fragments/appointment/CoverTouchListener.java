/*
 * Touch listener on the transparent cover over the Huawei map. It switches scrollView2's
 * interception off while a gesture starts and back on as the gesture moves or ends.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.MotionEvent;
import android.view.View;

/**
 * The transparent image over the Huawei map: on ACTION_DOWN the scroll view is told not to take the
 * gesture and the event is not consumed; MOVE and UP hand intercepting back and are consumed.
 */
final class CoverTouchListener implements View.OnTouchListener {
    final AppointmentPointFragment_Huawei fragment;

    CoverTouchListener(AppointmentPointFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            fragment.scrollView2.requestDisallowInterceptTouchEvent(true);
            // Not consumed, so the down event goes on to normal dispatch.
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.scrollView2.requestDisallowInterceptTouchEvent(false);
            return true;
        }
        // Other actions, such as ACTION_CANCEL, change nothing and are not consumed.
        return false;
    }
}
