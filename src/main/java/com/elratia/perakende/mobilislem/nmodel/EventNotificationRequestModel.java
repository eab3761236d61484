/*
 * Holds one event-notification payload read from or written to JSON by Jackson, with one field per
 * key named in its @JsonProperty annotation. Every value except days is kept as raw text, so
 * times, status and the increase ratio are neither parsed nor checked here, and callers convert
 * them. Fields start null and stay null for keys absent from the input.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EventNotificationRequestModel {
    /**
     * Bound as a nested object of type Days; null when the key is absent.
     */
    @JsonProperty("days")
    private Days days;
    @JsonProperty("alarmId")
    private String alarmId;
    @JsonProperty("installationId")
    private String installationId;
    @JsonProperty("beginTime")
    private String beginTime;
    @JsonProperty("status")
    private String status;
    @JsonProperty("endTime")
    private String endTime;
    @JsonProperty("partnerId")
    private String partnerId;
    @JsonProperty("alarmName")
    private String alarmName;
    /**
     * Kept as the string exactly as received, so "12.5" stays text; no rounding or number check
     * happens here.
     */
    @JsonProperty("consIncreaseRatio")
    private String consIncreaseRatio;

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getConsIncreaseRatio() {
        return consIncreaseRatio;
    }

    public Days getDays() {
        return days;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getStatus() {
        return status;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setConsIncreaseRatio(String consIncreaseRatio) {
        this.consIncreaseRatio = consIncreaseRatio;
    }

    public void setDays(Days days) {
        this.days = days;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds a debug string where each key sits in typographic double quotes and its value in
     * single quotes. days goes through its own toString, and a null field prints as the text null,
     * e.g. alarmId = 'null'.
     */
    @Override
    public String toString() {
        return
                "EventNotificationRequestModel{" +
                        "\u201cdays\u201d = '" + days + '\'' +
                        ",\u201calarmId\u201d = '" + alarmId + '\'' +
                        ",\u201cinstallationId\u201d = '" + installationId + '\'' +
                        ",\u201cbeginTime\u201d = '" + beginTime + '\'' +
                        ",\u201cstatus\u201d = '" + status + '\'' +
                        ",\u201cendTime\u201d = '" + endTime + '\'' +
                        ",\u201cpartnerId\u201d = '" + partnerId + '\'' +
                        ",\u201calarmName\u201d = '" + alarmName + '\'' +
                        ",\u201cconsIncreaseRatio\u201d = '" + consIncreaseRatio + '\'' +
                        "}";
    }
}
