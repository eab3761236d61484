/*
 * Carries one alarm definition: its id, name, days, time window, status and consumption increase
 * ratio. It is read from JSON by the annotated keys and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and CREATOR is what the platform calls to rebuild an instance. The public no-argument
 * constructor lets Jackson create an instance before it sets the fields.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ActivityNotificationsItem implements Parcelable{

	@JsonProperty("alarmId")
	private int alarmId;

	/**
	 * Days is written with writeParcelable, so it must itself be Parcelable; a null value is
	 * written and read back as null.
	 */
	@JsonProperty("days")
	private Days days;

	@JsonProperty("alarmName")
	private String alarmName;

	/**
	 * The times, status and ratio are kept as raw strings, and nothing here parses or checks them.
	 */
	@JsonProperty("beginTime")
	private String beginTime;

	@JsonProperty("endTime")
	private String endTime;

	@JsonProperty("status")
	private String status;

	@JsonProperty("consIncreaseRatio")
	private String consIncreaseRatio;

	public ActivityNotificationsItem() {

	}

	public int getAlarmId() {
		return alarmId;
	}

	public String getAlarmName() {
		return alarmName;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getConsIncreaseRatio() {
		return consIncreaseRatio;
	}

	public Days getDays() {
		return days;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getStatus() {
		return status;
	}

	public void setAlarmId(int alarmId) {
		this.alarmId = alarmId;
	}

	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setConsIncreaseRatio(String consIncreaseRatio) {
		this.consIncreaseRatio = consIncreaseRatio;
	}

	public void setDays(Days days) {
		this.days = days;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ActivityNotificationsItem{" +
			"alarmId = '" + alarmId + '\'' + 
			",days = '" + days + '\'' + 
			",alarmName = '" + alarmName + '\'' + 
			",beginTime = '" + beginTime + '\'' + 
			",endTime = '" + endTime + '\'' + 
			",status = '" + status + '\'' + 
			",consIncreaseRatio = '" + consIncreaseRatio + '\'' + 
			"}";
		}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the wire format: alarmId, days, alarmName, beginTime, endTime, status,
		// consIncreaseRatio. Adding or moving a field means changing the Parcel constructor in the
		// same way.
		dest.writeInt(this.alarmId);
		dest.writeParcelable(this.days, flags);
		dest.writeString(this.alarmName);
		dest.writeString(this.beginTime);
		dest.writeString(this.endTime);
		dest.writeString(this.status);
		dest.writeString(this.consIncreaseRatio);
	}

	protected ActivityNotificationsItem(Parcel in) {
		this.alarmId = in.readInt();
		// The Days class loader is passed so that readParcelable can find the Days CREATOR.
		this.days = in.readParcelable(Days.class.getClassLoader());
		this.alarmName = in.readString();
		this.beginTime = in.readString();
		this.endTime = in.readString();
		this.status = in.readString();
		this.consIncreaseRatio = in.readString();
	}

	public static final Parcelable.Creator<ActivityNotificationsItem> CREATOR = new Parcelable.Creator<ActivityNotificationsItem>() {
		@Override
		public ActivityNotificationsItem createFromParcel(Parcel source) {
			return new ActivityNotificationsItem(source);
		}

		@Override
		public ActivityNotificationsItem[] newArray(int size) {
			return new ActivityNotificationsItem[size];
		}
	};
}
