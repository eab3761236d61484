/*
 * Carries one branch's appointment availability. Jackson fills the public fields from JSON, and
 * the Parcelable half lets Android pass the object between components. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, with a presence byte before each
 * list and each Integer so that nulls survive the round trip. Time slots are TimeList objects,
 * stored inside their list as Serializable values.
 */
package com.elratia.perakende.mobilislem.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keys the class does not declare are ignored rather than making the bind throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppointmentAvailableTimeModel implements Parcelable {

    @JsonProperty("mhmName")
    public String mhmName;
    @JsonProperty("mhmAddress")
    public Object mhmAddress;
    @JsonProperty("date")
    public String date;
    @JsonProperty("day")
    public Object day;
    /**
     * Stays null when the JSON lacks the key, and the parcel code keeps that null rather than
     * turning it into an empty list.
     */
    @JsonProperty("timeList")
    public List<TimeList> timeList = null;
    @JsonProperty("fixedTime")
    public List<Object> fixedTime = null;
    @JsonProperty("periodOfTime")
    public Integer periodOfTime;
    @JsonProperty("firstHourCount")
    public Integer firstHourCount;

    @JsonProperty("branchId")
    public Integer branchId;

    /**
     * Jackson needs this no-argument constructor to create the instance before it assigns fields.
     */
    public AppointmentAvailableTimeModel() {

    }

    public Integer getBranchId() {
        return branchId;
    }

    public String getDate() {
        return date;
    }

    public Object getDay() {
        return day;
    }

    public Integer getFirstHourCount() {
        return firstHourCount;
    }

    public List<Object> getFixedTime() {
        return fixedTime;
    }

    public Object getMhmAddress() {
        return mhmAddress;
    }

    public String getMhmName() {
        return mhmName;
    }

    public Integer getPeriodOfTime() {
        return periodOfTime;
    }

    public List<TimeList> getTimeList() {
        return timeList;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(Object day) {
        this.day = day;
    }

    public void setFirstHourCount(Integer firstHourCount) {
        this.firstHourCount = firstHourCount;
    }

    public void setFixedTime(List<Object> fixedTime) {
        this.fixedTime = fixedTime;
    }

    public void setMhmAddress(Object mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setMhmName(String mhmName) {
        this.mhmName = mhmName;
    }

    public void setPeriodOfTime(Integer periodOfTime) {
        this.periodOfTime = periodOfTime;
    }

    public void setTimeList(List<TimeList> timeList) {
        this.timeList = timeList;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding or reordering a field on
     * one side without the other shifts every later read.
     */
    protected AppointmentAvailableTimeModel(Parcel in) {
        mhmName = in.readString();
        // readValue restores whatever type tag writeValue stored, so mhmAddress and day only
        // round-trip when they hold types Parcel itself can write.
        mhmAddress = in.readValue(Object.class.getClassLoader());
        date = in.readString();
        day = in.readValue(Object.class.getClassLoader());
        // Flag byte 1 means a list follows. Flag 0 means the field was null and nothing else was
        // written for it.
        if (in.readByte() == 0x01) {
            timeList = new ArrayList<>();
            in.readList(timeList, TimeList.class.getClassLoader());
        } else {
            timeList = null;
        }
        if (in.readByte() == 0x01) {
            fixedTime = new ArrayList<>();
            in.readList(fixedTime, Object.class.getClassLoader());
        } else {
            fixedTime = null;
        }
        // For the Integer fields any non-zero flag counts as present; writeToParcel writes only 0
        // or 1, so both styles of check agree. Example: branchId 7 is written as byte 1 then int 7
        // and read back as 7, while null is written as a single 0 and read back as null.
        if (in.readByte() != 0x00) {
            periodOfTime = in.readInt();
        } else {
            periodOfTime = null;
        }
        if (in.readByte() != 0x00) {
            firstHourCount = in.readInt();
        } else {
            firstHourCount = null;
        }
        if (in.readByte() != 0x00) {
            branchId = in.readInt();
        } else {
            branchId = null;
        }
    }

    /**
     * Nothing written carries a file descriptor, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mhmName, mhmAddress, date, day, timeList, fixedTime, periodOfTime, firstHourCount and
     * branchId in that order, which the Parcel constructor mirrors.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mhmName);
        dest.writeValue(mhmAddress);
        dest.writeString(date);
        dest.writeValue(day);
        if (timeList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(timeList);
        }
        if (fixedTime == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(fixedTime);
        }
        // Unboxing a null Integer would throw, so the null check must come before writeInt; the
        // same applies to the next two fields.
        if (periodOfTime == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(periodOfTime);
        }
        if (firstHourCount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(firstHourCount);
        }
        if (branchId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(branchId);
        }
    }

    /**
     * One slot of the day. It is Serializable so writeList can store it, since it is not
     * Parcelable.
     */
    public static class TimeList implements Serializable {

        @JsonProperty("isAvailable")
        public Boolean isAvailable;
        @JsonProperty("time")
        public String time;

        public TimeList() {
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Boolean getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(Boolean isAvailable) {
            this.isAvailable = isAvailable;
        }
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppointmentAvailableTimeModel> CREATOR = new Parcelable.Creator<AppointmentAvailableTimeModel>() {

        @Override
        public AppointmentAvailableTimeModel createFromParcel(Parcel in) {
            return new AppointmentAvailableTimeModel(in);
        }

        @Override
        public AppointmentAvailableTimeModel[] newArray(int size) {
            return new AppointmentAvailableTimeModel[size];
        }
    };
}
