/*
 * getData returns null when the answer has no data field, so callers have to check it.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps one page of free-consumer applications under "data".
 */
public class FreeConsumerRequestListResponseModel {

    @JsonProperty("data")
    private FreeConsumerRequestListModel data;

    public FreeConsumerRequestListModel getData() {
        return data;
    }
}
