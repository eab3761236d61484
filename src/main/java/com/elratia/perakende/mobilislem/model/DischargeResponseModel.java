/*
 * Reads a JSON object holding one boolean, hasDischarge, through Jackson; other keys are ignored.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)

public class DischargeResponseModel {

    public boolean isHasDischarge() {
        return hasDischarge;
    }

    public void setHasDischarge(boolean hasDischarge) {
        this.hasDischarge = hasDischarge;
    }

    /**
     * A primitive boolean, so a response without the hasDischarge key reads as false.
     */
    @JsonProperty("hasDischarge")
    private boolean hasDischarge;

    @Override
    public String toString() {
        return "DischargeResponseModel{" +
                "hasDischarge=" + hasDischarge +
                '}';
    }
}
