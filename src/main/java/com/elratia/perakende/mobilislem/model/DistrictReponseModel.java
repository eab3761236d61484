/*
 * Maps one district JSON object through Jackson, reading its name key into districtName along with
 * the int id and plateCode; the accessors only get and set these fields.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * There is no ignoreUnknown here, so whether an extra key fails the read depends on how the
 * calling ObjectMapper is configured.
 */
public class DistrictReponseModel {

    public String getDistrictName() {
        return districtName;
    }

    public int getId() {
        return id;
    }

    public int getPlateCode() {
        return plateCode;
    }


    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlateCode(int plateCode) {
        this.plateCode = plateCode;
    }
    /**
     * The JSON key is name, not districtName, and serializing this object also writes name.
     */
    @JsonProperty("name")
    private String districtName;
    @JsonProperty("id")
    private int id;
    @JsonProperty("plateCode")
    private int plateCode;

    @Override
    public String toString() {
        return "DistrictReponseModel{" +
                "districtName = '" + districtName + '\'' +
                ",id = '" + id + '\'' +
                ",plateCode = '" + plateCode + '\'' +
                "}";
    }
}
