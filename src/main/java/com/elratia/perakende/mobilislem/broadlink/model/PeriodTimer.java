/*
 * Mutable holder of one weekly on/off range; BroadlinkDeviceManager builds it from the plug's text
 * and writes it back with formatPeriodTimer.
 */
package com.elratia.perakende.mobilislem.broadlink.model;

/**
 * A weekly time range of the smart plug: switched on at onHour:onMinute and off at
 * offHour:offMinute on the given days ("1" Monday ... "7" Sunday, e.g. "135"). deviceType tells
 * whose timer it is: 0 the plug's power, 1 its night light.
 */
public class PeriodTimer {
    public int onHour;
    public int onMinute;
    public int offHour;
    public int offMinute;
    /**
     * An empty or null value is written to the plug as "null", and parsing gives "" for it, so ""
     * means no repeat days.
     */
    public String days;
    public boolean enabled;
    public int deviceType;

    public PeriodTimer(int onHour, int onMinute, int offHour, int offMinute, String days, boolean enabled, int deviceType) {
        this.onHour = onHour;
        this.onMinute = onMinute;
        this.offHour = offHour;
        this.offMinute = offMinute;
        this.days = days;
        this.enabled = enabled;
        this.deviceType = deviceType;
    }
}
