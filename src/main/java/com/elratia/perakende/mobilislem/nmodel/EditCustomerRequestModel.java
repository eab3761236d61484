/*
 * Filled through setters and serialised under the annotated keys. Only the two phone numbers can
 * be read back, through their getters.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the edit-customer request.
 */
public class EditCustomerRequestModel {

    @JsonProperty("mail")
    private String mail;
    /**
     * Landline and mobile numbers use separate keys, so each must be set on its own; any field
     * left unset serialises as null.
     */
    @JsonProperty("phoneNumber")
    private String phoneNumber;
    @JsonProperty("mobilePhoneNumber")
    private String mobilePhoneNumber;
    @JsonProperty("workType")
    private String workType;

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
