/*
 * Exposes one hash string from JSON. With no setter, Jackson fills the private field through its
 * annotation, and a missing key leaves null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HashResultModel {
    @JsonProperty("hash")
    private String hash;

    public String getHash() {
        return hash;
    }
}
