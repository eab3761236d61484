/*
 * One field, set by the caller and serialised as customerNumber; if left unset it goes out as
 * null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the data-collecting consent requests.
 */
public class DataCollectingRequest {

    @JsonProperty("customerNumber")
    private String customerNumber;

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
