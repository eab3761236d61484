package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps one page of the customer's installations under "data".
 */
public class InstallationsResponseModel {

    /**
     * An array, so an empty page is a zero-length array and an absent field is null.
     */
    @JsonProperty("data")
    private Installation[] data;

    public Installation[] getData() {
        return data;
    }
}
