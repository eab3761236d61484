/*
 * Jackson fills both amounts through the field annotations. There are no setters, so the values
 * come only from the response, and a missing key leaves 0.0.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The security deposit the server calculates for a new subscription, and its tax.
 */
public class SecurityDepositResponseModel {

    @JsonProperty("depositAmount")
    private double depositAmount;
    @JsonProperty("taxAmount")
    private double taxAmount;

    public double getDepositAmount() {
        return depositAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }
}
