// Stand-in for MPAndroidChart (not served): a pie chart, drawn by its renderer in a circle beside the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.PieChartRenderer;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private DataRenderer mRenderer;
    private final RectF mCircleBox = new RectF();
    private float mHoleRadiusPercent = 50f;
    private boolean mDrawEntryLabels = true;
    private final float mRotationAngle = 270f;

    /**
     * No touch listener is set, so this pie ignores touches. The library's pie turns when dragged
     * and highlights a slice when tapped.
     */
    public PieChart(Context context) {
        super(context);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** The stand-in draws no translucent ring round the hole. */
    public void setTransparentCircleRadius(float percent) {
    }

    /** Values are not written on the slices, so percent or raw makes no difference here. */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    /** Slices are always drawn whole; the hole is painted over them. */
    public void setDrawSlicesUnderHole(boolean enabled) {
    }

    /** The stand-in has no centre text. */
    public void setDrawCenterText(boolean enabled) {
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    @Override
    protected void calcMinMax() {
    }

    @Override
    protected void calculateOffsets() {
        float legend = legendSideWidth();
        boolean legendLeft = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT;
        // Only a vertical side legend gets room here, so a horizontal legend at the top or bottom
        // can overlap the pie. The library makes room for it there.
        mViewPortHandler.restrainViewPort(dp(5) + (legendLeft ? legend : 0f), dp(5) + mExtraTopOffset,
                dp(5) + (legendLeft ? 0f : legend), dp(5) + mExtraBottomOffset);
        float diameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }

    @Override
    protected List<Object[]> legendEntries() {
        List<Object[]> entries = new ArrayList<>();
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                entries.add(new Object[]{entry.getLabel(), set.getColor(i)});
            }
        }
        return entries;
    }
}
