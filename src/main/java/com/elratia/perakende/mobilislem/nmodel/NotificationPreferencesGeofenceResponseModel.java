/*
 * Carries the activity and distance notification lists, which bind to JSON through JsonProperty,
 * alongside an installation number and coordinates kept outside the JSON. Those three extra values
 * are marked JsonIgnore on field, getter and setter, so Jackson neither reads nor writes them.
 * Callers set them after deserialization.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NotificationPreferencesGeofenceResponseModel {

	/**
	 * Bound from JSON under activityNotifications; a missing key leaves the list null.
	 */
	@JsonProperty("activityNotifications")
	private List<ActivityNotificationsItem> activityNotifications;

	@JsonIgnore
    private String installationNumber;

    /**
     * A primitive double, so an unset coordinate reads as 0.0 rather than null.
     */
    @JsonIgnore
    private double lat;

    @JsonIgnore
    private double lng;

	@JsonProperty("distanceNotifications")
	private List<DistanceNotificationsItem> distanceNotifications;

	public List<ActivityNotificationsItem> getActivityNotifications(){
		return activityNotifications;
	}

	public List<DistanceNotificationsItem> getDistanceNotifications(){
		return distanceNotifications;
	}

    @JsonIgnore
    public String getInstallationNumber() {
        return installationNumber;
    }

    @JsonIgnore
    public double getLat() {
        return lat;
    }

    @JsonIgnore
    public double getLng() {
        return lng;
    }

    public void setActivityNotifications(List<ActivityNotificationsItem> activityNotifications){
		this.activityNotifications = activityNotifications;
	}

	public void setDistanceNotifications(List<DistanceNotificationsItem> distanceNotifications){
		this.distanceNotifications = distanceNotifications;
	}

    @JsonIgnore
    public void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    @JsonIgnore
    public void setLat(double lat) {
        this.lat = lat;
    }

    @JsonIgnore
    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The output includes lat and lng but not installationNumber.
     */
    @Override
	public String toString(){
		return 
			"NotificationPreferencesResponseModel{" + 
			"activityNotifications = '" + activityNotifications + '\'' + 
			",distanceNotifications = '" + distanceNotifications + '\'' +
            ",lat = '" + lat + '\'' +
            ",lng = '" + lng + '\'' +
            "}";
		}
}
