/*
 * Horizontal LinearLayoutManager that rescales every visible card after each layout pass and each
 * horizontal scroll, based on its distance from the middle of the list.
 */
package com.elratia.perakende.mobilislem.customviews;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal card list whose card in the middle is shown at full size; cards shrink the further
 * they are from the middle, down to 85% at the edges.
 */
public class ZoomCenterCardLayoutManager extends LinearLayoutManager {

    private static final float SHRINK_AMOUNT = 0.15f;
    /**
     * The shrink reaches its full 15% at 90% of the half-width from the middle; cards farther out
     * stay at 85%.
     */
    private static final float SHRINK_DISTANCE = 0.9f;

    public ZoomCenterCardLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs after the scroll, so it uses the children's new positions.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float midpoint = getWidth() / 2f;
        float shrinkEnd = SHRINK_DISTANCE * midpoint;
        // Before the list is measured the width is 0, so there is nothing to scale and the
        // division below would be by zero.
        if (shrinkEnd <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(shrinkEnd, Math.abs(midpoint - childMidpoint));
            // Width 1000 gives midpoint 500 and shrinkEnd 450. A card centred at 500 keeps scale
            // 1; one at 275 is 225 away and gets 1 - 0.15 × 0.5 = 0.925; one at 50 or beyond gets
            // 0.85.
            float scale = 1f - SHRINK_AMOUNT * distance / shrinkEnd;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
