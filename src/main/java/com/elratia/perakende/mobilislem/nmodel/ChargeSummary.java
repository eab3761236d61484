/*
 * Holds three charge totals, for last month, this month and overall, read from JSON.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargeSummary {

    /**
     * The annotation decides which JSON key fills this field, so its spelling must match the
     * response key exactly.
     */
    @JsonProperty("lastMontValue")
    private Double mLastMontValue;

    /**
     * All three values are Double and stay null when absent, so unboxing them for arithmetic needs
     * a null check.
     */
    @JsonProperty("thisMonthValue")
    private Double mThisMonthValue;

    @JsonProperty("totalAmount")
    private Double mTotalAmount;

    public Double getLastMontValue() {
        return mLastMontValue;
    }

    public void setLastMontValue(Double lastMontValue) {
        mLastMontValue = lastMontValue;
    }

    public Double getThisMonthValue() {
        return mThisMonthValue;
    }

    public void setThisMonthValue(Double thisMonthValue) {
        mThisMonthValue = thisMonthValue;
    }

    public Double getTotalAmount() {
        return mTotalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        mTotalAmount = totalAmount;
    }
}
