/*
 * Holds one consumption profile row read from JSON: twelve monthly values, a daily average, and
 * region, city and tariff group labels, all kept as text. Callers that only know the
 * IConsumptionProfileValues contract read months by index through getValueForMonth, which maps
 * 0..11 onto the month getters. The object crosses Android Parcel boundaries as one JSON string.
 * writeToParcel serializes the object with the mapper from ServiceModule.createObjectMapper(), and
 * CREATOR parses that string back, so the JSON form and the parcel form must stay in step.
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
 * Unknown keys in the incoming JSON are skipped rather than failing the read, so extra server
 * fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRConsumptionProfileValuesModel implements Parcelable, IConsumptionProfileValues {

    /**
     * Every field is a String, so an unset month returns null from its getter rather than a
     * number; TRConsumptionProfileValuesModelForNeighborhood stores the months as doubles instead.
     */
    private	String november;
    private	String may;
    private	String april;
    private	String june;
    private	String regionName;
    private	String citName;
    private	String december;
    private	String march;
    private	String february;
    private	String tariffGroupName;
    private	String dailyAverage;
    private	String january;
    private	String august;
    private	String july;
    private	String october;
    private	String regionId;
    private	String september;

    public String getApril ()
    {
        return april;
    }

    public String getAugust ()
    {
        return august;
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
        return december;
    }

    public String getFebruary ()
    {
        return february;
    }

    public String getJanuary ()
    {
        return january;
    }

    public String getJuly ()
    {
        return july;
    }

    public String getJune ()
    {
        return june;
    }

    public String getMarch ()
    {
        return march;
    }

    public String getMay ()
    {
        return may;
    }

    public String getNovember ()
    {
        return november;
    }

    public String getOctober ()
    {
        return october;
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
        return september;
    }

    public String getTariffGroupName ()
    {
        return tariffGroupName;
    }

    /**
     * The month index is zero-based, so 0 is January and 11 is December. Any other value is folded
     * into that range and the method calls itself once more. That second call always hits a case,
     * because the folded index lies in 0..11. For example, 13 gives 13 % 12 = 1, then (1 + 12) %
     * 12 = 1, so February; -1 gives -1 % 12 = -1, then (-1 + 12) % 12 = 11, so December. The sum
     * cannot overflow, since monthId % 12 stays between -11 and 11 even for Integer.MIN_VALUE.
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

    public void setApril (String april)
    {
        this.april = april;
    }

    public void setAugust (String august)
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

    public void setDecember (String december)
    {
        this.december = december;
    }

    public void setFebruary (String february)
    {
        this.february = february;
    }

    public void setJanuary (String january)
    {
        this.january = january;
    }

    public void setJuly (String july)
    {
        this.july = july;
    }

    public void setJune (String june)
    {
        this.june = june;
    }

    public void setMarch (String march)
    {
        this.march = march;
    }

    public void setMay (String may)
    {
        this.may = may;
    }

    public void setNovember (String november)
    {
        this.november = november;
    }

    public void setOctober (String october)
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

    public void setSeptember (String september)
    {
        this.september = september;
    }

    public void setTariffGroupName (String tariffGroupName)
    {
        this.tariffGroupName = tariffGroupName;
    }

    /**
     * Prints all seventeen fields by name on one line, with null fields shown as the text null;
     * the prefix is the literal text ClassPojo, not the class name.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [november = "+november+", may = "+may+", april = "+april+", june = "+june+", regionName = "+regionName+", citName = "+citName+", december = "+december+", march = "+march+", february = "+february+", tariffGroupName = "+tariffGroupName+", dailyAverage = "+dailyAverage+", january = "+january+", august = "+august+", july = "+july+", october = "+october+", regionId = "+regionId+", september = "+september+"]";
    }

    /**
     * Only a single string is written to the parcel and no file descriptors, so no content flags
     * are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole object as a single JSON string. If serialization throws, the exception is
     * only reported to Crashlytics, nothing is written to the parcel and the caller sees no error.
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
     * Rebuilds an instance by reading the one string that writeToParcel wrote and parsing it back
     * into this class, so reads must mirror that single writeString call. A parse failure is
     * reported to Crashlytics and the method returns null instead of throwing, so code that
     * unparcels this type must allow for null.
     */
    public static final Creator<TRConsumptionProfileValuesModel> CREATOR = new Creator<TRConsumptionProfileValuesModel>() {
        @Override
        public TRConsumptionProfileValuesModel createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRConsumptionProfileValuesModel.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public TRConsumptionProfileValuesModel[] newArray(int size) {
            return new TRConsumptionProfileValuesModel[size];
        }
    };
}
