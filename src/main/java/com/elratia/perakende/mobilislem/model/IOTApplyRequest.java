/*
 * Holds an application request as plain strings, each tied by Jackson to the JSON key in its
 * annotation, so it can be written out as a request body or read back from JSON. Callers fill it
 * through the setters and read it through the getters. Nothing is checked, trimmed or converted on
 * the way in or out.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IOTApplyRequest {

    @JsonProperty("email")
    private String email;

    @JsonProperty("fullName")
    private String fullName;

    @JsonProperty("installationNumber")
    private String installationNumber;

    /**
     * The annotation sets the JSON key, so renaming this field or its accessors does not change
     * the key on the wire.
     */
    @JsonProperty("monthlyAvarageBillAmount")
    private String mouthlyAvarageBillAmount;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("tckn")
    private String tckn;

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getInstallationNumber() {
        return installationNumber;
    }

    public String getMouthlyAvarageBillAmount() {
        return mouthlyAvarageBillAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getTckn() {
        return tckn;
    }

    public void setEmail(String email){
        this.email = email;
    }

    public void setFullName(String fullName){
        this.fullName = fullName;
    }

    public void setInstallationNumber(String installationNumber){
        this.installationNumber = installationNumber;
    }

    public void setMouthlyAvarageBillAmount(String mouthlyAvarageBillAmount){
        this.mouthlyAvarageBillAmount = mouthlyAvarageBillAmount;
    }

    public void setPhone(String phone){
        this.phone = phone;
    }

    public void setTckn(String tckn){
        this.tckn = tckn;
    }

    @Override
    public String toString(){
        // Prints only tckn, phone, fullName and email, in that order; installationNumber and the
        // bill amount do not appear.
        return
                "IOTApplyRequest{" +
                        "tckn = '" + tckn + '\'' +
                        ",phone = '" + phone + '\'' +
                        ",fullName = '" + fullName + '\'' +
                        ",email = '" + email + '\'' +
                        "}";
    }
}
