/*
 * Pairs a Joda DateTime with the text shown for it. The with methods set a field and return this,
 * so calls chain as new DatePickerModel().withDate(d).withDisplayValue(s).
 */
package com.elratia.perakende.mobilislem.model;

import org.joda.time.DateTime;

public class DatePickerModel {

    private DateTime date;

    private String displayValue;

    public DateTime getDate() {
        return date;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
    public DatePickerModel withDate(DateTime date) {
        this.date = date;
        return this;
    }

    public DatePickerModel withDisplayValue(String displayValue) {
        this.displayValue = displayValue;
        return this;
    }

}
