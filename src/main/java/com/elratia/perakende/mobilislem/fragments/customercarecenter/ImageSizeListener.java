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
     * and to the current height of the select image.
     */
    public final void onGlobalLayout() {
        FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(-1, DateTimeSelectionFragment.getSelectImage(myFragment).getHeight());
        DateTimeSelectionFragment.getCoverFlow(myFragment).setLayoutParams(params);
    }
}
