/*
 * Holds an IBAN number and an account name, bound to JSON keys by Jackson and Serializable so the
 * object can be passed as a whole.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class IbanModel implements Serializable {

    @JsonProperty("ibanNumber")
    private String ibanNumber;

    @JsonProperty("accountName")
    private String accountName;


    public String getAccountName() {
        return accountName;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    @Override
    public String toString() {
        // Prints both fields; unset values appear as null inside the quotes.
        return "IbanModel{" +
                "ibanNumber='" + ibanNumber + '\'' +
                ", accountName='" + accountName + '\'' +
                '}';
    }
}
