// Stand-in for MPAndroidChart (not served): a chart with an x axis and two y axes. It shows the whole data
// range (no zoom or drag), draws grid, axis lines, labels and limit lines, and on a tap selects the value
// nearest in x and draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.MPPointF;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mCustomViewPortEnabled;
    private float[] mCustomOffsets;
    protected Highlight mHighlight;
    protected Entry mHighlightedEntry;

    public BarLineChartBase(Context context) {
        super(context);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartTouchListener = new BarLineChartTouchListener(this);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    // Zoom, drag and fling settings: the stand-in always shows the whole range, so these are accepted only.

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
    }

    public void setVisibleYRangeMinimum(float minYRange, YAxis.AxisDependency axis) {
    }

    public void resetZoom() {
    }

    /**
     * This is ignored here; MPAndroidChart fills the content area with a background colour when it
     * is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * This is ignored here; MPAndroidChart draws a border round the content area when it is on.
     */
    public void setDrawBorders(boolean enabled) {
    }

    /**
     * This is ignored here; MPAndroidChart stops drawing value labels once more entries than this
     * count are visible.
     */
    public void setMaxVisibleValueCount(int count) {
    }

    /** Drops the current selection. */
    public void resetTracking() {
        mHighlight = null;
        mHighlightedEntry = null;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void resetViewPortOffsets() {
        mCustomViewPortEnabled = false;
        invalidate();
    }

    /** Smallest and largest x shown. */
    protected float xRangeMin() {
        return mData.getXMin();
    }

    protected float xRangeMax() {
        return mData.getXMax();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(xRangeMin(), xRangeMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public float getVisibleXRange() {
        return Math.abs(mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return new MPPointF(pixelX(e.getX()), pixelY(e.getY(), getAxis(axis)));
    }

    protected float pixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mViewPortHandler.contentLeft() + (x - mXAxis.mAxisMinimum) / range * mViewPortHandler.contentWidth();
    }

    protected float pixelY(float y, YAxis axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return mViewPortHandler.contentBottom() - (y - axis.mAxisMinimum) / range * mViewPortHandler.contentHeight();
    }

    /** Selects the entry nearest in x to a tap at pixel x, and refreshes the marker with it. */
    public void highlightAt(float px) {
        if (mData == null || !mHighlightPerTapEnabled) {
            return;
        }
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(pixelX(e.getX()) - px) < Math.abs(pixelX(best.getX()) - px)) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            return;
        }
        mHighlightedEntry = best;
        mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
        if (mMarker != null) {
            mMarker.refreshContent(best, mHighlight);
        }
        invalidate();
    }

    private float yAxisWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return dp(10);
        }
        mAxisPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (float v : axis.labelValues()) {
            width = Math.max(width, mAxisPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        }
        return width + dp(10);
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mCustomOffsets[0], mCustomOffsets[1], mCustomOffsets[2], mCustomOffsets[3]);
            return;
        }
        float xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 1.5f : 0f;
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        mViewPortHandler.restrainViewPort(yAxisWidth(mAxisLeft) + mExtraLeftOffset, dp(10) + (top ? xLabels : 0f) + mExtraTopOffset,
                yAxisWidth(mAxisRight), dp(10) + (bottom ? xLabels : 0f) + mExtraBottomOffset);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        drawData(canvas);
        if (mMarker != null && mHighlightedEntry != null) {
            MPPointF p = getPosition(mHighlightedEntry, YAxis.AxisDependency.LEFT);
            mMarker.draw(canvas, p.getX(), p.getY());
        }
    }

    protected abstract void drawData(Canvas canvas);

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float bottom = mViewPortHandler.contentBottom();
        float top = mViewPortHandler.contentTop();
        // BOTH_SIDED and BOTTOM_INSIDE put labels and the axis line only at the bottom, and the
        // inside positions still draw their labels outside the content. The library draws
        // BOTH_SIDED labels at both top and bottom, and draws INSIDE labels within the content
        // area.
        boolean atTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = atTop ? top : bottom;
        mAxisPaint.setStrokeWidth(dp(1));
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        for (float v : mXAxis.labelValues()) {
            float x = pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, mAxisPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(mXAxis.getTextColor());
                float y = atTop ? top - mXAxis.getTextSize() / 2f : bottom + mXAxis.getTextSize() * 1.2f;
                int saveId = canvas.save();
                canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(v, mXAxis), x, y, mAxisPaint);
                canvas.restoreToCount(saveId);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mAxisPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        for (LimitLine line : axis.getLimitLines()) {
            float y = pixelY(line.getLimit(), axis);
            mAxisPaint.setColor(line.getLineColor());
            mAxisPaint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(left, y, right, y, mAxisPaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mAxisPaint.setColor(line.getTextColor());
                mAxisPaint.setTextSize(line.getTextSize());
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                // The label always goes at the right end, just above the line (the library's
                // default place). The library can also place it by the limit line's own label
                // position.
                canvas.drawText(line.getLabel(), right, y - dp(2), mAxisPaint);
            }
        }
        if (!axis.isEnabled()) {
            return;
        }
        boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float lineX = isLeft ? left : right;
        mAxisPaint.setStrokeWidth(dp(1));
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setTextAlign(isLeft == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : axis.labelValues()) {
            float y = pixelY(v, axis);
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, mAxisPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mAxisPaint.setColor(axis.getTextColor());
                float x = lineX + (isLeft == outside ? -dp(5) : dp(5));
                canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), x, y + axis.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
            mAxisPaint.setColor(axis.getZeroLineColor());
            float y = pixelY(0f, axis);
            canvas.drawLine(left, y, right, y, mAxisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(lineX, mViewPortHandler.contentTop(), lineX, mViewPortHandler.contentBottom(), mAxisPaint);
        }
    }
}
