/*
 * A request body carrying an alarm id, a partner id and an installation id under the annotated
 * JSON keys, with a toString that lists all three.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckDistanceRequestModel {

    /**
     * alarmId is a String here, while ActivityNotificationsItem keeps its alarm id as an int, so
     * passing one to the other needs a conversion such as String.valueOf.
     */
    @JsonProperty("alarmId")
    private String alarmId;

    @JsonProperty("partnerId")
    private String partnerId;

    @JsonProperty("installationId")
    private String installationId;

    public String getAlarmId() {
        return alarmId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public String toString(){
        return
                "CheckDistanceRequestModel{" +
                        "alarmId = '" + alarmId + '\'' +
                        ",partnerId = '" + partnerId + '\'' +
                        ",installationId = '" + installationId + '\'' +
                        "}";
    }
}
