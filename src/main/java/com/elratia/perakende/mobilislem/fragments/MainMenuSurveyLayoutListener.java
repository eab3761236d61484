/*
 * Places fab_customer_survey relative to btnOther once layout is done. On the first global layout
 * pass it unregisters itself, stores btnOther's on-screen y in reservedCounter1, and gives the
 * button a 100dp-square RelativeLayout box aligned to the parent's right edge.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.content.res.Resources;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

final class MainMenuSurveyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainMenuFragment fragment;

    MainMenuSurveyLayoutListener(MainMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first makes this run only once, instead of resetting the button on
        // every later layout pass.
        this.fragment.btnOther.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final int[] coords = new int[2];
        this.fragment.btnOther.getLocationOnScreen(coords);
        this.fragment.reservedCounter1 = coords[1];
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (100 * Resources.getSystem().getDisplayMetrics().density), (int) (100 * Resources.getSystem().getDisplayMetrics().density));
        // For example, with btnOther at y 900, reservedCounter2 of 100 and density 2.0, the box is
        // 200 px and the top margin is 900 - 100 - 100 = 700.
        layoutParams.topMargin = this.fragment.reservedCounter1 - this.fragment.reservedCounter2 - (int) (100 * Resources.getSystem().getDisplayMetrics().density) / 2;
        layoutParams.rightMargin = 50;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.fragment.fab_customer_survey.setLayoutParams(layoutParams);
    }
}
