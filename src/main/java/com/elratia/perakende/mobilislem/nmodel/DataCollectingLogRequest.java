/*
 * Two-field request bean mapping a contract value and a customer number to the JSON keys
 * "Contract" and "CustomerNumber"; unknown keys are ignored when reading.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataCollectingLogRequest {

    /**
     * Keys are capitalised while the Java fields are not; the annotation strings decide the wire
     * names.
     */
    @JsonProperty("Contract")
    private String contract;
    @JsonProperty("CustomerNumber")
    private String customerNumber;

    public String getContract() {
        return contract;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
