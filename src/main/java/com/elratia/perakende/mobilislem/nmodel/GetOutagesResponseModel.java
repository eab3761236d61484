/*
 * Wraps an outage lookup reply: a list of TROutage entries, a list of TROutageAdress entries, and
 * any other top-level keys kept in a map. For Android parcelling, writeToParcel serializes the
 * whole object to one JSON string with the mapper from ServiceModule, and CREATOR parses that
 * string back. Both sides therefore need compatible mapper settings.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetOutagesResponseModel implements Parcelable,Serializable {


    /**
     * Both lists start empty, so a reply without the key yields an empty list. An explicit JSON
     * null, or a null passed to the setter, replaces the list with null.
     */
    @JsonProperty("kesintiler")
    private List<TROutage> kesintiler = new ArrayList<>();
    @JsonProperty("kesintiAdresleri")
    private List<TROutageAdress> kesintiAdresleri = new ArrayList<>();

    /**
     * No args constructor for use in serialization
     */
    public GetOutagesResponseModel() {
    }

    @JsonProperty("kesintiler")
    public List<TROutage> getKesintiler() {
        return kesintiler;
    }

    @JsonProperty("kesintiler")
    public void setKesintiler(List<TROutage> TRKesintiler) {
        this.kesintiler = TRKesintiler;
    }

    @JsonProperty("kesintiAdresleri")
    public List<TROutageAdress> getKesintiAdresleri() {
        return kesintiAdresleri;
    }

    @JsonProperty("kesintiAdresleri")
    public void setKesintiAdresleri(List<TROutageAdress> TRKesintiAdresleri) {
        this.kesintiAdresleri = TRKesintiAdresleri;
    }

    /**
     * The any-setter fills this map with keys that match no declared property, and the any-getter
     * writes them back out, so extra keys survive the JSON round trip used for parcelling.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public static final Parcelable.Creator<GetOutagesResponseModel> CREATOR = new Parcelable.Creator<GetOutagesResponseModel>() {
        @Override
        public GetOutagesResponseModel createFromParcel(Parcel source) {
            // On a parse failure the error is logged to Crashlytics and null is returned instead
            // of an instance.
            try {
                return ServiceModule.createObjectMapper().readValue(source.readString(), GetOutagesResponseModel.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public GetOutagesResponseModel[] newArray(int size) {
            return new GetOutagesResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(ServiceModule.createObjectMapper().writeValueAsString(this));

        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }
}
