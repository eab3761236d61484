package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attached to the discharge pager, so steps change only through the DischargeRequestPresenter methods.
 */
public final class TouchConsumeListener implements View.OnTouchListener {
    // Consumes every touch so the pager cannot be swiped by hand.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int firstTab = DischargeApplicationFragment.FIRST_TAB;
        return true;
    }
}
