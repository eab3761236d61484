/*
 * Read-only; Jackson fills it from cityName and id.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One city of the appointment city list.
 */
public class CitiesReponseModel {

    @JsonProperty("cityName")
    private String cityName;
    /**
     * Primitive, so a missing id becomes 0.
     */
    @JsonProperty("id")
    private int id;

    public String getCityName() {
        return cityName;
    }

    public int getId() {
        return id;
    }
}
