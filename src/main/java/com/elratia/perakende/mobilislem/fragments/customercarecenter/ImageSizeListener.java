package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

final class ImageSizeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final DateTimeSelectionFragment myFragment;

    ImageSizeListener(DateTimeSelectionFragment fragment)
    {
        myFragment = fragment;
    }

    /**
     * Runs on every global layout pass. It sets the cover flow to full width (-1 is MATCH_PARENT)
     * and to the current height of the select image; new params ask for another layout pass, so
     * they are set only when that height changed.
     */
    public final void onGlobalLayout() {
        FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(-1, DateTimeSelectionFragment.getSelectImage(myFragment).getHeight());
        if (DateTimeSelectionFragment.getCoverFlow(myFragment).getLayoutParams() == null || DateTimeSelectionFragment.getCoverFlow(myFragment).getLayoutParams().height != params.height)
            DateTimeSelectionFragment.getCoverFlow(myFragment).setLayoutParams(params);
    }
}
