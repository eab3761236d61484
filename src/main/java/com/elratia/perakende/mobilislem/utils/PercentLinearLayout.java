/*
 * A LinearLayout that lets children size themselves as a fraction of it. Before each measure pass,
 * onMeasure writes each child's share into that child's height or width, and then the normal
 * LinearLayout measuring runs. The generateLayoutParams and checkLayoutParams overrides make every
 * child carry the nested LayoutParams, so each child has a PercentLayoutInfo to read.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout whose children may take a share of its size: a child's heightPercent or
 * widthPercent (0 to 1; negative = unset) replaces that child's height or width at measure time.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These sizes come from the specs the parent passed in, so a share is taken of the space
        // offered, padding included.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // LayoutParams here is the nested class, not LinearLayout.LayoutParams. Children with
            // any other params keep their own sizes.
            if (child.getLayoutParams() instanceof LayoutParams) {
                final PercentLayoutInfo info = ((LayoutParams) child.getLayoutParams()).getPercentLayoutInfo();
                // When the mode is UNSPECIFIED the spec's size gives no bound, so the share is
                // skipped and the child keeps its set height.
                if (info.heightPercent >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    // The cast truncates: a height of 1000 with heightPercent 0.333 gives 333. The
                    // value is written into the child's params and stays there until the next
                    // measure.
                    child.getLayoutParams().height = (int) (height * info.heightPercent);
                }
                if (info.widthPercent >= 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                    child.getLayoutParams().width = (int) (width * info.widthPercent);
                }
            }
        }
        // The superclass must run after the loop so it measures the children with the sizes just
        // written.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false for other params makes the framework convert them through
        // generateLayoutParams(p) when the child is added.
        return p instanceof LayoutParams;
    }

    /**
     * The shares of the parent's size a child takes.
     */
    public static class PercentLayoutInfo {
        /**
         * -1 means unset; a value of 0 or more is used as the share.
         */
        public float widthPercent = -1f;
        public float heightPercent = -1f;
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        private final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }
}
