/*
 * Keeps the state of two date pickers: each has a list of DatePickerModel options and a selected
 * index, and there is one spinner text. An index of -1 means no choice yet, and the getters then
 * fall back to a default entry. The update methods write that fallback into the index so that
 * later reads agree with it.
 */
package com.elratia.perakende.mobilislem.model;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class DatePickerStateModel {

    private String spinnerValue;

    /**
     * Any value but -1 is used directly as a list index, with no range check.
     */
    private int firstDatePickerState = -1;
    private int secondDatePickerState = -1;

    private List<DatePickerModel> firstData = new ArrayList<>();
    private List<DatePickerModel> secondData = new ArrayList<>();


    public List<DatePickerModel> getFirstData() {
        return firstData;
    }

    public int getFirstDatePickerState() {
        return firstDatePickerState;
    }

    /**
     * With state -1 the last entry is returned, so 12 entries give index 11. An empty list makes
     * this get(-1), which throws IndexOutOfBoundsException.
     */
    public DatePickerModel getFirstModel() {
        if (getFirstDatePickerState() == -1) {
            return firstData.get(firstData.size() - 1);
        }
        return firstData.get(getFirstDatePickerState());
    }

    public List<DatePickerModel> getSecondData() {
        return secondData;
    }

    public int getSecondDatePickerState() {
        return secondDatePickerState;
    }

    public DatePickerModel getSecondModel() {
        if (getSecondDatePickerState() == -1) {
            return secondData.get(secondData.size() - 1);
        }
        return secondData.get(getSecondDatePickerState());
    }

    /**
     * With state -1 and two or more entries, today's day of month in the Turkey zone chooses the
     * entry: on the 1st the last one, otherwise the one before it, so 12 entries on the 15th give
     * index 10. In every other case the stored index is read, and -1 with fewer than two entries
     * throws.
     */
    public DatePickerModel getSecondModelForDay() {

        if (getSecondDatePickerState() == -1 && this.secondData.size() >= 2){

        DateTime now = new DateTime(DateTimeZone.forID("Turkey"));

        if (now.getDayOfMonth() == 1) {
            return secondData.get(secondData.size() - 1);
        } else {
            return secondData.get(secondData.size() - 2);
        }
        } else {
            return secondData.get(getSecondDatePickerState());
        }
    }

    public String getSpinnerValue() {
        return spinnerValue;
    }

    public void setFirstData(List<DatePickerModel> firstData) {
        this.firstData = firstData;
    }

    public void setFirstDatePickerState(int firstDatePickerState) {
        this.firstDatePickerState = firstDatePickerState;
    }

    public void setSecondData(List<DatePickerModel> secondData) {
        this.secondData = secondData;
    }

    public void setSecondDatePickerState(int secondDatePickerState) {
        this.secondDatePickerState = secondDatePickerState;
    }

    public void setSpinnerValue(String spinnerValue) {
        this.spinnerValue = spinnerValue;
    }

    /**
     * Replaces -1 with the last index, so 12 entries store 11. Call it after the data list is set,
     * since an empty list stores size-1, which is -1 again.
     */
    public void updateFirstInit() {
        this.firstDatePickerState = (firstDatePickerState == -1) ? (firstData.size() - 1) : firstDatePickerState;
    }

    public void updateSecondInit() {
        this.secondDatePickerState = (secondDatePickerState == -1) ? (secondData.size() - 1) : secondDatePickerState;
    }

    /**
     * Stores the same index that getSecondModelForDay would pick, but leaves -1 untouched when
     * there are fewer than two entries.
     */
    public void updateSecondInitForDay() {

        if (secondDatePickerState == -1 && this.secondData.size() >= 2){
            DateTime now = new DateTime(DateTimeZone.forID("Turkey"));
            if (now.getDayOfMonth() == 1) {
                this.secondDatePickerState = (secondData.size() - 1);
            } else {
                this.secondDatePickerState = (secondData.size() - 2);
            }
        }
    }

    public DatePickerStateModel withFirst(int datePickerState) {
        this.firstDatePickerState = datePickerState;
        return this;
    }

    public DatePickerStateModel withFirstData(List<DatePickerModel> data) {
        this.firstData = data;
        return this;
    }

    public DatePickerStateModel withSecond(int secondDatePickerState) {
        this.secondDatePickerState = secondDatePickerState;
        return this;
    }

    public DatePickerStateModel withSecondData(List<DatePickerModel> secondData) {
        this.secondData = secondData;
        return this;
    }

    public DatePickerStateModel withValue(String value) {
        this.spinnerValue = value;
        return this;
    }

}
