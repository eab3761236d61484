/*
 * Lets a caller read a per-month value and a daily average, both as strings.
 */
package com.elratia.perakende.mobilislem.nmodel;

public interface IConsumptionProfileValues {
        String getValueForMonth(int configurationMonthCount);

        String getDailyAverage();
}
