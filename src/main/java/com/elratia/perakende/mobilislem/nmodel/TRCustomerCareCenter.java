/*
 * Describes one customer care center as received in JSON, covering address, opening days and
 * hours, contact data, city and district ids, and coordinates held as text. The Distance field
 * starts at -1, which compareTo treats as unknown. Callers set it with setDistance before sorting,
 * so that centers with a known distance come first in ascending order. Parcelling reuses the JSON
 * form: writeToParcel writes one JSON string and CREATOR parses it back.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TRCustomerCareCenter implements Serializable, Comparable, Parcelable {

    /**
     * This Boolean wrapper, like IsMobile, stays null when its key is absent, so callers must
     * check for null before unboxing the value from a getter.
     */
    private Boolean IsAppointable;
    private String Address;
    private String AvailableDay;
    private String AvailableHour;
    private int CityId;
    private String Description;
    /**
     * Filled from the JSON key districtId rather than a key that matches the field name.
     */
    @JsonProperty("districtId")
    private int DistrictsId;
    private int Id;
    private Boolean IsMobile;
    private String Name;
    private String Telephone;
    private String ZNumCode;
    private String lat;
    private String lng;
    /**
     * -1 is the marker for a distance that is not yet known; any other value, including 0, counts
     * as a real distance in compareTo.
     */
    private double Distance = -1;

    public Boolean getAppointable() {
        return IsAppointable;
    }

    public String getAddress() {
        return Address;
    }

    public String getAvailableDay() {
        return AvailableDay;
    }

    public String getAvailableHour() {
        return AvailableHour;
    }

    public int getCityId() {
        return CityId;
    }

    public String getDescription() {
        return Description;
    }

    public int getDistrictsId() {
        return DistrictsId;
    }

    public int getId() {
        return Id;
    }

    public Boolean getMobile() {
        return IsMobile;
    }

    public String getName() {
        return Name;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getZNumCode() {
        return ZNumCode;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public void setAppointable(Boolean appointable) {
        IsAppointable = appointable;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAvailableDay(String availableDay) {
        AvailableDay = availableDay;
    }

    public void setAvailableHour(String availableHour) {
        AvailableHour = availableHour;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDistrictsId(int districtsId) {
        DistrictsId = districtsId;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMobile(Boolean mobile) {
        IsMobile = mobile;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public void setZNumCode(String ZNumCode) {
        this.ZNumCode = ZNumCode;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Orders centers by distance, ascending. If both distances are unknown the result is 0; if
     * only this one is unknown it is 1; if only the other is unknown it is -1; if both are known,
     * Double.compare decides. So centers at 2.5, -1 and 0.8 sort to 0.8, 2.5, -1. An argument that
     * is not a TRCustomerCareCenter yields 1 when this distance is unknown and -1 otherwise.
     */
    @Override
    public int compareTo(Object o) {
        // a center without a known distance (-1) sorts after the others
        if (getDistance() == -1){
            return o instanceof TRCustomerCareCenter && ((TRCustomerCareCenter) o).getDistance() == -1 ? 0 : 1;
        }

        if (o instanceof TRCustomerCareCenter) {
            double other = ((TRCustomerCareCenter) o).getDistance();
            return other == -1 ? -1 : Double.compare(getDistance(), other);
        }
        return -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole center as one JSON string; a serialization error is only reported to
     * Crashlytics and leaves the parcel without that string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            dest.writeString(ServiceModule.createObjectMapper().writeValueAsString(this));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Parses the string written by writeToParcel; on IOException it logs to Crashlytics and
     * returns null rather than throwing.
     */
    public static final Creator<TRCustomerCareCenter> CREATOR = new Creator<TRCustomerCareCenter>() {
        @Override
        public TRCustomerCareCenter createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRCustomerCareCenter.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public TRCustomerCareCenter[] newArray(int size) {
            return new TRCustomerCareCenter[size];
        }
    };
}
