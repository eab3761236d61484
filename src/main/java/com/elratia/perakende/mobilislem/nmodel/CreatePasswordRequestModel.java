/*
 * Write-only: callers set each field and Jackson serialises it under the annotated name, and
 * nothing in the class reads the values back.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the create-password request.
 */
public class CreatePasswordRequestModel {

    @JsonProperty("customerIdentifier")
    private String customerIdentifier;
    @JsonProperty("tempPassword")
    private String tempPassword;
    @JsonProperty("newPassword")
    private String newPassword;
    /**
     * Sent alongside newPassword; nothing in the class compares the two values.
     */
    @JsonProperty("newPasswordRepeat")
    private String newPasswordRepeat;
    /**
     * Unset fields stay null and are serialised as null unless the mapper is configured otherwise.
     */
    @JsonProperty("deviceId")
    private String deviceId;
    @JsonProperty("passwordPeriod")
    private String passwordPeriod;

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setTempPassword(String tempPassword) {
        this.tempPassword = tempPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordRepeat(String newPasswordRepeat) {
        this.newPasswordRepeat = newPasswordRepeat;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPasswordPeriod(String passwordPeriod) {
        this.passwordPeriod = passwordPeriod;
    }
}
