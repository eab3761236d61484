/*
 * Carries three float values (capacitive rate, inductive rate and connection power), filled by
 * Jackson from JSON and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, because Parcel reads are positional.
 */
package com.elratia.perakende.mobilislem.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReactiveRateModel implements Parcelable {

    @JsonProperty("capacitiveRate")
    private float capacitiveRate;

    @JsonProperty("inductiveRate")
    private float inductiveRate;

    @JsonProperty("connectionPower")
    private float connectionPower;

    /**
     * No-arg constructor used by Jackson when deserializing; all three fields start at 0.0f until
     * set.
     */
    public ReactiveRateModel() {
    }

    public float getCapacitiveRate() {
        return capacitiveRate;
    }

    public float getConnectionPower() {
        return connectionPower;
    }

    public float getInductiveRate() {
        return inductiveRate;
    }

    public void setCapacitiveRate(float capacitiveRate) {
        this.capacitiveRate = capacitiveRate;
    }

    public void setConnectionPower(float connectionPower) {
        this.connectionPower = connectionPower;
    }

    public void setInductiveRate(float inductiveRate) {
        this.inductiveRate = inductiveRate;
    }

    @Override
    public String toString() {
        return "ReactiveRateModel{" +
                "capacitiveRate = '" + capacitiveRate + '\'' +
                ",inductiveRate = '" + inductiveRate + '\'' +
                ",connectionPower = '" + connectionPower + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(capacitiveRate);
        parcel.writeFloat(inductiveRate);
        parcel.writeFloat(connectionPower);
    }

    protected ReactiveRateModel(Parcel inputParcel) {
        capacitiveRate = inputParcel.readFloat();
        inductiveRate = inputParcel.readFloat();
        connectionPower = inputParcel.readFloat();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<ReactiveRateModel> CREATOR = new Creator<ReactiveRateModel>() {
        @Override
        public ReactiveRateModel createFromParcel(Parcel inputParcel) {
            return new ReactiveRateModel(inputParcel);
        }

        @Override
        public ReactiveRateModel[] newArray(int size) {
            return new ReactiveRateModel[size];
        }
    };
}
