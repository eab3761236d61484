/*
 * Holds one distance alarm entry that Jackson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair: CREATOR calls
 * the constructor, which must read the five fields in exactly the order and types they were
 * written.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DistanceNotificationsItem implements Parcelable {

    @JsonProperty("consIncreaseRatio")
    private int consIncreaseRatio;
    @JsonProperty("distance")
    private int distance;
    @JsonProperty("alarmId")
    private int alarmId;
    @JsonProperty("alarmName")
    private String alarmName;
    @JsonProperty("status")
    private String status;

    public static final Creator<DistanceNotificationsItem> CREATOR = new Creator<DistanceNotificationsItem>() {
        @Override
        public DistanceNotificationsItem createFromParcel(Parcel source) {
            return new DistanceNotificationsItem(source);
        }

        @Override
        public DistanceNotificationsItem[] newArray(int size) {
            return new DistanceNotificationsItem[size];
        }
    };

    public int getAlarmId() {
        return alarmId;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public int getConsIncreaseRatio() {
        return consIncreaseRatio;
    }

    public int getDistance() {
        return distance;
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

    public void setConsIncreaseRatio(int consIncreaseRatio) {
        this.consIncreaseRatio = consIncreaseRatio;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Jackson uses this public no-argument constructor to create the instance before it sets the
     * fields.
     */
    public DistanceNotificationsItem() {
    }

    @Override
    public String toString() {
        return
                "DistanceNotificationsItem{" +
                        "consIncreaseRatio = '" + consIncreaseRatio + '\'' +
                        ",distance = '" + distance + '\'' +
                        ",alarmId = '" + alarmId + '\'' +
                        ",alarmName = '" + alarmName + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    /**
     * The write order is int, int, int, string, string; changing it here without the same change
     * in the Parcel constructor scrambles the values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.consIncreaseRatio);
        dest.writeInt(this.distance);
        dest.writeInt(this.alarmId);
        dest.writeString(this.alarmName);
        dest.writeString(this.status);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    protected DistanceNotificationsItem(Parcel in) {
        this.consIncreaseRatio = in.readInt();
        this.distance = in.readInt();
        this.alarmId = in.readInt();
        this.alarmName = in.readString();
        this.status = in.readString();
    }
}
