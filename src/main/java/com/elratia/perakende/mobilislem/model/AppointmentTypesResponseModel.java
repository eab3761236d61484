/*
 * Jackson fills both fields by their JSON names, and the setters also let code build an entry by
 * hand.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One appointment type: its numeric key and display text.
 */
public class AppointmentTypesResponseModel {

    /**
     * An int, so a missing or null key reads as 0.
     */
    @JsonProperty("key")
    private int key;
    @JsonProperty("value")
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
