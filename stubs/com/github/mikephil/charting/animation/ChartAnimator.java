// Stand-in for MPAndroidChart (not served): the stand-in charts do not animate, so both phases stay complete.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    /**
     * Both phases always return 1 here; MPAndroidChart's animator changes them while an animation
     * runs.
     */
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
