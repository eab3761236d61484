/*
 * Pairs a day name and day-of-month number with a java.util.Date. SelectedDate is a mutable Date
 * held by reference, so changing the returned object alters this one too.
 */
package com.elratia.perakende.mobilislem.vo;

import java.util.Date;

public class DaysVo {

    private String DayName;
    private int DayOfMonth;
    private Date SelectedDate;

    public String getDayName() {
        return DayName;
    }

    public void setDayName(String dayName) {
        DayName = dayName;
    }

    public int getDayOfMonth() {
        return DayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        DayOfMonth = dayOfMonth;
    }

    public Date getSelectedDate() {
        return SelectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        SelectedDate = selectedDate;
    }

}
