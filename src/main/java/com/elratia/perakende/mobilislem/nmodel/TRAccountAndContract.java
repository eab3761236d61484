/*
 * Holds one account and contract record as Jackson reads it from service JSON, including address
 * parts whose JSON keys use mixed casing mapped through @JsonProperty. Parcelable support does not
 * write fields one by one. writeToParcel turns the whole object into one JSON string with
 * ServiceModule.createObjectMapper(), and CREATOR reads that string back with a mapper from the
 * same factory, so every Jackson-mapped field survives a trip through a Parcel. toString yields
 * the account title. Failures in either direction are logged to Crashlytics and never thrown.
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

/**
 * Lets JSON with extra properties deserialize instead of failing, both from the service and from
 * the parcel string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TRAccountAndContract implements Parcelable {
    private String accountNumber;
    private String accountTitle;
    private String accountType;
    private String address;
    /**
     * The annotation applies to reading and writing alike, so the parcel JSON uses the same key
     * "bucak_ADI" that createFromParcel expects.
     */
    @JsonProperty("bucak_ADI")
    private String bucakAdi;
    private String contractAccountNumber;
    private String contractCompantyName;
    private String contractNumber;
    @JsonProperty("csbM_ADI")
    private String csbMAdi;
    private String customerNumber;
    private String dept;
    @JsonProperty("iL_ADI")
    private String ilAdi;
    @JsonProperty("ilce_ADI")
    private String ilceAdi;
    private String installanNumber;
    private String invoiceType;
    @JsonProperty("koy_ADI")
    private String koyAdi;
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("longitude")
    private String longitude;
    @JsonProperty("mahallE_ADI")
    private String mahalleAdi;
    private String provider;
    /**
     * Maps the JSON key "endexRequiredFields" to this field. The name must stay in step with the
     * annotation, or the parcel round trip loses the array.
     */
    @JsonProperty("endexRequiredFields")
    private String[] requiredFields;
    private String startDate;
    private String timeType;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountTitle() {
        return accountTitle;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getBucakAdi() {
        return bucakAdi;
    }

    public String getContractAccountNumber() {
        return contractAccountNumber;
    }

    public String getContractCompantyName() {
        return contractCompantyName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCsbMAdi() {
        return csbMAdi;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getDept() {
        return dept;
    }

    public String getIlAdi() {
        return ilAdi;
    }

    public String getIlceAdi() {
        return ilceAdi;
    }

    public String getInstallanNumber() {
        return installanNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getKoyAdi() {
        return koyAdi;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMahalleAdi() {
        return mahalleAdi;
    }

    public String getProvider() {
        return provider;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public String[] getRequiredFields() {
        return requiredFields;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountTitle(String accountTitle) {
        this.accountTitle = accountTitle;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBucakAdi(String bucakAdi) {
        this.bucakAdi = bucakAdi;
    }

    public void setContractAccountNumber(String contractAccountNumber) {
        this.contractAccountNumber = contractAccountNumber;
    }

    public void setContractCompantyName(String contractCompantyName) {
        this.contractCompantyName = contractCompantyName;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setCsbMAdi(String csbMAdi) {
        this.csbMAdi = csbMAdi;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setIlAdi(String ilAdi) {
        this.ilAdi = ilAdi;
    }

    public void setIlceAdi(String ilceAdi) {
        this.ilceAdi = ilceAdi;
    }

    public void setInstallanNumber(String installanNumber) {
        this.installanNumber = installanNumber;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setKoyAdi(String koyAdi) {
        this.koyAdi = koyAdi;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMahalleAdi(String mahalleAdi) {
        this.mahalleAdi = mahalleAdi;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRequiredFields(String[] requiredFields) {
        this.requiredFields = requiredFields;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * Gives the title to any code that calls toString, such as string concatenation. It returns
     * null when no title is set.
     */
    @Override
    public String toString() {
        return getAccountTitle();
    }

    /**
     * Reads exactly the one string that writeToParcel writes. The two must stay a single
     * writeString/readString pair, or later values in the same Parcel would be read out of place.
     */
    public static final Creator<TRAccountAndContract> CREATOR = new Creator<TRAccountAndContract>() {
        @Override
        public TRAccountAndContract createFromParcel(Parcel in) {
            try {
                // Mapping failures on parsing are caught here, logged, and turned into a null
                // result, so code that unparcels this type may get null.
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRAccountAndContract.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
                return null;
            }
        }

        @Override
        public TRAccountAndContract[] newArray(int size) {
            return new TRAccountAndContract[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        try {
            // If serialization fails, the exception is only logged and no string is written for
            // this object.
            dest.writeString(ServiceModule.createObjectMapper().writeValueAsString(this));
        } catch (JsonProcessingException e) {
            Crashlytics.logException(e);
        }

    }
}
