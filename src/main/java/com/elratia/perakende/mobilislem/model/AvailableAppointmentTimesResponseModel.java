/*
 * Jackson-mapped description of the appointment slots for one date. It holds branchId, date, day,
 * mhmName and mhmAddress, a list of fixed times, a list of TimeListItem entries, and two integers,
 * firstHourCount and periodOfTime. All fields are private and reached through getters and setters
 * that store and return references as given.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AvailableAppointmentTimesResponseModel
{
    /**
     * Primitive ints here and on firstHourCount and periodOfTime read as 0 when the JSON omits
     * them, which cannot be told apart from a real 0.
     */
    @JsonProperty("branchId")
    private int branchId;
    @JsonProperty("date")
    private String date;
    @JsonProperty("day")
    private String day;
    @JsonProperty("firstHourCount")
    private int firstHourCount;
    /**
     * Lists are stored by reference, so changing a list obtained from a getter changes this
     * object's state; both lists are null when absent.
     */
    @JsonProperty("fixedTime")
    private List<String> fixedTime;
    @JsonProperty("mhmAddress")
    private String mhmAddress;
    @JsonProperty("mhmName")
    private String mhmName;
    @JsonProperty("periodOfTime")
    private int periodOfTime;
    @JsonProperty("timeList")
    private List<TimeListItem> timeList;

    public int getBranchId() {
        return branchId;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public int getFirstHourCount() {
        return firstHourCount;
    }

    public List<String> getFixedTime() {
        return fixedTime;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public String getMhmName() {
        return mhmName;
    }

    public int getPeriodOfTime() {
        return periodOfTime;
    }

    public List<TimeListItem> getTimeList() {
        return timeList;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFirstHourCount(int firstHourCount) {
        this.firstHourCount = firstHourCount;
    }

    public void setFixedTime(List<String> fixedTime) {
        this.fixedTime = fixedTime;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setMhmName(String mhmName) {
        this.mhmName = mhmName;
    }

    public void setPeriodOfTime(int periodOfTime) {
        this.periodOfTime = periodOfTime;
    }

    public void setTimeList(List<TimeListItem> timeList) {
        this.timeList = timeList;
    }

    /**
     * Wraps every value in quotes, numbers included, and prints lists through their own toString,
     * e.g. fixedTime = '[09:00, 09:30]'.
     */
    @Override
    public String toString() {
        return
                "AvailableAppointmentTimesResponseModel{" +
                        "mhmAddress = '" + mhmAddress + '\'' +
                        ",date = '" + date + '\'' +
                        ",timeList = '" + timeList + '\'' +
                        ",branchId = '" + branchId + '\'' +
                        ",mhmName = '" + mhmName + '\'' +
                        ",firstHourCount = '" + firstHourCount + '\'' +
                        ",periodOfTime = '" + periodOfTime + '\'' +
                        ",fixedTime = '" + fixedTime + '\'' +
                        ",day = '" + day + '\'' +
                        "}";
    }
}
