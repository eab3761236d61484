/*
 * Carries two strings between Android components through a Parcel; the fields are set only by the
 * constructors.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class SendFileBase64Model implements Parcelable {
    String identityFile;
    String signedPetitionFile;

    public SendFileBase64Model(String identityFile, String signedPetitionFile) {
        this.identityFile = identityFile;
        this.signedPetitionFile = signedPetitionFile;
    }

    public String getIdentityFile() {
        return identityFile;
    }

    public String getSignedPetitionFile() {
        return signedPetitionFile;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors are included.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping either
        // side swaps the two values on the receiving end.
        dest.writeString(this.identityFile);
        dest.writeString(this.signedPetitionFile);
    }

    protected SendFileBase64Model(Parcel in) {
        this.identityFile = in.readString();
        this.signedPetitionFile = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SendFileBase64Model> CREATOR = new Parcelable.Creator<SendFileBase64Model>() {
        @Override
        public SendFileBase64Model createFromParcel(Parcel source) {
            return new SendFileBase64Model(source);
        }

        @Override
        public SendFileBase64Model[] newArray(int size) {
            return new SendFileBase64Model[size];
        }
    };
}
