// Stand-in for MPAndroidChart (not served): a tap on a bar or line chart selects the value nearest in x.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Only x is used, and a tap always selects. The library looks up the highlight from both
        // coordinates and skips it when highlight per tap is off.
        mChart.highlightAt(e.getX());
        return true;
    }
}
