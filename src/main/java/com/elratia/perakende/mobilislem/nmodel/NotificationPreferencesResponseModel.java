/*
 * Binds the activity and distance notification lists of a preferences response through Jackson
 * JsonProperty annotations. Unlike several sibling models it has no ignoreUnknown setting, so an
 * unexpected key fails deserialization unless the ObjectMapper is configured otherwise.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NotificationPreferencesResponseModel {

	@JsonProperty("activityNotifications")
	private List<ActivityNotificationsItem> activityNotifications;

	@JsonProperty("distanceNotifications")
	private List<DistanceNotificationsItem> distanceNotifications;

	public List<ActivityNotificationsItem> getActivityNotifications(){
		return activityNotifications;
	}

	public List<DistanceNotificationsItem> getDistanceNotifications(){
		return distanceNotifications;
	}

	/**
	 * Keeps the given list reference; nothing copies it or replaces null with an empty list.
	 */
	public void setActivityNotifications(List<ActivityNotificationsItem> activityNotifications){
		this.activityNotifications = activityNotifications;
	}

	public void setDistanceNotifications(List<DistanceNotificationsItem> distanceNotifications){
		this.distanceNotifications = distanceNotifications;
	}

	@Override
	public String toString(){
		return 
			"NotificationPreferencesResponseModel{" + 
			"activityNotifications = '" + activityNotifications + '\'' + 
			",distanceNotifications = '" + distanceNotifications + '\'' + 
			"}";
		}
}
