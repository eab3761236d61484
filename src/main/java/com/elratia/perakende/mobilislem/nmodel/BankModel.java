/*
 * Describes one bank with its name, type codes, payment channel flags, star rating and a URL path,
 * filled from JSON through the annotated keys. Every field uses a boxed type, so a key missing
 * from the response leaves null rather than false or zero. The class implements Serializable, so
 * instances can be stored in a Bundle or an Intent extra through Java serialization.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankModel implements Serializable {

    /**
     * The channel flags are Boolean, not boolean: unboxing a null one, as in an if on
     * getAutoPayment(), throws NullPointerException, so callers must test for null or compare with
     * Boolean.TRUE.
     */
    @JsonProperty("atmWithBankCard")
    private Boolean mAtmWithBankCard;
    @JsonProperty("atmWithoutBankCard")
    private Boolean mAtmWithoutBankCard;
    @JsonProperty("autoPayment")
    private Boolean mAutoPayment;
    @JsonProperty("bankName")
    private String mBankName;
    /**
     * The field names carry an m prefix, but the annotation values set the JSON keys, so renaming
     * a field does not change its key.
     */
    @JsonProperty("cType")
    private String mCType;
    @JsonProperty("cashDesk")
    private Boolean mCashDesk;
    @JsonProperty("customerMark")
    private String mCustomerMark;
    @JsonProperty("customerType")
    private String mCustomerType;
    /**
     * id and starRate are Long and stay null when their keys are absent.
     */
    @JsonProperty("id")
    private Long mId;
    @JsonProperty("internetBanking")
    private Boolean mInternetBanking;
    @JsonProperty("phoneBanking")
    private Boolean mPhoneBanking;
    @JsonProperty("starRate")
    private Long mStarRate;
    /**
     * urlPath is stored as given; nothing here builds or checks a full URL from it.
     */
    @JsonProperty("urlPath")
    private String mUrlPath;

    public Boolean getAtmWithBankCard() {
        return mAtmWithBankCard;
    }

    public void setAtmWithBankCard(Boolean atmWithBankCard) {
        mAtmWithBankCard = atmWithBankCard;
    }

    public Boolean getAtmWithoutBankCard() {
        return mAtmWithoutBankCard;
    }

    public void setAtmWithoutBankCard(Boolean atmWithoutBankCard) {
        mAtmWithoutBankCard = atmWithoutBankCard;
    }

    public Boolean getAutoPayment() {
        return mAutoPayment;
    }

    public void setAutoPayment(Boolean autoPayment) {
        mAutoPayment = autoPayment;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getCType() {
        return mCType;
    }

    public void setCType(String cType) {
        mCType = cType;
    }

    public Boolean getCashDesk() {
        return mCashDesk;
    }

    public void setCashDesk(Boolean cashDesk) {
        mCashDesk = cashDesk;
    }

    public String getCustomerMark() {
        return mCustomerMark;
    }

    public void setCustomerMark(String customerMark) {
        mCustomerMark = customerMark;
    }

    public String getCustomerType() {
        return mCustomerType;
    }

    public void setCustomerType(String customerType) {
        mCustomerType = customerType;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Boolean getInternetBanking() {
        return mInternetBanking;
    }

    public void setInternetBanking(Boolean internetBanking) {
        mInternetBanking = internetBanking;
    }

    public Boolean getPhoneBanking() {
        return mPhoneBanking;
    }

    public void setPhoneBanking(Boolean phoneBanking) {
        mPhoneBanking = phoneBanking;
    }

    public Long getStarRate() {
        return mStarRate;
    }

    public void setStarRate(Long starRate) {
        mStarRate = starRate;
    }

    public String getUrlPath() {
        return mUrlPath;
    }

    public void setUrlPath(String urlPath) {
        mUrlPath = urlPath;
    }
}
