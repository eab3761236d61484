/*
 * Maps one address entry of an outage request to and from JSON: township, munvill, city part and
 * street each carry a code and a name, plus a talepNo. Keys the class does not declare are not
 * dropped. @JsonAnySetter collects them into additionalProperties while reading, and
 * @JsonAnyGetter writes them back out as top-level keys, so a read followed by a write keeps them.
 * Unlike the other models in this package, it is not Parcelable.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out of the output instead of being written as null. The declared keys are
 * written in the listed order, from talepNo first to street last.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "talepNo",
    "townshipCode",
    "townshipName",
    "munvillCode",
    "munvillName",
    "cityPartCode",
    "cityPart",
    "streetCode",
    "street"
})
public class TROutageAdress {

    // The field, its getter and its setter each repeat the same @JsonProperty key, so changing a
    // JSON name means changing it in all three places.
    @JsonProperty("talepNo")
    private String talepNo;
    @JsonProperty("townshipCode")
    private String townshipCode;
    @JsonProperty("townshipName")
    private String townshipName;
    @JsonProperty("munvillCode")
    private String munvillCode;
    @JsonProperty("munvillName")
    private String munvillName;
    @JsonProperty("cityPartCode")
    private String cityPartCode;
    @JsonProperty("cityPart")
    private String cityPart;
    @JsonProperty("streetCode")
    private String streetCode;
    @JsonProperty("street")
    private String street;
    // @JsonIgnore keeps the map itself from appearing as a nested additionalProperties key; its
    // entries reach the JSON only through the any-getter. Being a HashMap, it gives no fixed order
    // among the extra keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The talepNo
     */
    @JsonProperty("talepNo")
    public String getTalepNo() {
        return talepNo;
    }

    /**
     * 
     * @param talepNo
     *     The talepNo
     */
    @JsonProperty("talepNo")
    public void setTalepNo(String talepNo) {
        this.talepNo = talepNo;
    }

    /**
     * 
     * @return
     *     The townshipCode
     */
    @JsonProperty("townshipCode")
    public String getTownshipCode() {
        return townshipCode;
    }

    /**
     * 
     * @param townshipCode
     *     The townshipCode
     */
    @JsonProperty("townshipCode")
    public void setTownshipCode(String townshipCode) {
        this.townshipCode = townshipCode;
    }

    /**
     * 
     * @return
     *     The townshipName
     */
    @JsonProperty("townshipName")
    public String getTownshipName() {
        return townshipName;
    }

    /**
     * 
     * @param townshipName
     *     The townshipName
     */
    @JsonProperty("townshipName")
    public void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }

    /**
     * 
     * @return
     *     The munvillCode
     */
    @JsonProperty("munvillCode")
    public String getMunvillCode() {
        return munvillCode;
    }

    /**
     * 
     * @param munvillCode
     *     The munvillCode
     */
    @JsonProperty("munvillCode")
    public void setMunvillCode(String munvillCode) {
        this.munvillCode = munvillCode;
    }

    /**
     * 
     * @return
     *     The munvillName
     */
    @JsonProperty("munvillName")
    public String getMunvillName() {
        return munvillName;
    }

    /**
     * 
     * @param munvillName
     *     The munvillName
     */
    @JsonProperty("munvillName")
    public void setMunvillName(String munvillName) {
        this.munvillName = munvillName;
    }

    /**
     * 
     * @return
     *     The cityPartCode
     */
    @JsonProperty("cityPartCode")
    public String getCityPartCode() {
        return cityPartCode;
    }

    /**
     * 
     * @param cityPartCode
     *     The cityPartCode
     */
    @JsonProperty("cityPartCode")
    public void setCityPartCode(String cityPartCode) {
        this.cityPartCode = cityPartCode;
    }

    /**
     * 
     * @return
     *     The cityPart
     */
    @JsonProperty("cityPart")
    public String getCityPart() {
        return cityPart;
    }

    /**
     * 
     * @param cityPart
     *     The cityPart
     */
    @JsonProperty("cityPart")
    public void setCityPart(String cityPart) {
        this.cityPart = cityPart;
    }

    /**
     * 
     * @return
     *     The streetCode
     */
    @JsonProperty("streetCode")
    public String getStreetCode() {
        return streetCode;
    }

    /**
     * 
     * @param streetCode
     *     The streetCode
     */
    @JsonProperty("streetCode")
    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    /**
     * 
     * @return
     *     The street
     */
    @JsonProperty("street")
    public String getStreet() {
        return street;
    }

    /**
     * 
     * @param street
     *     The street
     */
    @JsonProperty("street")
    public void setStreet(String street) {
        this.street = street;
    }

    // Returns the live map, not a copy, so entries a caller adds or removes change what is
    // serialized next.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each undeclared key while reading. A repeated key overwrites the earlier
    // value, so the last one wins; null values are stored as given.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
