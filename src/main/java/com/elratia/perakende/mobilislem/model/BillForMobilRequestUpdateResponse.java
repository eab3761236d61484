/*
 * Read-only for callers, with no setters; Jackson sets the fields through their annotations.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Result of a meter-reading request update: data tells whether the scan may start, message is shown otherwise.
 */
public class BillForMobilRequestUpdateResponse {

    /**
     * Primitive, so a missing data field reads as false.
     */
    @JsonProperty("data")
    private boolean data;
    @JsonProperty("message")
    private String message;

    public boolean isData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
