/*
 * Serializable holder for one place: an int id, plus name, address, distance, status and
 * coordinates. Every field has a matching getter and setter that store values unchanged.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

/**
 * One branch (MHM) where an appointment can be made.
 */
public class PlacesVo implements Serializable {

    /**
     * The id is an int, so a place whose id was never set reads as 0.
     */
    private int mhmPlaceId;
    private String mhmName;
    private String mhmAddress;
    /**
     * Distance and status are Strings, so sorting or comparing them numerically needs parsing by
     * the caller.
     */
    private String mhmDistance;
    private String mhmStatus;
    /**
     * Latitude and longitude are also text. A caller building map coordinates must parse them, and
     * a null or non-numeric value is not caught here.
     */
    private String mhmLatitude;
    private String mhmLongitude;

    public int getMhmPlaceId() {
        return mhmPlaceId;
    }

    public void setMhmPlaceId(int mhmPlaceId) {
        this.mhmPlaceId = mhmPlaceId;
    }

    public String getMhmName() {
        return mhmName;
    }

    public void setMhmName(String mhmName) {
        this.mhmName = mhmName;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public String getMhmDistance() {
        return mhmDistance;
    }

    public void setMhmDistance(String mhmDistance) {
        this.mhmDistance = mhmDistance;
    }

    public String getMhmStatus() {
        return mhmStatus;
    }

    public void setMhmStatus(String mhmStatus) {
        this.mhmStatus = mhmStatus;
    }

    public String getMhmLatitude() {
        return mhmLatitude;
    }

    public void setMhmLatitude(String mhmLatitude) {
        this.mhmLatitude = mhmLatitude;
    }

    public String getMhmLongitude() {
        return mhmLongitude;
    }

    public void setMhmLongitude(String mhmLongitude) {
        this.mhmLongitude = mhmLongitude;
    }
}
