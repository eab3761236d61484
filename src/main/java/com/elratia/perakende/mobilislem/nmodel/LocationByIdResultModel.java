package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import serialization.Exposed;
import serialization.SerializedKey;

/**
 * Unknown keys are ignored by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationByIdResultModel {
    @Exposed
    @SerializedKey("result")
    private LocationByIdResultItem result = new LocationByIdResultItem();

    public LocationByIdResultItem getResult() {
        return result;
    }

    public void setResult(LocationByIdResultItem result) {
        this.result = result;
    }
}
