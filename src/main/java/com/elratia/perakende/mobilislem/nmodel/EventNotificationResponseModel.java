/*
 * Jackson-bound reply pairing an alarmId with its status, both plain strings that stay null when
 * their keys are missing.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EventNotificationResponseModel {
    @JsonProperty("alarmId")
    private String alarmId;
    @JsonProperty("status")
    private String status;

    public String getAlarmId() {
        return alarmId;
    }

    public String getStatus() {
        return status;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints both fields in the same curly-quoted style as the request model, with null values
     * shown as the text null.
     */
    @Override
    public String toString() {
        return
                "EventNotificationResponseModel{" +
                        "\u201calarmId\u201d = '" + alarmId + '\'' +
                        ",\u201cstatus\u201d = '" + status + '\'' +
                        "}";
    }
}
