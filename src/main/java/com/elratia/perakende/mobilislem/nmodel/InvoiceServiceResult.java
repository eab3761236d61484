/*
 * Collects the full result of an invoice query as Jackson-bound parts: a charge summary and charge
 * list, general information, the Invoice itself, a list of invoice dates, three reading lists and
 * three usage lists. The reading lists share the InvoiceCollectionItem type and the usage lists
 * share UsageItem, but each list is bound from its own JSON key. Nothing here merges, orders or
 * deduplicates them. Unknown keys are ignored, and any list whose key is missing stays null rather
 * than empty, so callers must check before iterating.
 */
package com.elratia.perakende.mobilislem.nmodel;

import java.sql.Date;
import java.util.List;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceServiceResult {

    @com.fasterxml.jackson.annotation.JsonProperty("chargeSummary")
    private ChargeSummary mChargeSummary;
    @com.fasterxml.jackson.annotation.JsonProperty("chargesCollection")
    private List<ChargesCollection> mChargesCollection;
    @com.fasterxml.jackson.annotation.JsonProperty("generalInformation")
    private GeneralInformation mGeneralInformation;
    @com.fasterxml.jackson.annotation.JsonProperty("invoice")
    private Invoice mInvoice;
    /**
     * Elements are java.sql.Date, as imported above, not java.util.Date. Jackson converts each
     * JSON value into that type, and a value it cannot convert fails the whole deserialization.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("invoiceDateList")
    private List<Date> mInvoiceDateList;
    /**
     * The three reading lists below use one element type, and the key a value arrives under
     * decides which list it lands in.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("readingCollection")
    private List<InvoiceCollectionItem> mReadingCollection;
    @com.fasterxml.jackson.annotation.JsonProperty("readingItemList")
    private List<InvoiceCollectionItem> mReadingItemList;
    @com.fasterxml.jackson.annotation.JsonProperty("readingSummaryList")
    private List<InvoiceCollectionItem> mReadingSummaryList;
    /**
     * The usage lists follow the same layout as the reading lists: a collection, an item list and
     * a summary list, each from its own key.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("usageCollection")
    private List<UsageItem> mUsageCollection;
    @com.fasterxml.jackson.annotation.JsonProperty("usageItemList")
    private List<UsageItem> mUsageItemList;
    @com.fasterxml.jackson.annotation.JsonProperty("usageSummaryList")
    private List<UsageItem> mUsageSummaryList;

    /**
     * @return chargeSummary
     */
    public ChargeSummary getChargeSummary() {
        return mChargeSummary;
    }

    /**
     * The parameter shares the field's name, so the this qualifier is what makes the assignment
     * reach the field.
     */
    public void setChargeSummary(ChargeSummary mChargeSummary) {
        this.mChargeSummary = mChargeSummary;
    }

    /**
     * @return chargesCollection
     */
    public List<ChargesCollection> getChargesCollection() {
        return mChargesCollection;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through the
     * getter.
     */
    public void setChargesCollection(List<ChargesCollection> chargesCollection) {
        this.mChargesCollection = chargesCollection;
    }

    /**
     * @return generalInformation
     */
    public GeneralInformation getGeneralInformation() {
        return mGeneralInformation;
    }

    public void setGeneralInformation(GeneralInformation generalInformation) {
        this.mGeneralInformation = generalInformation;
    }

    /**
     * @return invoice
     */
    public Invoice getInvoice() {
        return mInvoice;
    }

    public void setInvoice(Invoice invoice) {
        this.mInvoice = invoice;
    }

    /**
     * @return invoiceDateList
     */
    public List<Date> getInvoiceDateList() {
        return mInvoiceDateList;
    }

    public void setInvoiceDateList(List<Date> invoiceDateList) {
        this.mInvoiceDateList = invoiceDateList;
    }

    /**
     * @return readingCollection
     */
    public List<InvoiceCollectionItem> getReadingCollection() {
        return mReadingCollection;
    }

    public void setReadingCollection(List<InvoiceCollectionItem> readingCollection) {
        this.mReadingCollection = readingCollection;
    }

    /**
     * @return readingItemList
     */
    public List<InvoiceCollectionItem> getReadingItemList() {
        return mReadingItemList;
    }

    public void setReadingItemList(List<InvoiceCollectionItem> readingItemList) {
        this.mReadingItemList = readingItemList;
    }

    public List<InvoiceCollectionItem> getReadingSummaryList() {
        return mReadingSummaryList;
    }

    /**
     * Same shadowing as setChargeSummary: the this qualifier is required here.
     */
    public void setReadingSummaryList(List<InvoiceCollectionItem> mReadingSummaryList) {
        this.mReadingSummaryList = mReadingSummaryList;
    }

    /**
     * @return usageCollection
     */
    public List<UsageItem> getUsageCollection() {
        return mUsageCollection;
    }

    public void setUsageCollection(List<UsageItem> usageCollection) {
        this.mUsageCollection = usageCollection;
    }

    /**
     * @return usageItemList
     */
    public List<UsageItem> getUsageItemList() {
        return mUsageItemList;
    }

    public void setUsageItemList(List<UsageItem> usageItemList) {
        this.mUsageItemList = usageItemList;
    }

    /**
     * @return usageSummaryList
     */
    public List<UsageItem> getUsageSummaryList() {
        return mUsageSummaryList;
    }

    public void setUsageSummaryList(List<UsageItem> usageSummaryList) {
        this.mUsageSummaryList = usageSummaryList;
    }
}
