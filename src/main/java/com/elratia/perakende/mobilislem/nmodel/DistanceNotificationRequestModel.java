/*
 * Holds one distance alarm setting exchanged as JSON: two integer thresholds, string identifiers
 * and a status, plus a toString that prints every field. There is no @JsonIgnoreProperties, so an
 * unknown key makes Jackson fail when reading unless the ObjectMapper is configured to allow it.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DistanceNotificationRequestModel {

    /**
     * These are primitive ints, so an absent key leaves 0 and a real 0 cannot be told apart from a
     * missing value.
     */
    @JsonProperty("consIncreaseRatio")
    private int consIncreaseRatio;
    @JsonProperty("distance")
    private int distance;
    /**
     * The id is a String here but an int in DistanceNotificationsItem, so moving an id between the
     * two needs Integer.parseInt or String.valueOf; parseInt throws NumberFormatException on
     * non-digit text.
     */
    @JsonProperty("alarmId")
    private String alarmId;
    @JsonProperty("alarmName")
    private String alarmName;
    @JsonProperty("partnerId")
    private String partnerId;
    @JsonProperty("installationId")
    private String installationId;
    @JsonProperty("status")
    private String status;

    public String getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getConsIncreaseRatio() {
        return consIncreaseRatio;
    }

    public int getDistance() {
        return distance;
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

    public void setConsIncreaseRatio(int consIncreaseRatio) {
        this.consIncreaseRatio = consIncreaseRatio;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    @Override
    public String toString(){
        // Every value is wrapped in single quotes, ints included, and a null string prints as
        // 'null'; for example, distance 500 gives ",distance = '500'".
        return
                "DistanceNotificationRequestModel{" +
                        "consIncreaseRatio = '" + consIncreaseRatio + '\'' +
                        ",distance = '" + distance + '\'' +
                        ",alarmId = '" + alarmId + '\'' +
                        ",alarmName = '" + alarmName + '\'' +
                        ",partnerId = '" + partnerId + '\'' +
                        ",installationId = '" + installationId + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

}
