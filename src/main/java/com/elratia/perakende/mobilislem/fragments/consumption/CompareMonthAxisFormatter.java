/*
 * Labels chart x-axis entries by truncating the float value to an int and using it as an index
 * into the month label list of ConsumptionCompareWithOther, which is read through its static
 * accessor on every call.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class CompareMonthAxisFormatter implements IAxisValueFormatter {

    private final ConsumptionCompareWithOther compareFragment;

    CompareMonthAxisFormatter(ConsumptionCompareWithOther fragment) {
        compareFragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Fractional values truncate toward zero, so 2.7 and 2.0 both pick the label at index 2.
        return (String) ConsumptionCompareWithOther.getMonthLabels(compareFragment).get((int) value);
    }
}
