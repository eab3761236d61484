/*
 * Jackson fills both fields; the reading is a string, so its leading zeros are kept.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Meter reading recognised from a photo: the read value and the transaction id it is stored under.
 */
public class ProcessImageModel {

    @JsonProperty("code")
    private String code;
    @JsonProperty("transactionId")
    private String transactionId;

    public String getCode() {
        return code;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
