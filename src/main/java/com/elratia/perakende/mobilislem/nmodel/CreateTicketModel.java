/*
 * Built only through setters and serialised under the annotated names. All twelve fields are
 * strings, ids included, so numeric ids go out as JSON strings.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the outage ticket request.
 */
public class CreateTicketModel {

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change the request.
     */
    @JsonProperty("customerNo")
    private String customerNo;
    @JsonProperty("phoneNumber")
    private String phoneNumber;
    @JsonProperty("tesisatNo")
    private String tesisatNo;
    /**
     * The address is given as a chain of ids from city down to street. Each id is sent exactly as
     * set, and any level left unset goes out as null.
     */
    @JsonProperty("cityId")
    private String cityId;
    @JsonProperty("countyId")
    private String countyId;
    @JsonProperty("townshipId")
    private String townshipId;
    @JsonProperty("villageId")
    private String villageId;
    @JsonProperty("districtId")
    private String districtId;
    @JsonProperty("streetId")
    private String streetId;
    @JsonProperty("note")
    private String note;
    @JsonProperty("categoryId")
    private String categoryId;
    /**
     * A string, so apartment numbers containing letters or slashes pass unchanged.
     */
    @JsonProperty("apartmentNo")
    private String apartmentNo;

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTesisatNo(String tesisatNo) {
        this.tesisatNo = tesisatNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setTownshipId(String townshipId) {
        this.townshipId = townshipId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setApartmentNo(String apartmentNo) {
        this.apartmentNo = apartmentNo;
    }
}
