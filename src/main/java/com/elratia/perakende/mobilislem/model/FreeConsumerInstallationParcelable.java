/*
 * Carries the four installation strings between Android components in a Parcel. writeToParcel
 * writes installationNumber, contract, address and installationType in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Unlike
 * FreeConsumerInstallation, it has no selected flag and no JSON mapping.
 */
package com.elratia.perakende.mobilislem.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeConsumerInstallationParcelable implements Parcelable {
    private String installationNumber;
    private String contract;
    private String address;
    private String installationType;


    public String getAddress() {
        return address;
    }

    public String getContract() {
        return contract;
    }

    public String getInstallationNumber() {
        return installationNumber;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; swapping two lines
     * would put, for example, the contract into address without any error. writeString accepts
     * null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.installationNumber);
        dest.writeString(this.contract);
        dest.writeString(this.address);
        dest.writeString(this.installationType);
    }

    public FreeConsumerInstallationParcelable() {
    }

    protected FreeConsumerInstallationParcelable(Parcel in) {
        this.installationNumber = in.readString();
        this.contract = in.readString();
        this.address = in.readString();
        this.installationType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild single instances and
     * arrays from a Parcel, so it must keep that name and type.
     */
    public static final Parcelable.Creator<FreeConsumerInstallationParcelable> CREATOR = new Parcelable.Creator<FreeConsumerInstallationParcelable>() {
        @Override
        public FreeConsumerInstallationParcelable createFromParcel(Parcel source) {
            return new FreeConsumerInstallationParcelable(source);
        }

        @Override
        public FreeConsumerInstallationParcelable[] newArray(int size) {
            return new FreeConsumerInstallationParcelable[size];
        }
    };
}
