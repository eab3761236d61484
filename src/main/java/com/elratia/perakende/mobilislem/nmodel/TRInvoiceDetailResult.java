/*
 * Groups the parts of one invoice detail response: the contract account and invoice numbers, a
 * debt item, an e-receipt, a service result, a list of invoice dates, a single-invoice flag and a
 * total usage value. Each m-prefixed field is bound to its JSON key by @JsonProperty, so renaming
 * a field does not change the wire format. Nested objects travel through the same JSON path when
 * parcelled, so every nested type must be readable and writable by the mapper from ServiceModule.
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
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class TRInvoiceDetailResult implements Parcelable {

    @JsonProperty("contractAccountNumber")
    private String mContractAccountNumber;
    @JsonProperty("debtItem")
    private DeptItem mDebtItem;
    @JsonProperty("eReceipt")
    private EReceipt mEReceipt;
    /**
     * Elements are typed Object, so Jackson fills them with whatever the JSON holds, such as
     * strings, numbers, maps or lists, and callers must check and cast each one.
     */
    @JsonProperty("invoiceDateList")
    private List<Object> mInvoiceDateList;
    @JsonProperty("invoiceNumber")
    private String mInvoiceNumber;
    @JsonProperty("invoiceServiceResult")
    private InvoiceServiceResult mInvoiceServiceResult;
    /**
     * This field and mUsageTotalVal use wrapper types, so an absent key leaves them null, which is
     * distinct from false or 0.
     */
    @JsonProperty("isSingle")
    private Boolean mIsSingle;
    @JsonProperty("usageTotalVal")
    private Double mUsageTotalVal;

    public String getContractAccountNumber() {
        return mContractAccountNumber;
    }

    public DeptItem getDebtItem() {
        return mDebtItem;
    }

    public EReceipt getEReceipt() {
        return mEReceipt;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this result.
     */
    public List<Object> getInvoiceDateList() {
        return mInvoiceDateList;}

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    public InvoiceServiceResult getInvoiceServiceResult() {
        return mInvoiceServiceResult;
    }

    public Boolean getIsSingle() {

        return mIsSingle;
    }

    public Double getUsageTotalVal() {
        return mUsageTotalVal;
    }

    public void setContractAccountNumber(String ContractAccountNumber) {
        mContractAccountNumber = ContractAccountNumber;
    }

    public void setDebtItem(DeptItem DebtItem) {
        mDebtItem = DebtItem;
    }

    public void setEReceipt(EReceipt EReceipt) {
        mEReceipt = EReceipt;
    }

    public void setInvoiceDateList(List<Object> InvoiceDateList) {
        mInvoiceDateList = InvoiceDateList;
    }

    public void setInvoiceNumber(String InvoiceNumber) {
        mInvoiceNumber = InvoiceNumber;
    }

    public void setInvoiceServiceResult(InvoiceServiceResult InvoiceServiceResult) {
        mInvoiceServiceResult = InvoiceServiceResult;
    }

    public void setIsSingle(Boolean IsSingle) {
        mIsSingle = IsSingle;
    }

    public void setUsageTotalVal(Double UsageTotalVal) {
        mUsageTotalVal = UsageTotalVal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the whole result, nested objects included, as one JSON string; a serialization error
     * is only logged to Crashlytics.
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
     * Parses the single string from writeToParcel; on IOException it logs to Crashlytics and
     * returns null.
     */
    public static final Creator<TRInvoiceDetailResult> CREATOR = new Creator<TRInvoiceDetailResult>() {
        @Override
        public TRInvoiceDetailResult createFromParcel(Parcel in) {
            try {
                return ServiceModule.createObjectMapper().readValue(in.readString(), TRInvoiceDetailResult.class);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        @Override
        public TRInvoiceDetailResult[] newArray(int size) {
            return new TRInvoiceDetailResult[size];
        }
    };
}
