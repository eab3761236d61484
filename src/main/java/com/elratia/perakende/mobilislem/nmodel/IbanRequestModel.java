/*
 * Carries one IBAN, written to JSON under the key IbanNo; the setter adds a TR prefix.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IbanRequestModel {

    @JsonProperty("IbanNo")
    private String IbanNo;


    public String getIbanNo() {
        return IbanNo;
    }

    /**
     * Input 12 is stored as TR12.
     */
    public void setIbanNo(String ibanNo) {
        IbanNo= "TR" + ibanNo;
    }
}
