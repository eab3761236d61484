/*
 * Jackson model for one time slot, holding a time string and an availability flag; toString prints
 * both for logging.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TimeListItem {

    /**
     * Primitive boolean, so a missing isAvailable key reads as false.
     */
    @JsonProperty("isAvailable")
    private boolean isAvailable;

    @JsonProperty("time")
    private String time;

    public boolean isIsAvailable() {
        return isAvailable;
    }

    public String getTime() {
        return time;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString()
    {
        return
                "TimeListItem{" +
                        "isAvailable = '" + isAvailable + '\'' +
                        ",time = '" + time + '\'' +
                        "}";
    }
}
