/*
 * Jackson fills version and increment from the JSON keys of the same names. Any other key is
 * skipped rather than failing the read, and a key that is absent leaves its field null.
 */
package com.elratia.perakende.mobilislem.utils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The newest app version the server offers, and whether that update is "major" (forced) or not.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersion {

    @JsonProperty("version")
    private String version;

    @JsonProperty("increment")
    private String increment;

    public String getVersion() {
        return version;
    }

    public String getIncrement() {
        return increment;
    }
}
