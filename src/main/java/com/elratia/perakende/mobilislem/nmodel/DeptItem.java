/*
 * Carries one debt record inside DebtList's "items" array, with each m-prefixed field bound by
 * @JsonProperty to a camelCase key. It holds the same data as DebtItemResultModel, but it keeps
 * the status as raw text with no numeric mapping, and it binds through field annotations rather
 * than accessor names. Amounts are Doubles and dates are plain strings, so an absent key gives
 * null and date formats are left to the caller. Unknown keys are skipped.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptItem {
   /**
    * The value is null, not 0.0, when the key is absent, and unboxing it into a double then throws
    * NullPointerException.
    */
   @JsonProperty("balanceAmount")
   private Double mBalanceAmount;
   @JsonProperty("companyCode")
   private String mCompanyCode;
   @JsonProperty("customerNumber")
   private String mCustomerNumber;
   @JsonProperty("debtAmount")
   private Double mDebtAmount;
   @JsonProperty("debtType")
   private String mDebtType;
   @JsonProperty("documentNumber")
   private String mDocumentNumber;
   /**
    * Both invoice dates are stored as received; nothing here parses or compares them.
    */
   @JsonProperty("invoiceDocDate")
   private String mInvoiceDocDate;
   @JsonProperty("invoiceDueDate")
   private String mInvoiceDueDate;
   @JsonProperty("obpelDocumentNumber")
   private String mObpelDocumentNumber;
   @JsonProperty("paidAmount")
   private Double mPaidAmount;
   @JsonProperty("paymentDate")
   private String mPaymentDate;
   /**
    * The key is all lower case after "payment", and Jackson matches names case-sensitively by
    * default, so "paymentChannel" would be skipped as unknown.
    */
   @JsonProperty("paymentchannel")
   private String mPaymentchannel;
   /**
    * This is the raw status text; turning it into the 1/2/3/-1 code that
    * DebtItemResultModel.getStatusValue produces has to be done by the caller.
    */
   @JsonProperty("status")
   private String mStatus;
   /**
    * These use the same keys as the list-level totals in DebtList, so each item can carry them
    * too; they stay null when an item omits them.
    */
   @JsonProperty("totalExpiredAmount")
   private Double mTotalExpiredAmount;
   @JsonProperty("totalUnpaidAamount")
   private Double mTotalUnpaidAamount;

    public Double getBalanceAmount() {
        return mBalanceAmount;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public String getCustomerNumber() {
        return mCustomerNumber;
    }

    public Double getDebtAmount() {
        return mDebtAmount;
    }

    public String getDebtType() {
        return mDebtType;
    }

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public String getInvoiceDocDate() {
        return mInvoiceDocDate;
    }

    public String getInvoiceDueDate() {
        return mInvoiceDueDate;
    }

    public String getObpelDocumentNumber() {
        return mObpelDocumentNumber;
    }

    public Double getPaidAmount() {
        return mPaidAmount;
    }

    public String getPaymentDate() {
        return mPaymentDate;
    }

    public String getPaymentchannel() {
        return mPaymentchannel;
    }

    public String getStatus() {
        return mStatus;
    }

    public Double getTotalExpiredAmount() {
        return mTotalExpiredAmount;
    }

    public Double getTotalUnpaidAamount() {
        return mTotalUnpaidAamount;
    }

    public void setBalanceAmount(Double mBalanceAmount) {
        this.mBalanceAmount = mBalanceAmount;
    }

    public void setCompanyCode(String mCompanyCode) {
        this.mCompanyCode = mCompanyCode;
    }

    public void setCustomerNumber(String mCustomerNumber) {
        this.mCustomerNumber = mCustomerNumber;
    }

    public void setDebtAmount(Double mDebtAmount) {
        this.mDebtAmount = mDebtAmount;
    }

    public void setDebtType(String mDebtType) {
        this.mDebtType = mDebtType;
    }

    public void setDocumentNumber(String mDocumentNumber) {
        this.mDocumentNumber = mDocumentNumber;
    }

    public void setInvoiceDocDate(String mInvoiceDocDate) {
        this.mInvoiceDocDate = mInvoiceDocDate;
    }

    public void setInvoiceDueDate(String mInvoiceDueDate) {
        this.mInvoiceDueDate = mInvoiceDueDate;
    }

    public void setObpelDocumentNumber(String mObpelDocumentNumber) {
        this.mObpelDocumentNumber = mObpelDocumentNumber;
    }

    public void setPaidAmount(Double mPaidAmount) {
        this.mPaidAmount = mPaidAmount;
    }

    public void setPaymentDate(String mPaymentDate) {
        this.mPaymentDate = mPaymentDate;
    }

    public void setPaymentchannel(String mPaymentchannel) {
        this.mPaymentchannel = mPaymentchannel;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setTotalExpiredAmount(Double mTotalExpiredAmount) {
        this.mTotalExpiredAmount = mTotalExpiredAmount;
    }

    public void setTotalUnpaidAamount(Double mTotalUnpaidAamount) {
        this.mTotalUnpaidAamount = mTotalUnpaidAamount;
    }
}
