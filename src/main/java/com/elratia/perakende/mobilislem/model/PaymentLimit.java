/*
 * Jackson-bound holder for a payment limit response: a success flag, an error message and the
 * maximum payable amount, which is kept as a String, so no numeric parsing happens here.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON keys are dropped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentLimit {

    private String errorMessage;
    private String maxPayableAmount;
    private Boolean success;

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getMaxPayableAmount() {
        return this.maxPayableAmount;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    public void setErrorMessage(String str) {
        this.errorMessage = str;
    }

    public void setMaxPayableAmount(String str) {
        this.maxPayableAmount = str;
    }

    public void setSuccess(Boolean bool) {
        this.success = bool;
    }
}
