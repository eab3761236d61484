/*
 * Key/value pair that Jackson maps and that code can also build directly.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a location list (city, county, street, ...): the code sent back to the server and its name.
 */
public class TRLocationModel {

    @JsonProperty("key")
    private String key;
    @JsonProperty("value")
    private String value;

    /**
     * Jackson needs this no-argument constructor to create instances before it sets the fields.
     */
    public TRLocationModel() {
    }

    /**
     * Builds an entry in code with both values set at once.
     */
    public TRLocationModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
