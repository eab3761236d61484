/*
 * Carries one branch as it appears in JSON, with Jackson annotations binding each field to a named
 * property, plus a distance that Java code sets and JSON never carries. That distance is the only
 * key of the natural ordering in compareTo, so sorting a list of branches puts the nearest first
 * once each one has a distance. Most members are plain accessors. The ids and flags are boxed
 * Integer and Boolean values that stay null when absent, while regionCode is a primitive. The
 * class implements Serializable, so instances can be written with Java object serialization.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BranchResponseModel implements Comparable<BranchResponseModel>, Serializable {
    /**
     * Orders by distance alone, ascending. A branch at 1.5 against one at 3.2 gives -1, so a sort
     * puts the nearer one first. Equal distances give 0, and so does a NaN on either side, because
     * both comparisons are then false.
     */
    @Override
    public int compareTo(BranchResponseModel obj) {
        if (distance > obj.distance){
            return 1;
        }
        else if (distance < obj.distance){
            return  -1;
        }else {
            return 0;
        }
    }

    @JsonProperty("address")
    private String address;
    /**
     * lat and lng are kept as the strings received, so any numeric use has to parse them first.
     */
    @JsonProperty("lng")
    private String lng;
    /**
     * Typed Object, like availableDay, description, telephone and availableHour. Jackson fills
     * each with whatever JSON value arrives, so callers must check the runtime type: a String, a
     * number, a Boolean, a Map, a List, or null.
     */
    @JsonProperty("zNumCode")
    private Object zNumCode;
    @JsonProperty("availableDay")
    private Object availableDay;
    @JsonProperty("description")
    private Object description;
    @JsonProperty("telephone")
    private Object telephone;
    @JsonProperty("cityId")
    private Integer cityId;
    @JsonProperty("availableHour")
    private Object availableHour;
    @JsonProperty("districtId")
    private Integer districtId;
    @JsonProperty("isAppointable")
    private Boolean isAppointable;
    @JsonProperty("name")
    private String name;
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("isMobile")
    private Boolean isMobile;
    @JsonProperty("lat")
    private String lat;
    @JsonProperty("regionName")
    private String regionName;
    @JsonProperty("directions")
    private String directions;
    /**
     * The JSON key is cityName even though the field name is capitalized, and the getter and
     * setter use that same name; DistrictName and districtName follow the same pattern.
     */
    @JsonProperty("cityName")
    private String CityName;
    @JsonProperty("districtName")
    private String DistrictName;
    /**
     * Never read from or written to JSON, so it stays 0.0 until setDistance is called. If no
     * element of a list has a distance, all elements compare equal and a stable sort such as
     * Collections.sort keeps the input order.
     */
    @JsonIgnore
    private float distance;
    /**
     * A primitive int, so a missing regionCode reads as 0, unlike the Integer ids above, which
     * stay null.
     */
    @JsonProperty("regionCode")
    private int regionCode;

    /**
     * No args constructor for use in serialization
     * 
     */
    public BranchResponseModel() {
    }

    public int getRegionCode(){return this.regionCode;}

    public void setRegionCode(int regionCode){this.regionCode = regionCode;}

    public String getRegionName(){return this.regionName;}

    public void setRegionName(String regionName){this.regionName = regionName;}

    public String getDirections(){return this.directions;}

    public void setDirections(String directions){this.directions = directions;}

    /**
     * The only way distance gets a value, since JSON never fills it; call it on every element
     * before sorting.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }
    public float getDistance(){
        return distance;
    }

    public void setCityName(String cityName){
        this.CityName = cityName;
    }
    public String getCityName(){
        return CityName;
    }

    public void setDistrictName(String districtName){
        this.DistrictName = districtName;
    }
    public String getDistrictName(){
        return this.DistrictName ;
    }

    /**
     * 
     * @return
     *     The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * 
     * @param address
     *     The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 
     * @return
     *     The lng
     */
    public String getLng() {
        return lng;
    }

    /**
     * 
     * @param lng
     *     The lng
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * 
     * @return
     *     The availableDay
     */
    public Object getAvailableDay() {
        return availableDay;
    }

    /**
     * 
     * @param availableDay
     *     The availableDay
     */
    public void setAvailableDay(Object availableDay) {
        this.availableDay = availableDay;
    }

    /**
     * 
     * @return
     *     The zNumCode
     */
    public Object getZNumCode() {
        return zNumCode;
    }

    /**
     * 
     * @param zNumCode
     *     The zNumCode
     */
    public void setZNumCode(Object zNumCode) {
        this.zNumCode = zNumCode;
    }

    /**
     * 
     * @return
     *     The description
     */
    public Object getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The telephone
     */
    public Object getTelephone() {
        return telephone;
    }

    /**
     * 
     * @param telephone
     *     The telephone
     */
    public void setTelephone(Object telephone) {
        this.telephone = telephone;
    }

    /**
     * 
     * @return
     *     The cityId
     */
    public Integer getCityId() {
        return cityId;
    }

    /**
     * 
     * @param cityId
     *     The cityId
     */
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    /**
     * 
     * @return
     *     The availableHour
     */
    public Object getAvailableHour() {
        return availableHour;
    }

    /**
     * 
     * @param availableHour
     *     The availableHour
     */
    public void setAvailableHour(Object availableHour) {
        this.availableHour = availableHour;
    }

    /**
     * 
     * @return
     *     The districtId
     */
    public Integer getDistrictId() {
        return districtId;
    }

    /**
     * 
     * @param districtId
     *     The districtId
     */
    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    /**
     * 
     * @return
     *     The isAppointable
     */
    public Boolean getIsAppointable() {
        return isAppointable;
    }

    /**
     * 
     * @param isAppointable
     *     The isAppointable
     */
    public void setIsAppointable(Boolean isAppointable) {
        this.isAppointable = isAppointable;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The isMobile
     */
    public Boolean getIsMobile() {
        return isMobile;
    }

    /**
     * 
     * @param isMobile
     *     The isMobile
     */
    public void setIsMobile(Boolean isMobile) {
        this.isMobile = isMobile;
    }

    /**
     * 
     * @return
     *     The lat
     */
    public String getLat() {
        return lat;
    }

    /**
     * 
     * @param lat
     *     The lat
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * 
     * @return
     *     The branchTypeId
     */
    public Integer getBranchTypeId() {
        return branchTypeId;
    }

    /**
     * 
     * @param branchTypeId
     *     The branchTypeId
     */
    public void setBranchTypeId(Integer branchTypeId) {
        this.branchTypeId = branchTypeId;
    }

    /**
     * Declared after its accessors, but Jackson maps it like the fields at the top. As an Integer,
     * it stays null when the JSON has no branchTypeId.
     */
    @JsonProperty("branchTypeId")
    private Integer branchTypeId;

    /**
     * Lists every field except distance. String fields are wrapped in single quotes; the others,
     * including the Object-typed ones, print through their own toString, and a null prints as
     * null.
     */
    @Override
    public String toString() {
        return "BranchResponseModel{" +
                "id=" + id +
                ", branchTypeId=" + branchTypeId +
                ", cityId=" + cityId +
                ", districtId=" + districtId +
                ", name='" + name + '\'' +
                ", zNumCode=" + zNumCode +
                ", availableDay=" + availableDay +
                ", availableHour=" + availableHour +
                ", address='" + address + '\'' +
                ", telephone=" + telephone +
                ", description=" + description +
                ", isAppointable=" + isAppointable +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", isMobile=" + isMobile +
                ", directions='" + directions + '\'' +
                ", CityName='" + CityName + '\'' +
                ", DistrictName='" + DistrictName + '\'' +
                ", regionCode=" + regionCode +
                ", regionName='" + regionName + '\'' +
                '}';
    }
}
