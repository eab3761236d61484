/*
 * Draws pie chart slices with the plain PieChartRenderer behavior, since no drawing method is
 * overridden.
 */
package com.elratia.perakende.mobilislem.utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The renderer of the profile screen's survey pie chart: the chart's slices, drawn as a full pie.
 */
public class CustomPieChartRenderer extends PieChartRenderer {

    /**
     * The chart, animator and viewport handler are passed unchanged to PieChartRenderer.
     */
    public CustomPieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
