/*
 * Read-only record that Jackson fills through the field annotations. No setters exist, so values
 * come only from a response, and missing keys stay null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The customer record of the account result.
 */
public class TRCustomer {

    /**
     * Every identifier, including customerNumber, citizenNumber and taxNumber, is held as text.
     * Values stay exactly as sent, with no numeric parsing and no loss of leading zeros.
     */
    @JsonProperty("customerNumber")
    private String customerNumber;
    @JsonProperty("customerType")
    private String customerType;
    @JsonProperty("customerName")
    private String customerName;
    @JsonProperty("customerSurname")
    private String customerSurname;
    /**
     * The two title fields and fullName are separate keys. Nothing here builds fullName from the
     * name and surname, so each field shows only what the server put there.
     */
    @JsonProperty("customerTitle1")
    private String customerTitle1;
    @JsonProperty("customerTitle2")
    private String customerTitle2;
    @JsonProperty("citizenNumber")
    private String citizenNumber;
    @JsonProperty("taxNumber")
    private String taxNumber;
    @JsonProperty("mail")
    private String mail;
    /**
     * Mobile and fixed phone numbers come under different keys and are never merged here.
     */
    @JsonProperty("mobilePhoneNumber")
    private String mobilePhoneNumber;
    @JsonProperty("phoneNumber")
    private String phoneNumber;
    @JsonProperty("workType")
    private String workType;
    @JsonProperty("fullName")
    private String fullName;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSurname() {
        return customerSurname;
    }

    public String getCustomerTitle1() {
        return customerTitle1;
    }

    public String getCustomerTitle2() {
        return customerTitle2;
    }

    public String getCitizenNumber() {
        return citizenNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getMail() {
        return mail;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getWorkType() {
        return workType;
    }

    public String getFullName() {
        return fullName;
    }
}
