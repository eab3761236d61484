/*
 * Carries the same installation details as Installation in a form Android can pass inside a
 * Parcel, for example between screens. writeToParcel writes six strings and the protected
 * constructor reads them back, and CREATOR ties the two together for the platform. The write order
 * and the read order must stay identical, or values land in the wrong fields.
 */
package com.elratia.perakende.mobilislem.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InstallationParcelable implements Parcelable {


    private String address;
    private String installationNumber;
    private String rateType;
    private String rfgType;
    private String rfgText;
    private String serial;

    /**
     * Used when the object is built in code and filled through the setters rather than read from a
     * Parcel.
     */
    public InstallationParcelable(){

    }

    public String getAddress() {
        return address;
    }

    public String getInstallationNumber() {
        return installationNumber;
    }

    public String getRateType() {
        return rateType;
    }

    public String getRfgText() {
        return rfgText;
    }

    public String getRfgType() {
        return rfgType;
    }

    public String getSerial() {
        return serial;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setInstallationNumber(String installationNumber){
        this.installationNumber = installationNumber;
    }

    public void setRateType(String rateType){
        this.rateType = rateType;
    }

    public void setRfgText(String rfgText){
        this.rfgText = rfgText;
    }

    public void setRfgType(String rfgType){
        this.rfgType = rfgType;
    }

    public void setSerial(String serial){
        this.serial = serial;
    }


    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is installationNumber, rateType, address, rfgType, rfgText, serial; the
        // constructor below reads in this same order.
        dest.writeString(this.installationNumber);
        dest.writeString(this.rateType);
        dest.writeString(this.address);
        dest.writeString(this.rfgType);
        dest.writeString(this.rfgText);
        dest.writeString(this.serial);
    }

    /**
     * Parcel strings carry no names, so each readString takes the next value; swapping two lines
     * here without swapping them in writeToParcel would exchange those fields.
     */
    protected InstallationParcelable(Parcel in){
        this.installationNumber = in.readString();
        this.rateType = in.readString();
        this.address = in.readString();
        this.rfgType = in.readString();
        this.rfgText = in.readString();
        this.serial = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<InstallationParcelable> CREATOR = new Parcelable.Creator<InstallationParcelable>() {
        @Override
        public InstallationParcelable createFromParcel(Parcel source){
            return new InstallationParcelable(source);
        }

        @Override
        public InstallationParcelable[] newArray(int size){
            return new InstallationParcelable[size];
        }
    };
}
