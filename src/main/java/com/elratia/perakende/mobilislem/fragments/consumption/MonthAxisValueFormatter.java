/*
 * Labels the monthly chart's X axis with the month names the fragment holds.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class MonthAxisValueFormatter implements IAxisValueFormatter {
    final ConsumptionMonthlyFragment fragment;

    MonthAxisValueFormatter(ConsumptionMonthlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getFormattedValue(float v, AxisBase axisBase) {
        // Axis values start at 1, so a value of 1 maps to label index 0 and a value of 12 maps to
        // index 11. The float is truncated to an int before the lookup.
        return (String) ConsumptionMonthlyFragment.getMonthLabels(fragment).get((int)v - 1);
    }
}
