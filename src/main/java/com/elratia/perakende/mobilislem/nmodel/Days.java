/*
 * Holds one int per weekday and can travel both as JSON, through the annotated fields and the
 * no-argument constructor, and as an Android Parcel, through writeToParcel, the protected Parcel
 * constructor and CREATOR. The Parcel path depends on writeToParcel and Days(Parcel) handling the
 * seven ints in one shared order, which is not calendar order.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Days implements Parcelable {

    /**
     * Needed explicitly because declaring Days(Parcel) stops Java from generating a default
     * constructor, and Jackson by default needs a no-argument one to build instances.
     */
    public Days() {

    }


    @JsonProperty("monday")
    private int monday;
    @JsonProperty("thursday")
    private int thursday;
    @JsonProperty("friday")
    private int friday;
    @JsonProperty("sunday")
    private int sunday;
    @JsonProperty("wednesday")
    private int wednesday;
    @JsonProperty("tuesday")
    private int tuesday;
    @JsonProperty("saturday")
    private int saturday;

    public int getFriday() {
        return friday;
    }

    public int getMonday() {
        return monday;
    }

    public int getSaturday() {
        return saturday;
    }

    public int getSunday() {
        return sunday;
    }

    public int getThursday() {
        return thursday;
    }

    public int getTuesday() {
        return tuesday;
    }

    public int getWednesday() {
        return wednesday;
    }

    public void setFriday(int friday) {
        this.friday = friday;
    }

    public void setMonday(int monday) {
        this.monday = monday;
    }

    public void setSaturday(int saturday) {
        this.saturday = saturday;
    }

    public void setSunday(int sunday) {
        this.sunday = sunday;
    }

    public void setThursday(int thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(int tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(int wednesday) {
        this.wednesday = wednesday;
    }

    @Override
    public String toString() {
        return
                "Days{" +
                        "monday = '" + monday + '\'' +
                        ",thursday = '" + thursday + '\'' +
                        ",friday = '" + friday + '\'' +
                        ",sunday = '" + sunday + '\'' +
                        ",wednesday = '" + wednesday + '\'' +
                        ",tuesday = '" + tuesday + '\'' +
                        ",saturday = '" + saturday + '\'' +
                        "}";
    }

    /**
     * Zero means the parcel carries no file descriptors; all seven fields are plain ints.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is monday, thursday, friday, sunday, wednesday, tuesday, saturday; a new field
     * must go in the same slot here and in Days(Parcel) or values shift into the wrong days.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.monday);
        dest.writeInt(this.thursday);
        dest.writeInt(this.friday);
        dest.writeInt(this.sunday);
        dest.writeInt(this.wednesday);
        dest.writeInt(this.tuesday);
        dest.writeInt(this.saturday);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild Days from a parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<Days> CREATOR = new Parcelable.Creator<Days>() {
        @Override
        public Days createFromParcel(Parcel source) {
            return new Days(source);
        }

        @Override
        public Days[] newArray(int size) {
            return new Days[size];
        }
    };

    /**
     * Reads the seven ints in the same order writeToParcel wrote them, so the third int read is
     * friday because friday was the third written.
     */
    protected Days(Parcel in) {
        this.monday = in.readInt();
        this.thursday = in.readInt();
        this.friday = in.readInt();
        this.sunday = in.readInt();
        this.wednesday = in.readInt();
        this.tuesday = in.readInt();
        this.saturday = in.readInt();
    }
}
