/*
 * Maps one invoice's JSON object onto fields through Jackson, binding each key named in a
 * JsonProperty annotation to an m-prefixed field. Amounts and usage are boxed Double values and
 * the day count is a boxed Long, so a key absent from the payload leaves null rather than zero.
 * Dates stay as the strings received, and nothing here parses or checks them.
 */
package com.elratia.perakende.mobilislem.nmodel;

/**
 * Unknown keys in the incoming JSON are skipped instead of causing a deserialization error.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class Invoice {

    @com.fasterxml.jackson.annotation.JsonProperty("amount")
    private Double mAmount;
    @com.fasterxml.jackson.annotation.JsonProperty("dueDate")
    private String mDueDate;
    /**
     * The annotation value must equal the payload key character for character; the Java field name
     * plays no part in binding.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("firstReadinDate")
    private String mFirstReadinDate;
    @com.fasterxml.jackson.annotation.JsonProperty("invoiceNumber")
    private String mInvoiceNumber;
    @com.fasterxml.jackson.annotation.JsonProperty("invoiceDate")
    private String mInvoiceDate;
    @com.fasterxml.jackson.annotation.JsonProperty("lastReadingDate")
    private String mLastReadingDate;
    /**
     * Tax is held apart from amount, and nothing here sums or compares the two.
     */
    @com.fasterxml.jackson.annotation.JsonProperty("taxAmount")
    private Double mTaxAmount;
    @com.fasterxml.jackson.annotation.JsonProperty("totalDays")
    private Long mTotalDays;
    @com.fasterxml.jackson.annotation.JsonProperty("totalUsage")
    private Double mTotalUsage;

    /**
     * Tutar
     *
     * @return amount
     */
    public Double getAmount() {
        return mAmount;
    }

    /**
     * Vade Sonu
     *
     * @return due_date
     */
    public String getDueDate() {
        return mDueDate;
    }

    /**
     * OKuma Ilk
     *
     * @return first_readin_date
     */
    public String getFirstReadinDate() {
        return mFirstReadinDate;
    }

    /**
     * Fatura No
     *
     * @return invoice_number
     */
    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    /**
     * Fatura TArhi
     *
     * @return invoice_date
     */
    public String getInvoiceDate() {
        return mInvoiceDate;
    }

    /**
     * Okuma Son
     *
     * @return last_reading_date
     */
    public String getLastReadingDate() {
        return mLastReadingDate;
    }

    /**
     * Vergi T
     *
     * @return tax_amount
     */
    public Double getTaxAmount() {
        return mTaxAmount;
    }

    /**
     * Gün
     *
     * @return total_days
     */
    public Long getTotalDays() {
        return mTotalDays;
    }

    /**
     * Tüketim Miktarı
     *
     * @return total_usage
     */
    public Double getTotalUsage() {
        return mTotalUsage;
    }

    public void setAmount(Double amount) {
        this.mAmount = amount;
    }

    public void setDueDate(String dueDate) {
        this.mDueDate = dueDate;
    }

    public void setFirstReadinDate(String firstReadinDate) {
        this.mFirstReadinDate = firstReadinDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.mInvoiceNumber = invoiceNumber;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.mInvoiceDate = invoiceDate;
    }

    public void setLastReadingDate(String lastReadingDate) {
        this.mLastReadingDate = lastReadingDate;
    }

    public void setTaxAmount(Double taxAmount) {
        this.mTaxAmount = taxAmount;
    }

    /**
     * Accepts null, which is also what deserialization leaves when totalDays is missing.
     */
    public void setTotalDays(Long totalDays) {
        this.mTotalDays = totalDays;
    }

    public void setTotalUsage(Double totalUsage) {
        this.mTotalUsage = totalUsage;
    }

}
