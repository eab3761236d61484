/*
 * Holds one electronic receipt read from JSON, with each m-prefixed field bound by @JsonProperty
 * to a camelCase key. Amounts and the PDF flag are boxed, so any absent key reads as null, and
 * dates stay as raw strings. Unknown keys are skipped. ERecieptForPaybill carries similar fields
 * under capitalised keys with primitive types.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EReceipt {
    /**
     * The account, company and customer identifiers are kept as strings, so any leading zeros in
     * the payload survive.
     */
    @JsonProperty("accountNumber")
    private String mAccountNumber;
    /**
     * The amount is null when the key is absent, and unboxing it into a double then throws
     * NullPointerException.
     */
    @JsonProperty("amount")
    private Double mAmount;
    @JsonProperty("companyCode")
    private String mCompanyCode;
    @JsonProperty("currency")
    private String mCurrency;
    @JsonProperty("customerName")
    private String mCustomerName;
    @JsonProperty("customerNumber")
    private String mCustomerNumber;
    @JsonProperty("customerSurname")
    private String mCustomerSurname;
    @JsonProperty("documentNumber")
    private String mDocumentNumber;
    /**
     * The due and payment dates are kept as received text, with no parsing.
     */
    @JsonProperty("dueDate")
    private String mDueDate;
    /**
     * The flag is a Boolean rather than a boolean, so a missing key gives null and if (getIsPdf())
     * throws NullPointerException; Boolean.TRUE.equals(getIsPdf()) treats null as false.
     */
    @JsonProperty("isPdf")
    private Boolean mIsPdf;
    @JsonProperty("paymentDate")
    private String mPaymentDate;

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public Double getAmount() {
        return mAmount;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    public String getCustomerSurname() {
        return mCustomerSurname;
    }

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public String getDueDate() {
        return mDueDate;
    }

    public Boolean getIsPdf() {
        return mIsPdf;
    }

    public String getPaymentDate() {
        return mPaymentDate;
    }

    public void setAccountNumber(String mAccountNumber) {
        this.mAccountNumber = mAccountNumber;
    }

    public void setAmount(Double mAmount) {
        this.mAmount = mAmount;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public void setCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public void setCustomerNumber(String mCustomerNumber) {
        this.mCustomerNumber = mCustomerNumber;
    }

    public void setCustomerSurname(String mCustomerSurname) {
        this.mCustomerSurname = mCustomerSurname;
    }

    public void setDocumentNumber(String mDocumentNumber) {
        this.mDocumentNumber = mDocumentNumber;
    }

    public void setDueDate(String mDueDate) {
        this.mDueDate = mDueDate;
    }

    public void setIsPdf(Boolean mIsPdf) {
        this.mIsPdf = mIsPdf;
    }

    public void setPaymentDate(String mPaymentDate) {
        this.mPaymentDate = mPaymentDate;
    }
}
