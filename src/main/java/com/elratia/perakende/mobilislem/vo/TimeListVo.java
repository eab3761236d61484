/*
 * Pairs a time-slot string with an availability flag. The getter is getAvailable, not isAvailable,
 * and the flag defaults to false.
 */
package com.elratia.perakende.mobilislem.vo;


/**
 * One appointment time of a day and whether it can still be booked.
 */
public class TimeListVo {

    private String time;
    private boolean available;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
