/*
 * Response for a price calculation: a message plus deposit and tax amounts. The amounts are kept
 * as strings exactly as received, so callers must parse any numbers themselves.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are skipped, so extra server fields do not make the bind fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentCalculatePriceResponseModel {

    @JsonProperty("message")
    public String message;
    @JsonProperty("depositAmount")
    public String depositAmount;
    @JsonProperty("taxAmount")
    public String taxAmount;


    /**
     * Jackson uses this empty constructor before it assigns the public fields.
     */
    public AppointmentCalculatePriceResponseModel() {
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getMessage() {
        return message;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}
