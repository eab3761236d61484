/*
 * One meter as Jackson maps it, with setters so that code can also fill or adjust entries.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One meter of the account.
 */
public class TRCounterInfo {

    @JsonProperty("counterSerialNumber")
    private String counterSerialNumber;
    /**
     * Mapped from address, spelled in full here, unlike the adress key in TRAutoPaymentOption and
     * TRGuarantyInfo. Each annotation must match its own response.
     */
    @JsonProperty("address")
    private String address;
    @JsonProperty("mark")
    private String mark;
    /**
     * Exposed only through a setter, yet still mapped in both directions by the field annotation.
     */
    @JsonProperty("companyCode")
    private String companyCode;
    @JsonProperty("companyName")
    private String companyName;

    public String getCounterSerialNumber() {
        return counterSerialNumber;
    }

    public void setCounterSerialNumber(String counterSerialNumber) {
        this.counterSerialNumber = counterSerialNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
