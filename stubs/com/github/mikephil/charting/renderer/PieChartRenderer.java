// Stand-in for MPAndroidChart (not served): draws the slices of a pie chart, its hole, and the entry labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        RectF box = mChart.getCircleBox();
        float angle = mChart.getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : set.getEntryForIndex(i).getY() / sum * 360f * mAnimator.getPhaseY();
            mRenderPaint.setColor(set.getColor(i));
            c.drawArc(box, angle, sweep, true, mRenderPaint);
            angle += sweep;
        }
        float hole = mChart.getHoleRadius();
        if (hole > 0f) {
            mRenderPaint.setColor(Color.WHITE);
            c.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * hole / 100f, mRenderPaint);
        }
    }

    /** Writes each entry label in the middle of its slice when entry labels are on. */
    @Override
    public void drawValues(Canvas c) {
        // Data set values are never written here, whatever isDrawValuesEnabled says. The library's
        // renderer writes them next to the entry labels when they are on.
        if (!mChart.isDrawEntryLabelsEnabled()) {
            return;
        }
        PieData data = mChart.getData();
        IPieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        RectF box = mChart.getCircleBox();
        // Labels sit at a fixed 0.7 of the outer radius. The library's label radius depends on the
        // hole size instead.
        float radius = box.width() / 2f * 0.7f;
        float angle = mChart.getRotationAngle();
        mValuePaint.setColor(Color.WHITE);
        mValuePaint.setTextSize(13f * mChart.getResources().getDisplayMetrics().density);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : entry.getY() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            c.drawText(entry.getLabel(), box.centerX() + (float) Math.cos(middle) * radius,
                    box.centerY() + (float) Math.sin(middle) * radius, mValuePaint);
            angle += sweep;
        }
    }
}
