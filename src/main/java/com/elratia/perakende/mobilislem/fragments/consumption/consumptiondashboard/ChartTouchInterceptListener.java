/*
 * Wraps the chart library's own touch listener. On each touch it first stops the parent from
 * stealing the gesture, then passes the event on, and the wrapped listener decides whether it was
 * consumed.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.listener.ChartTouchListener;

final class ChartTouchInterceptListener implements View.OnTouchListener {

    /**
     * The chart's own touch handler. Every event is forwarded to it.
     */
    final ChartTouchListener touchListener;

    ChartTouchInterceptListener(ChartTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // keep the parent from intercepting the chart's touch events
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // forward event
        return touchListener.onTouch(v, event);
    }
}
