/*
 * Built with setters and written out by Jackson through the field annotations, since the class has
 * no getters.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the sign-up requests.
 */
public class SignUpRequestModel {

    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("customerSurname")
    private String customerSurname;
    @JsonProperty("mobilePhoneNumber")
    private String mobilePhoneNumber;
    /**
     * Kept as a String, so the number is sent exactly as the caller set it, with no numeric
     * parsing.
     */
    @JsonProperty("citizenNumber")
    private String citizenNumber;
    /**
     * Held as text, so the date format sent is whatever the caller passes in; nothing here checks
     * or converts it.
     */
    @JsonProperty("birthDate")
    private String birthDate;

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setCitizenNumber(String citizenNumber) {
        this.citizenNumber = citizenNumber;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
}
