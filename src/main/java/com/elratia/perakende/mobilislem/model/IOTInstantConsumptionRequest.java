/*
 * Carries the four string identifiers of an instant consumption request, each bound by Jackson to
 * the JSON key named in its annotation, and is filled and read through plain setters and getters.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IOTInstantConsumptionRequest {

    @JsonProperty("consumerId")
    private String consumerId;

    @JsonProperty("deviceId")
    private String deviceId;

    @JsonProperty("mobileDeviceId")
    private String mobileDeviceId;

    @JsonProperty("sensorType")
    private String sensorType;

    public String getConsumerId() {
        return consumerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public String getSensorType() {
        return sensorType;
    }

    public void setConsumerId(String consumerId){
        this.consumerId = consumerId;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }

    public void setMobileDeviceId(String mobileDeviceId){
        this.mobileDeviceId = mobileDeviceId;
    }

    public void setSensorType(String sensorType){
        this.sensorType = sensorType;
    }

    @Override
    public String toString(){
        // The field order here differs from the declaration order: mobileDeviceId, consumerId,
        // sensorType, then deviceId.
        return
                "IOTInstantConsumptionRequest{" +
                        "mobileDeviceId = '" + mobileDeviceId + '\'' +
                        ",consumerId = '" + consumerId + '\'' +
                        ",sensorType = '" + sensorType + '\'' +
                        ",deviceId = '" + deviceId + '\'' +
                        "}";
    }
}
