// Stand-in for MPAndroidChart (not served): turns touches on a chart into selections.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {
    protected final T mChart;
    protected final GestureDetector mGestureDetector;

    public ChartTouchListener(T chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only taps reach the chart here, while the library's bar and line listener also drags and
        // pinch-zooms.
        return mGestureDetector.onTouchEvent(event) || event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
