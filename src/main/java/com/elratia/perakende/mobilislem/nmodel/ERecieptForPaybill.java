/*
 * Holds the data of a receipt exchanged as JSON under capitalised keys such as "AccountNumber" and
 * "IsPdf", with the amount both as a number and as separate text. The amount and the PDF flag are
 * primitives, so a missing key gives 0.0 or false rather than null. There is no
 * @JsonIgnoreProperties, so an unknown key makes Jackson fail when reading unless the mapper is
 * set to allow it.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ERecieptForPaybill {

    @JsonProperty("AccountNumber")
    private String accountNumber;

    /**
     * The amount is 0.0 when the key is absent, which reads the same as a real zero amount.
     */
    @JsonProperty("Amount")
    private double amount;

    /**
     * The text form is held apart from amount, and nothing here keeps the two consistent, so
     * setting one leaves the other unchanged.
     */
    @JsonProperty("AmountText")
    private String amountText;

    @JsonProperty("CompanyCode")
    private String companyCode;

    @JsonProperty("Currency")
    private String currency;

    @JsonProperty("CustomerName")
    private String customerName;

    @JsonProperty("CustomerNumber")
    private String customerNumber;

    @JsonProperty("CustomerSurname")
    private String customerSurname;

    @JsonProperty("DocumentNumber")
    private String documentNumber;

    /**
     * The dates are plain text, and no parsing or format check happens here.
     */
    @JsonProperty("DueDate")
    private String dueDate;

    @JsonProperty("InvoiceDescription")
    private String invoiceDescription;

    @JsonProperty("Mail")
    private String mail;

    @JsonProperty("PaymentDate")
    private String paymentDate;

    /**
     * The field, isIsPdf and setIsPdf all share the implicit name isPdf, so Jackson merges them
     * under "IsPdf". Renaming the getter to isPdf() would give it the implicit name pdf and
     * produce a second, unannotated key.
     */
    @JsonProperty("IsPdf")
    private boolean isPdf;

    public String getAccountNumber() {
        return accountNumber;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getCustomerSurname() {
        return customerSurname;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getInvoiceDescription() {
        return invoiceDescription;
    }

    public String getMail() {
        return mail;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public boolean isIsPdf() {
        return isPdf;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setInvoiceDescription(String invoiceDescription) {
        this.invoiceDescription = invoiceDescription;
    }

    public void setIsPdf(boolean isPdf) {
        this.isPdf = isPdf;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
}
