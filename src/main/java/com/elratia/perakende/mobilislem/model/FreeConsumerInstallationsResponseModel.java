/*
 * getData returns null when the answer has no data field, so callers have to check it.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps one page of free-consumer installations under "data".
 */
public class FreeConsumerInstallationsResponseModel {

    @JsonProperty("data")
    private FreeConsumerInstallationModel data;

    public FreeConsumerInstallationModel getData() {
        return data;
    }
}
