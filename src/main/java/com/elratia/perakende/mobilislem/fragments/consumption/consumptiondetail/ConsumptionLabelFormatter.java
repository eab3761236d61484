/*
 * Maps x-axis positions to text labels: the float position is rounded to an index into the
 * fragment's x-value list and that entry is returned. If the list is empty, the rounded number
 * itself is returned as text.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class ConsumptionLabelFormatter implements IAxisValueFormatter {
    final ConsumptionDetailFragment fragment;

    ConsumptionLabelFormatter(ConsumptionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        if (ConsumptionDetailFragment.xValuesOf(fragment).size() <= 0) {
            return String.valueOf(Math.round(value));
        }
        int i = Math.round(value);
        // Any failure to fetch an entry, such as index 7 on a five-item list or index -1, returns
        // the unrounded float as text, for example "7.0".
        try {
            return (String) ConsumptionDetailFragment.xValuesOf(fragment).get(i);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }
}
