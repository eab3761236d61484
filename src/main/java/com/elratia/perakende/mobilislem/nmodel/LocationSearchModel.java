package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import serialization.Exposed;
import serialization.SerializedKey;

/**
 * Unknown keys are ignored by Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationSearchModel implements Serializable {
    @Exposed
    @SerializedKey("predictions")
    private List<LocationSearchResultItem> predictions = new ArrayList<>();

    public List<LocationSearchResultItem> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<LocationSearchResultItem> predictions) {
        this.predictions = predictions;
    }
}
