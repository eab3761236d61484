/*
 * One payment point as Jackson maps it. Every field has a setter, so code can also build or adjust
 * entries.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One payment point.
 */
public class TRPaymentChannel {

    @JsonProperty("pointName")
    private String pointName;
    @JsonProperty("region")
    private String region;
    @JsonProperty("districtName")
    private String districtName;
    @JsonProperty("cityName")
    private String cityName;
    @JsonProperty("address")
    private String address;
    /**
     * Coordinates arrive as strings, so callers parse them before using them as numbers. An
     * unparsable value fails at that point, not during mapping.
     */
    @JsonProperty("lat")
    private String lat;
    /**
     * long is a Java keyword, so the field is named longt and the annotation maps it to the JSON
     * key long.
     */
    @JsonProperty("long")
    private String longt;
    /**
     * Defaults to 0.0 when the key is missing; the setter lets the value be set after mapping as
     * well.
     */
    @JsonProperty("distance")
    private double distance;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
