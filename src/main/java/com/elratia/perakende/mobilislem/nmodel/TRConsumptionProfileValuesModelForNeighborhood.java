/*
 * Models the same consumption profile shape as TRConsumptionProfileValuesModel, but holds the
 * twelve monthly values as doubles; the region, city, tariff group and daily average fields stay
 * text. The month getters still return String by passing each double through String.valueOf. That
 * lets this class answer getValueForMonth through IConsumptionProfileValues with the same text
 * return type as the String-backed model. Setters take doubles, so each month's getter and setter
 * use different types. Parcelling goes through one JSON string written by writeToParcel and parsed
 * back by CREATOR.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;

/**
 * Unknown JSON keys are ignored while reading, so payloads with extra fields still parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRConsumptionProfileValuesModelForNeighborhood implements Parcelable, IConsumptionProfileValues {

    /**
     * Primitive doubles default to 0.0, so a month missing from the input reads back as "0.0"
     * rather than null.
     */
    private	double november;
    private	double may;
    private	double april;
    private	double june;
    private	String regionName;
    private	String citName;
    private	double december;
    private	double march;
    private	double february;
    private	String tariffGroupName;
    private	String dailyAverage;
    private	double january;
    private	double august;
    private	double july;
    private	double october;
    private	String regionId;
    private	double september;

    /**
     * String.valueOf follows Double.toString formatting: 12.5 becomes "12.5", 3 becomes "3.0", and
     * magnitudes of ten million or more switch to exponent form such as "1.0E7".
     */
    public String getApril ()
    {
        return String.valueOf(april);
    }

    public String getAugust ()
    {
        return String.valueOf(august);
    }

    public String getCitName ()
    {
        return citName;
    }

    @Override
    public String getDailyAverage ()
    {
        return dailyAverage;
    }

    public String getDecember ()
    {
        return String.valueOf(december);
    }

    public String getFebruary ()
    {
        return String.valueOf(february);
    }

    public String getJanuary ()
    {
        return String.valueOf(january);
    }

    public String getJuly ()
    {
        return String.valueOf(july);
    }

    public String getJune ()
    {
        return String.valueOf(june);
    }

    public String getMarch ()
    {
        return String.valueOf(march);
    }

    public String getMay ()
    {
        return String.valueOf(may);
    }

    public String getNovember ()
    {
        return String.valueOf(november);
    }

    public String getOctober ()
    {
        return String.valueOf(october);
    }

    public String getRegionId ()
    {
        return regionId;
    }

    public String getRegionName ()
    {
        return regionName;
    }

    public String getSeptember ()
    {
        return String.valueOf(september);
    }

    public String getTariffGroupName ()
    {
        return tariffGroupName;
    }

    /**
     * Uses the same zero-based lookup as the String-backed model: 0 is January and 11 is December.
     * Out-of-range indexes fold back into range; for example, 25 gives 25 % 12 = 1, then 13 % 12 =
     * 1, so February, and -13 gives -1, then 11, so December. The result is always the formatted
     * double text from a month getter, never null.
     */
    @Override
    public String getValueForMonth(int monthId)
    {
        switch (monthId) {
            case 0:
                return getJanuary();
            case 1:
                return getFebruary();
            case 2:
                return getMarch();
            case 3:
                return getApril();
            case 4:
                return getMay();
            case 5:
                return getJune();
            case 6:
                return getJuly();
            case 7:
                return getAugust();
            case 8:
                return getSeptember();
            case 9:
                return getOctober();
            case 10:
                return getNovember();
            case 11:
                return getDecember();
            default:
                // wrap any index (negative too) into 0..11
                return getValueForMonth(((monthId % 12) + 12) % 12);
        }
    }

    /**
     * Takes a primitive double, so a month cannot be set back to absent; passing 0 makes it read
     * as "0.0".
     */
    public void setApril (double april)
    {
        this.april = april;
    }

    public void setAugust (double august)
    {
        this.august = august;
    }

    public void setCitName (String citName)
    {
        this.citName = citName;
    }

    public void setDailyAverage (String dailyAverage)
    {
        this.dailyAverage = dailyAverage;
    }

    public void setDecember (double december)
    {
        this.december = december;
    }

    public void setFebruary (double february)
    {
        this.february = february;
    }

    public void setJanuary (double january)
    {
        this.january = january;
    }

    public void setJuly (double july)
    {
        this.july = july;
    }

    public void setJune (double june)
    {
        this.june = june;
    }

    public void setMarch (double march)
    {
        this.march = march;
    }

    public void setMay (double may)
    {
        this.may = may;
    }

    public void setNovember (double november)
    {
        this.november = november;
    }

    public void setOctober (double october)
    {
        this.october = october;
    }

    public void setRegionId (String regionId)
    {
        this.regionId = regionId;
    }

    public void setRegionName (String regionName)
    {
        this.regionName = regionName;
    }

    public void setSeptember (double september)
    {
        this.september = september;
    }

    public void setTariffGroupName (String tariffGroupName)
    {
        this.tariffGroupName = tariffGroupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the object to one JSON string with the shared mapper; on JsonProcessingException
     * the error goes to Crashlytics and nothing is written.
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
     * Reads back the single string from writeToParcel. On IOException it logs to Crashlytics and
     * returns null, so callers that unparcel this type must allow for a null result.
     */
    public static final Creator<TRConsumptionProfileValuesModelForNeighborhood> CREATOR = new Creator<TRConsumptionProfileValuesModelForNeighborhood>() {
        @Override
        public TRConsumptionProfileValuesModelForNeighborhood createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRConsumptionProfileValuesModelForNeighborhood.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public TRConsumptionProfileValuesModelForNeighborhood[] newArray(int size) {
            return new TRConsumptionProfileValuesModelForNeighborhood[size];
        }
    };
}
