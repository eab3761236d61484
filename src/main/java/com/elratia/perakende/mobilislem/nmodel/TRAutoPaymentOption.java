/*
 * Jackson-mapped record of one automatic payment order. Its setters let code build or change an
 * entry as well as read one from the response.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One automatic payment order of the account.
 */
public class TRAutoPaymentOption {

    @JsonProperty("account")
    private String account;
    @JsonProperty("bankName")
    private String bankName;
    @JsonProperty("hashOrder")
    private String hashOrder;
    /**
     * The JSON key is spelled adress and must match the server exactly; a differently spelled
     * annotation would leave this field null.
     */
    @JsonProperty("adress")
    private String adress;
    @JsonProperty("companyName")
    private String companyName;
    /**
     * Only a setter is exposed, yet the field annotation still maps this value in both directions.
     */
    @JsonProperty("companyCode")
    private String companyCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getHashOrder() {
        return hashOrder;
    }

    public void setHashOrder(String hashOrder) {
        this.hashOrder = hashOrder;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
