/*
 * Formats a y-axis value as a whole number of watts followed by " w".
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

final class WattValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast drops the fraction, rounding toward zero. For example, 1499.9 becomes "1499 w"
        // and -0.5 becomes "0 w".
        int convertedValue = (int) value;
        return convertedValue + " w";
    }
}
