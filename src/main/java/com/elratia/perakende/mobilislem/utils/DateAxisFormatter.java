/*
 * Turns a float axis position into its nearest whole number as text.
 */
package com.elratia.perakende.mobilislem.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels a chart's x positions with their whole numbers, e.g. 2.6 reads "3".
 */
public class DateAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Math.round rounds halves up, so 2.5 reads "3" and -0.5 reads "0".
        return String.valueOf(Math.round(value));
    }
}
