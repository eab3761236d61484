/*
 * Turns bar chart x-axis values, read as whole days counted from the start of 2016, into labels.
 * When more than 180 days are visible it shows month and year, otherwise the day of the month with
 * an English ordinal suffix and the month. Years come from fixed day-count thresholds in
 * yearForDayCount, and month lengths from daysInMonth.
 */
package com.elratia.perakende.mobilislem.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class MonthAxisFormatter implements IAxisValueFormatter {
    protected String[] monthNames = {
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec"};
    private BarLineChartBase<?> chart;

    public MonthAxisFormatter(BarChart chart) {
        this.chart = chart;
    }

    /**
     * month is zero-based: 1 is February, and 3, 5, 8 and 10 are the 30-day months. Years before
     * 1582 get a leap day every fourth year, later years follow the Gregorian rule, and 1582
     * itself gives 28.
     */
    private static int daysInMonth(int month, int year) {
        switch(month) {
            case 1:
                boolean is29Feb = false;
                if(year < 1582)
                    is29Feb = (year < 1 ? year + 1 : year) % 4 == 0;
                else if(year > 1582)
                    is29Feb = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);

                return is29Feb ? 29 : 28;

            case 3:
            case 5:
            case 8:
            case 10:
                return 30;
            default:
                return 31;
        }
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        int dayCount = (int) value;
        int year = yearForDayCount(dayCount);
        int month = -1;
        // Adds month lengths until the running total reaches dayCount, leaving month at the month
        // that contains that day; for 40, January (31) then February (29 in 2016) bring the total
        // to 60, so month is 1.
        for(int i = 0; i < dayCount; month %= 12) {
            month++;
            i += daysInMonth(month, yearForDayCount(i));
        }

        // A value of 0 skips the loop and leaves -1, which is clamped here to January.
        month = Math.max(month, 0);
        if(chart.getVisibleXRange() > 180.0F) {
            return monthNames[month % monthNames.length] + " " + year + "";
        } else {
            int m = 0;
            // we need to calculate the current month and day here:
            int monthCount = (year - 2016) * 12 + month;
            int currentYear = 0;
            // Sums the lengths of all months before the target month; for 40, monthCount is 1, m
            // becomes 31, and dayOfMonth 9 yields "9th Feb".
            for(int j = 0; j < monthCount; j++) {
                currentYear = yearForDayCount(m);
                m += daysInMonth(j % 12, currentYear);
            }

            int dayOfMonth = dayCount - m;
            String appendix = "th";
            switch(dayOfMonth) {
                case 1:
                case 21:
                case 31:
                    appendix = "st";
                    break;
                case 2:
                case 22:
                    appendix = "nd";
                    break;
                case 3:
                case 23:
                    appendix = "rd";
                    break;
            }

            // A day of 0 yields an empty label.
            return dayOfMonth == 0 ? "" : dayOfMonth + appendix + " " + monthNames[month % monthNames.length];
        }
    }

    private static int yearForDayCount(int dayCount) {
        if(dayCount <= 366)
            return 2016;
        else if(dayCount <= 730)
            return 2017;
        else if(dayCount <= 1094)
            return 2018;
        else if(dayCount <= 1458)
            return 2019;
        else
            return 2020;
    }
}
