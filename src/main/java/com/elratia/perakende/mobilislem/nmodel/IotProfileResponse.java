/*
 * Receives a consumption profile through Jackson: the daily average, the total, the peak day with
 * its date and display text, and peak intervals for weekdays and weekends. The fields carry no
 * JsonProperty annotations, so binding relies on default accessor naming, and the getter and
 * setter names must match the JSON keys. Unknown keys are ignored.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IotProfileResponse {

    /**
     * Every value here, numeric or date-like, is a String and is passed along unparsed; an absent
     * key leaves null.
     */
    private String dailyAverageConsumption;
    private String maxConsumptionDate;
    private String maxConsumptionDay;
    private String maxConsumptionDayText;
    /**
     * Weekday and weekend peaks come from separate keys, and the model neither relates them nor
     * checks that both are present.
     */
    private String maxConsumptionIntervalWeekdays;
    private String maxConsumptionIntervalWeekend;
    private String totalConsumption;

    public String getDailyAverageConsumption() {
        return dailyAverageConsumption;
    }

    public String getMaxConsumptionDate() {
        return maxConsumptionDate;
    }

    public String getMaxConsumptionDay() {
        return maxConsumptionDay;
    }

    public String getMaxConsumptionDayText() {
        return maxConsumptionDayText;
    }

    public String getMaxConsumptionIntervalWeekdays() {
        return maxConsumptionIntervalWeekdays;
    }

    public String getMaxConsumptionIntervalWeekend() {
        return maxConsumptionIntervalWeekend;
    }

    public String getTotalConsumption() {
        return totalConsumption;
    }

    public void setDailyAverageConsumption(String dailyAverageConsumption) {
        this.dailyAverageConsumption = dailyAverageConsumption;
    }

    public void setMaxConsumptionDate(String maxConsumptionDate) {
        this.maxConsumptionDate = maxConsumptionDate;
    }

    public void setMaxConsumptionDay(String maxConsumptionDay) {
        this.maxConsumptionDay = maxConsumptionDay;
    }

    public void setMaxConsumptionDayText(String maxConsumptionDayText) {
        this.maxConsumptionDayText = maxConsumptionDayText;
    }

    public void setMaxConsumptionIntervalWeekdays(String maxConsumptionIntervalWeekdays) {
        this.maxConsumptionIntervalWeekdays = maxConsumptionIntervalWeekdays;
    }

    public void setMaxConsumptionIntervalWeekend(String maxConsumptionIntervalWeekend) {
        this.maxConsumptionIntervalWeekend = maxConsumptionIntervalWeekend;
    }

    public void setTotalConsumption(String totalConsumption) {
        this.totalConsumption = totalConsumption;
    }
}
