/*
 * Holds one billing period's consumption figures, with the matching last-year figures, as read
 * from JSON. The billing period stays a string. getBillingDate parses it with
 * MobileAppUtils.parseIsoDate, and getBillingMonth takes the calendar month from that date.
 * Parcelable works like the other models here: the whole object goes into the Parcel as one JSON
 * string from ServiceModule.createObjectMapper() and is mapped back by CREATOR.
 */
package com.elratia.perakende.mobilislem.nmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.crashlytics.android.Crashlytics;
import com.elratia.perakende.mobilislem.dagger.ServiceModule;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TRConsumptionModel implements Parcelable{
    /**
     * The Double fields are boxed, so they stay null when the JSON omits them. Unboxing them into
     * a double would then throw a NullPointerException.
     */
    private Double amount;
    private String billingPeriod;
    private Double consumption;
    private String contractNo;
    private Double dailyAverageConsumption;
    private Double lastYearAmount;
    private String lastYearBillingPeriod;
    private Double lastYearConsumption;
    private Double lastYearDailyAverageConsumption;
    /**
     * The int fields are primitives, so they read as 0, not null, when the JSON omits them.
     */
    private int place;
    private int totalDays;

    public Double getAmount() {
        return amount;
    }

    /**
     * Catches any exception from parsing, logs it and returns null, so a missing or malformed
     * billing period yields null.
     */
    public Date getBillingDate() {
        try {
            return MobileAppUtils.parseIsoDate(getBillingPeriod());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Expects getBillingDate to return a date, because its result goes straight into cal.setTime.
     * The month is zero-based: a billing date in March gives 2, and January gives 0.
     */
    public int getBillingMonth() {
        Date billingDate = getBillingDate();
        // Uses the default time zone, so a date close to a month boundary gets its month in the
        // device's zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(billingDate);
        return cal.get(Calendar.MONTH);
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public Double getConsumption() {
        return consumption;
    }

    public String getContractNo() {
        return contractNo;
    }

    public Double getDailyAverageConsumption() {
        return dailyAverageConsumption;
    }

    public Double getLastYearAmount() {
        return lastYearAmount;
    }

    public String getLastYearBillingPeriod() {
        return lastYearBillingPeriod;
    }

    public Double getLastYearConsumption() {
        return lastYearConsumption;
    }

    public Double getLastYearDailyAverageConsumption() {
        return lastYearDailyAverageConsumption;
    }

    public int getPlace() {
        return place;
    }

    public int getTotalDays() {
        return totalDays;
    }

    public void setAmount(Double value) {
        amount = value;
    }

    public void setBillingPeriod(String value) {
        billingPeriod = value;
    }

    public void setConsumption(Double value) {
        consumption = value;
    }

    public void setContractNo(String value) {
        contractNo = value;
    }

    public void setDailyAverageConsumption(Double value) {
        dailyAverageConsumption = value;
    }

    public void setLastYearAmount(Double value) {
        lastYearAmount = value;
    }

    public void setLastYearBillingPeriod(String value) {
        lastYearBillingPeriod = value;
    }

    public void setLastYearConsumption(Double value) {
        lastYearConsumption = value;
    }

    public void setLastYearDailyAverageConsumption(Double value) {
        lastYearDailyAverageConsumption = value;
    }

    public void setPlace(int value) {
        place = value;
    }

    public void setTotalDays(int value) {
        totalDays = value;
    }

    /**
     * Reads the single JSON string written by writeToParcel. If mapping fails, it logs the error
     * and returns null instead of throwing.
     */
    public static final Creator<TRConsumptionModel> CREATOR = new Creator<TRConsumptionModel>() {
        @Override
        public TRConsumptionModel createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRConsumptionModel.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        public TRConsumptionModel[] newArray(int size) {
            return new TRConsumptionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        try {
            // If serialization fails, the exception is only logged and nothing is written to the
            // Parcel for this object.
            dest.writeString(ServiceModule.createObjectMapper().writeValueAsString(this));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }

    }
}
