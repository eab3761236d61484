package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Uses the same keys as BranchResponseModel, but with fixed types, no distance and no ordering.
 */
public class CityBranchesResponseModel {

    @JsonProperty("address")
    private String address;
    @JsonProperty("lng")
    private String lng;
    @JsonProperty("zNumCode")
    private String zNumCode;
    /**
     * String fields need a scalar in the JSON. Jackson reads a number as its text, while a JSON
     * object or array fails the read.
     */
    @JsonProperty("availableDay")
    private String availableDay;
    @JsonProperty("description")
    private String description;
    @JsonProperty("telephone")
    private String telephone;
    /**
     * Primitive fields give 0 or false when the key is missing or null, so an absent id cannot be
     * told apart from id 0.
     */
    @JsonProperty("cityId")
    private int cityId;
    @JsonProperty("availableHour")
    private String availableHour;
    @JsonProperty("districtId")
    private int districtId;
    @JsonProperty("isAppointable")
    private boolean isAppointable;
    @JsonProperty("name")
    private String name;
    @JsonProperty("id")
    private int id;
    /**
     * Jackson derives the key "isMobile" from isIsMobile, so the getter and this field form one
     * property. The same holds for isIsAppointable.
     */
    @JsonProperty("isMobile")
    private boolean isMobile;
    @JsonProperty("lat")
    private String lat;

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return The lng
     */
    public String getLng() {
        return lng;
    }

    /**
     * @param lng The lng
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * @return The isMobile
     */
    public boolean isIsMobile() {
        return isMobile;
    }

    /**
     * @param isMobile The isMobile
     */
    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }

    /**
     * @return The zNumCode
     */
    public String getZNumCode() {
        return zNumCode;
    }

    /**
     * @param zNumCode The zNumCode
     */
    public void setZNumCode(String zNumCode) {
        this.zNumCode = zNumCode;
    }

    /**
     * @return The availableDay
     */
    public String getAvailableDay() {
        return availableDay;
    }

    /**
     * @param availableDay The availableDay
     */
    public void setAvailableDay(String availableDay) {
        this.availableDay = availableDay;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The telephone
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * @param telephone The telephone
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * @return The cityId
     */
    public int getCityId() {
        return cityId;
    }

    /**
     * @param cityId The cityId
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * @return The availableHour
     */
    public String getAvailableHour() {
        return availableHour;
    }

    /**
     * @param availableHour The availableHour
     */
    public void setAvailableHour(String availableHour) {
        this.availableHour = availableHour;
    }

    /**
     * @return The districtId
     */
    public int getDistrictId() {
        return districtId;
    }

    /**
     * @param districtId The districtId
     */
    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    /**
     * @return The isAppointable
     */
    public boolean isIsAppointable() {
        return isAppointable;
    }

    /**
     * @param isAppointable The isAppointable
     */
    public void setIsAppointable(boolean isAppointable) {
        this.isAppointable = isAppointable;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * @param lat The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Every value is quoted, numbers and booleans too, e.g. cityId = '34', isMobile = 'true'.
     */
    @Override
    public String toString() {
        return "CityBranchesResponseModel{" +
                "address = '" + address + '\'' +
                ",lng = '" + lng + '\'' +
                ",zNumCode = '" + zNumCode + '\'' +
                ",availableDay = '" + availableDay + '\'' +
                ",description = '" + description + '\'' +
                ",telephone = '" + telephone + '\'' +
                ",cityId = '" + cityId + '\'' +
                ",availableHour = '" + availableHour + '\'' +
                ",districtId = '" + districtId + '\'' +
                ",isAppointable = '" + isAppointable + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",isMobile = '" + isMobile + '\'' +
                ",lat = '" + lat + '\'' +
                "}";
    }
}
