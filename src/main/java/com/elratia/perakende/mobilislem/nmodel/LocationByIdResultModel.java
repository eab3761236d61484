/*
 * Wraps one location result under the Gson key result; the Jackson annotation only ignores unknown
 * keys.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationByIdResultModel {
    /**
     * On a freshly constructed instance, getResult returns an empty item, not null.
     */
    @Expose
    @SerializedName("result")
    private LocationByIdResultItem result = new LocationByIdResultItem();

    public LocationByIdResultItem getResult() {
        return result;
    }

    public void setResult(LocationByIdResultItem result) {
        this.result = result;
    }
}
