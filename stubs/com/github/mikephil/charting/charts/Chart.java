// Stand-in for MPAndroidChart (not served): a view that holds its data and draws it plainly (no animation,
// zoom or fling), with its legend, or the no-data text while it has no data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    /**
     * The description is never drawn here; MPAndroidChart draws an enabled description's text at
     * the bottom right of the chart.
     */
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ChartTouchListener<?> mChartTouchListener;
    protected IMarker mMarker;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    private String mNoDataText = "No chart data available.";
    protected float mExtraTopOffset;
    protected float mExtraBottomOffset;
    protected float mExtraLeftOffset;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Removes all data sets, keeping the (now empty) data. */
    public void clearValues() {
        mData.clearValues();
        invalidate();
    }

    /** Takes in changed data: recomputes the ranges. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            if (mData.getEntryCount() > 0) {
                calcMinMax();
            }
        }
        invalidate();
    }

    protected abstract void calcMinMax();

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** The stand-in does not fling. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = dp(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = dp(offset);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = dp(offset);
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public ChartTouchListener<?> getOnTouchListener() {
        return mChartTouchListener;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(dp(12));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawLegend(canvas);
    }

    protected abstract void calculateOffsets();

    protected abstract void drawChart(Canvas canvas);

    /** Label and colour of each legend line: a pie has one per slice, other charts one per data set. */
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                entries.add(new Object[]{set.getLabel(), set.getColor(0)});
            }
        }
        return entries;
    }

    /** Width the legend takes beside the content when it is a vertical list at the left or right. */
    protected float legendSideWidth() {
        if (!mLegend.isEnabled() || mLegend.getOrientation() != Legend.LegendOrientation.VERTICAL
                || mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            return 0f;
        }
        applyLegendPaint();
        float width = 0f;
        for (Object[] entry : legendEntries()) {
            width = Math.max(width, mTextPaint.measureText((String) entry[0]));
        }
        return width == 0f ? 0f : width + mLegend.getTextSize() * 2f;
    }

    private void applyLegendPaint() {
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<Object[]> entries = legendEntries();
        if (entries.isEmpty()) {
            return;
        }
        applyLegendPaint();
        float lineHeight = mLegend.getTextSize() * 1.5f;
        float box = mLegend.getTextSize() * 0.8f;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float blockWidth = 0f;
        for (Object[] entry : entries) {
            float w = box * 1.5f + mTextPaint.measureText((String) entry[0]);
            blockWidth = vertical ? Math.max(blockWidth, w) : blockWidth + w + box;
        }
        float blockHeight = vertical ? lineHeight * entries.size() : lineHeight;
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case RIGHT:
                x = getWidth() - blockWidth - dp(5);
                break;
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            default:
                x = dp(5);
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = dp(5) + mExtraTopOffset;
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = getHeight() - blockHeight - dp(5);
        }
        for (Object[] entry : entries) {
            mTextPaint.setColor((Integer) entry[1]);
            // Each entry's form is always a filled square here. The library draws the legend's
            // chosen form, which is a square by default but can also be a circle or a line.
            canvas.drawRect(x, y + (lineHeight - box) / 2f, x + box, y + (lineHeight + box) / 2f, mTextPaint);
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText((String) entry[0], x + box * 1.5f, y + lineHeight / 2f + mLegend.getTextSize() / 3f, mTextPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x += box * 2.5f + mTextPaint.measureText((String) entry[0]);
            }
        }
    }
}
