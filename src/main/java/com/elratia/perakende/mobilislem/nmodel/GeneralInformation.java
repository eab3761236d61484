/*
 * Carries one installation's general customer and metering details deserialized by Jackson, every
 * value as a string. The @JsonProperty names on the m-prefixed fields set the JSON keys and match
 * the prefix-free accessor names, so Jackson joins each field with its getter and setter into one
 * property. Nothing here converts or validates values, so numeric-looking ones such as powers or
 * transformer data reach callers as text.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the response are skipped instead of failing deserialization, so the server can
 * add fields without breaking this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralInformation {

    @JsonProperty("customerGroup")
    private String mCustomerGroup;
    @JsonProperty("address")
    private String mAddress;
    @JsonProperty("nameSurname")
    private String mNameSurname;
    /**
     * Dates and periods stay unparsed strings, so their format is whatever the service sends.
     */
    @JsonProperty("invoiceListDate")
    private String mInvoiceListDate;
    @JsonProperty("voltageTransformer")
    private String mVoltageTransformer;
    @JsonProperty("companyCode")
    private String mCompanyCode;
    @JsonProperty("deviceProduces")
    private String mDeviceProduces;
    @JsonProperty("currentTransformer")
    private String mCurrentTransformer;
    /**
     * Kept as the raw string; no unit or number parsing happens here.
     */
    @JsonProperty("installedPower")
    private String mInstalledPower;
    @JsonProperty("installationId")
    private String mInstallationId;
    @JsonProperty("invoicePeriod")
    private String mInvoicePeriod;
    @JsonProperty("invoiceId")
    private String mInvoiceId;
    @JsonProperty("contractPower")
    private String mContractPower;

    public String getCustomerGroup() {
        return mCustomerGroup;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getNameSurname() {
        return mNameSurname;
    }

    public String getInvoiceListDate() {
        return mInvoiceListDate;
    }

    public String getVoltageTransformer() {
        return mVoltageTransformer;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getDeviceProduces() {
        return mDeviceProduces;
    }

    public String getCurrentTransformer() {
        return mCurrentTransformer;
    }

    public String getInstalledPower() {
        return mInstalledPower;
    }

    public String getInstallationId() {
        return mInstallationId;
    }

    public String getInvoicePeriod() {
        return mInvoicePeriod;
    }

    public String getInvoiceId() {
        return mInvoiceId;
    }

    public String getContractPower() {
        return mContractPower;
    }


    /**
     * Each setter only stores the given reference, null included, with no trimming or checks.
     */
    public void setAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public void setContractPower(String mContractPower) {
        this.mContractPower = mContractPower;
    }

    public void setCurrentTransformer(String mCurrentTransformer) {
        this.mCurrentTransformer = mCurrentTransformer;
    }

    public void setCustomerGroup(String mCustomerGroup) {
        this.mCustomerGroup = mCustomerGroup;
    }

    public void setDeviceProduces(String mDeviceProduces) {
        this.mDeviceProduces = mDeviceProduces;
    }

    public void setInstallationId(String mInstallationId) {
        this.mInstallationId = mInstallationId;
    }

    public void setInstalledPower(String mInstalledPower) {
        this.mInstalledPower = mInstalledPower;
    }

    public void setInvoiceId(String mInvoiceId) {
        this.mInvoiceId = mInvoiceId;
    }

    public void setInvoiceListDate(String mInvoiceListDate) {
        this.mInvoiceListDate = mInvoiceListDate;
    }

    public void setInvoicePeriod(String mInvoicePeriod) {
        this.mInvoicePeriod = mInvoicePeriod;
    }

    public void setNameSurname(String mNameSurname) {
        this.mNameSurname = mNameSurname;
    }

    public void setVoltageTransformer(String mVoltageTransformer) {
        this.mVoltageTransformer = mVoltageTransformer;
    }
}
