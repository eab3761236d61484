/*
 * Request body whose public fields are sent as "DeviceId", "SMSCode" and "Token", with unknown
 * keys ignored when read.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetDeviceIdRequestModel {
    @JsonProperty("DeviceId")
    public String deviceId;

    @JsonProperty("SMSCode")
    public String smsCode;

    @JsonProperty("Token")
    public String token;

    public SetDeviceIdRequestModel() {
    }
}
