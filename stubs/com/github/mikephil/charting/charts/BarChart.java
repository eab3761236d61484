// Stand-in for MPAndroidChart (not served): a bar chart; a stacked entry is drawn segment over segment, each
// segment in the data set's colour for its place in the stack.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes room at both ends so the first and last bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        notifyDataSetChanged();
    }

    /** A tap selects the whole stacked bar in any case. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** The stand-in draws no bar shadows. */
    public void setDrawBarShadow(boolean enabled) {
    }

    @Override
    protected float xRangeMin() {
        return mFitBars ? mData.getXMin() - mData.getBarWidth() / 2f : mData.getXMin();
    }

    @Override
    protected float xRangeMax() {
        return mFitBars ? mData.getXMax() + mData.getBarWidth() / 2f : mData.getXMax();
    }

    /** Bars grow from zero, so zero is always in the y range. */
    @Override
    protected void calcMinMax() {
        mXAxis.calculate(xRangeMin(), xRangeMax());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = pixelX(e.getX() - halfWidth);
                float right = pixelX(e.getX() + halfWidth);
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int s = 0; s < stack.length; s++) {
                    mBarPaint.setColor(set.getColor(s));
                    // Every bar is plotted against the right axis here, where MPAndroidChart uses
                    // each data set's own axis dependency. Negative stack values also carry on
                    // from the running base instead of stacking downward from zero as the library
                    // does.
                    canvas.drawRect(left, pixelY(base + stack[s], mAxisRight), right, pixelY(base, mAxisRight), mBarPaint);
                    base += stack[s];
                }
            }
        }
    }
}
