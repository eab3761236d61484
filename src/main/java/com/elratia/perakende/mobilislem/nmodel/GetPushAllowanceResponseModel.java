/*
 * Jackson-bound reply for one push setting: isSelected, accountNumber and pushType, all kept as
 * strings, so isSelected is not converted to a boolean here.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetPushAllowanceResponseModel {
    @JsonProperty("isSelected")
    private String isSelected;
    @JsonProperty("accountNumber")
    private String accountNumber;
    @JsonProperty("pushType")
    private String pushType;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public String getPushType() {
        return pushType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    /**
     * Lists all three fields with plain names, unlike the curly-quoted format of the event models;
     * null values print as null.
     */
    @Override
    public String toString() {
        return
                "GetPushAllowanceResponseModel{" +
                        "isSelected = '" + isSelected + '\'' +
                        ",accountNumber = '" + accountNumber + '\'' +
                        ",pushType = '" + pushType + '\'' +
                        "}";
    }
}
