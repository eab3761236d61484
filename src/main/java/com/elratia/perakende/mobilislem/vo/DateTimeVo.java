/*
 * Describes one date as a mutable bean: its date and day strings, a branch id, the Mhm name and
 * address, two lists of times, and two int counts, with one accessor pair per field.
 */
package com.elratia.perakende.mobilislem.vo;

import java.util.ArrayList;

public class DateTimeVo {

    /**
     * Both lists are stored and returned by reference and stay null until set, so callers must
     * check for null before iterating.
     */
    private ArrayList<String> fixedTime;
    private ArrayList<TimeListVo> timeList;
    /**
     * branchId is an int here but a String in AppointmentDetailVo, so moving it between the two
     * needs Integer.parseInt or String.valueOf.
     */
    private int branchId;
    private String date;
    private String day;
    /**
     * firstHourCount and periodOfTime are primitive ints, so a value of 0 cannot be told apart
     * from one never set.
     */
    private int firstHourCount;
    private String mhmAddress;
    private String mhmName;
    private int periodOfTime;

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getFirstHourCount() {
        return firstHourCount;
    }

    public void setFirstHourCount(int firstHourCount) {
        this.firstHourCount = firstHourCount;
    }

    public ArrayList<String> getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(ArrayList<String> fixedTime) {
        this.fixedTime = fixedTime;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public String getMhmName() {
        return mhmName;
    }

    public void setMhmName(String mhmName) {
        this.mhmName = mhmName;
    }

    public int getPeriodOfTime() {
        return periodOfTime;
    }

    public void setPeriodOfTime(int periodOfTime) {
        this.periodOfTime = periodOfTime;
    }

    public ArrayList<TimeListVo> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<TimeListVo> timeList) {
        this.timeList = timeList;
    }
}
