/*
 * Jackson model for a device update response with an integer ResultCode and a TransactionId
 * string; unknown keys are ignored, and a missing ResultCode leaves the int at 0,
 * indistinguishable from an explicit 0.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReadyFlyUpdateDeviceData {
    @JsonProperty("ResultCode")
    private int resultCode;
    @JsonProperty("TransactionId")
    private String transactionId;

    public int getResultCode() {
        return resultCode;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
