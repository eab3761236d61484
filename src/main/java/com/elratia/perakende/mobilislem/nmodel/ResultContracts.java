/*
 * Receives a result whose "contracts" key holds a string array; the array stays null when the key
 * is missing, and unknown keys are skipped.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultContracts {

    @JsonProperty("contracts")
    private String[] contracts;

    public ResultContracts() {
    }

    public String[] getContracts() {
        return contracts;
    }

    public void setContracts(String[] contracts) {
        this.contracts = contracts;
    }
}
