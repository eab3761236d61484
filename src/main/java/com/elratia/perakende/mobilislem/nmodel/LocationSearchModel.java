/*
 * Holds the prediction list that Gson reads from the key predictions; the Jackson annotation only
 * ignores unknown keys.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationSearchModel implements Serializable {
    /**
     * Starts as an empty ArrayList, so a new instance can be iterated without a null check.
     */
    @Expose
    @SerializedName("predictions")
    private List<LocationSearchResultItem> predictions = new ArrayList<>();

    public List<LocationSearchResultItem> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<LocationSearchResultItem> predictions) {
        this.predictions = predictions;
    }
}
