// Stand-in for MPAndroidChart (not served): what charts read from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor(int index);

    String getLabel();

    boolean isDrawValuesEnabled();

    int getValueTextColor();
}
