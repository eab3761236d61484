/*
 * Mutable request bean holding a contract number, a month count and a partner value, read and
 * written only through its getters and setters.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompareLatestInvoicesRequestModel {

    private String contractNo;
    /**
     * Primitive int, so an absent value stays 0 and can never be null.
     */
    private int monthsBackward;
    private String partner;

    public String getContractNo() {
        return contractNo;
    }

    public int getMonthsBackward() {
        return monthsBackward;
    }

    public String getPartner() {
        return partner;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setMonthsBackward(int monthsBackward) {
        this.monthsBackward = monthsBackward;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }
}
