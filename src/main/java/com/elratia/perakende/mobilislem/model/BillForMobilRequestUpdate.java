/*
 * Jackson-mapped request holding an AnlageNumber, an e-mail address, a mobile phone number and two
 * boolean flags written as "IsEmail" and "IsSms". Unknown keys in incoming JSON are ignored
 * instead of failing deserialization.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BillForMobilRequestUpdate {


    @JsonProperty("AnlageNumber")
    private String anlageNumber;



    @JsonProperty("EmailAddress")
    private String emailAddress;

    @JsonProperty("MobilePhoneNumber")
    private String mobilePhoneNumber;

    /**
     * Primitive booleans, so a missing key leaves the flag false; the accessors are named isEmail
     * and isSms, while the JSON keys keep the "Is" prefix.
     */
    @JsonProperty("IsEmail")
    private boolean email;

    @JsonProperty("IsSms")
    private boolean sms;

    public String getAnlageNumber() {
        return anlageNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isSms() {
        return sms;
    }

    public void setAnlageNumber(String anlageNumber) {
        this.anlageNumber = anlageNumber;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }



}
