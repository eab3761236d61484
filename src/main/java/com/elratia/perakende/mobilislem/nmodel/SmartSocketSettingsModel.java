/*
 * Holds display texts, flags and two lists for smart-socket settings as plain fields with getters
 * and setters. No method reads another field or checks its input, so each value is exactly what a
 * caller last set. Fields that are never set keep Java defaults: null for strings and false for
 * booleans.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.support.v4.c.a_2;

import com.elratia.perakende.mobilislem.broadlink.model.PeriodTimer;

import java.util.ArrayList;
import java.util.List;

public class SmartSocketSettingsModel {
    /**
     * Starts at 0. Nothing in this class gives any value a meaning, and setDeviceType accepts any
     * int.
     */
    private int deviceType = 0;
    /**
     * Like the other boolean flags here, this reads false until a setter changes it.
     */
    private boolean switchHidden;
    private String headerTitle;
    private String changeAlarmNameHint;
    private boolean changeAlarmNameVisible;
    private boolean changeAlarmNameEnabled;
    private String deviceName;
    private String changeAlarmStateTitle;
    private boolean alarmStateOn;
    private String timeSettingsInfoTitle;
    private String countdownInfoTitle;
    /**
     * Both lists start empty, so their getters return a non-null list until a setter replaces it,
     * possibly with null.
     */
    private List<PeriodTimer> smartSocketTimeSettingsModelList = new ArrayList<>();
    private List<a_2> smartSocketCountdownModelList = new ArrayList<>();

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getChangeAlarmNameHint() {
        return changeAlarmNameHint;
    }

    public void setChangeAlarmNameHint(String changeAlarmNameHint) {
        this.changeAlarmNameHint = changeAlarmNameHint;
    }

    public boolean isChangeAlarmNameVisible() {
        return changeAlarmNameVisible;
    }

    public void setChangeAlarmNameVisible(boolean changeAlarmNameVisible) {
        this.changeAlarmNameVisible = changeAlarmNameVisible;
    }

    public String getChangeAlarmStateTitle() {
        return changeAlarmStateTitle;
    }

    public void setChangeAlarmStateTitle(String changeAlarmStateTitle) {
        this.changeAlarmStateTitle = changeAlarmStateTitle;
    }

    public boolean isAlarmStateOn() {
        return alarmStateOn;
    }

    public void setAlarmStateOn(boolean alarmStateOn) {
        this.alarmStateOn = alarmStateOn;
    }

    public String getTimeSettingsInfoTitle() {
        return timeSettingsInfoTitle;
    }

    public void setTimeSettingsInfoTitle(String timeSettingsInfoTitle) {
        this.timeSettingsInfoTitle = timeSettingsInfoTitle;
    }

    public String getCountdownInfoTitle() {
        return countdownInfoTitle;
    }

    public void setCountdownInfoTitle(String countdownInfoTitle) {
        this.countdownInfoTitle = countdownInfoTitle;
    }

    public List<PeriodTimer> getSmartSocketTimeSettingsModelList() {
        // Returns the live list rather than a copy, so a caller's add or remove changes this
        // model's contents.
        return smartSocketTimeSettingsModelList;
    }

    public void setSmartSocketTimeSettingsModelList(List<PeriodTimer> smartSocketTimeSettingsModelList) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // through this model.
        this.smartSocketTimeSettingsModelList = smartSocketTimeSettingsModelList;
    }

    public List<a_2> getSmartSocketCountdownModelList() {
        return smartSocketCountdownModelList;
    }

    public void setSmartSocketCountdownModelList(List<a_2> smartSocketCountdownModelList) {
        this.smartSocketCountdownModelList = smartSocketCountdownModelList;
    }

    public boolean isChangeAlarmNameEnabled() {
        return changeAlarmNameEnabled;
    }

    public void setChangeAlarmNameEnabled(boolean changeAlarmNameEnabled) {
        this.changeAlarmNameEnabled = changeAlarmNameEnabled;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSwitchHidden() {
        return switchHidden;
    }

    public void setSwitchHidden(boolean switchHidden) {
        this.switchHidden = switchHidden;
    }
}
