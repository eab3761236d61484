// Stand-in for MPAndroidChart (not served): all data sets of a chart and their joint value range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    protected float mYMax;
    protected float mYMin;
    protected float mXMax;
    protected float mXMin;
    private Integer mValueTextColor;
    private float mValueTextSize = -1f;

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : sets;
        notifyDataChanged();
    }

    @SafeVarargs
    public ChartData(T... sets) {
        this(new ArrayList<>(Arrays.asList(sets)));
    }

    /** Recomputes the range after entries were changed. */
    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
        }
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /**
     * This stub keeps one colour that overrides each set's own when it is read. The library's
     * setValueTextColor writes the colour into every data set instead.
     */
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /** Colour of drawn values: the one set here, else the data set's own. */
    public int getValueTextColor(T set) {
        return mValueTextColor != null ? mValueTextColor : set.getValueTextColor();
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    /**
     * The size stays -1 until it is set, and it is never passed on to the data sets as the library
     * does.
     */
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
