/*
 * Holds the three string values of a push allowance update, namely installation number, selection
 * and push type, each bound to the JSON key of the same name.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdatePushAllowanceRequestModel {
    @JsonProperty("installationNumber")
    private String installationNumber;
    /**
     * isSelected is text, not a boolean, so the caller decides the exact token that is sent.
     */
    @JsonProperty("isSelected")
    private String isSelected;
    @JsonProperty("pushType")
    private String pushType;


    public String getInstallationNumber() {
        return installationNumber;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getPushType() {
        return pushType;
    }

    public void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    /**
     * Builds a debug string. With the values 12, true and SMS it reads
     * UpdatePushAllowanceRequestModel{installationNumber = '12',isSelected = 'true',pushType =
     * 'SMS'}. A null field prints as null.
     */
    @Override
    public String toString() {
        return
                "UpdatePushAllowanceRequestModel{" +
                        "installationNumber = '" + installationNumber + '\'' +
                        ",isSelected = '" + isSelected + '\'' +
                        ",pushType = '" + pushType + '\'' +
                        "}";
    }
}
