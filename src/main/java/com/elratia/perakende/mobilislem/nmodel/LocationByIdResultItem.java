/*
 * Only geometry is mapped, and unknown keys are ignored at both levels, so the other place-details
 * fields do not break parsing.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The "result" of a place-details answer; only its geometry is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationByIdResultItem {

    @JsonProperty("geometry")
    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * The location arrives untyped, so Jackson reads it as a map with "lat" and "lng" entries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Geometry {

        /**
         * Typed as Object, so a change in the location's shape still parses and only the caller's
         * cast would fail.
         */
        @JsonProperty("location")
        private Object location;

        public Object getLocation() {
            return location;
        }
    }
}
