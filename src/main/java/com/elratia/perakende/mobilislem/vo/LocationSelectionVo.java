/*
 * Data holder pairing a location id with its display name. Both are Strings stored as given, so
 * the id is never parsed as a number.
 */
package com.elratia.perakende.mobilislem.vo;


/**
 * One region, district or street to choose from: its id and name.
 */
public class LocationSelectionVo {

    private String locationId;
    private String locationName;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
