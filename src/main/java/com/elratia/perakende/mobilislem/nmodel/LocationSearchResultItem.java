/*
 * Holds one prediction, a display description and a place identifier, bound by Gson to the keys
 * description and place_id.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.google.gson.annotations.SerializedName;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationSearchResultItem {
    @SerializedName("description")
    private String description;
    /**
     * The Java name keeps the underscore of the place_id key, so the accessors are getPlace_id and
     * setPlace_id.
     */
    @SerializedName("place_id")
    private String place_id;

    public String getDescription() {
        return description;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }
}
