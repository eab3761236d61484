/*
 * Holds one debt record read from JSON: customer and document identifiers, amounts as nullable
 * Doubles, and dates and payment channel as unparsed strings. Apart from the two ignored ones, the
 * fields carry no Jackson annotations, so Jackson binds the payload through the public getters and
 * setters and takes each key name from the accessor, such as "balanceAmount" from
 * setBalanceAmount. Keys with no matching setter are skipped. The status text sits outside the
 * bound properties, and getStatusValue turns it into a numeric code.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DebtItemResultModel {

    @JsonIgnore
    private String Status;
    /**
     * getStatusValue computes its result from Status and never reads this field.
     */
    @JsonIgnore
    private int StatusValue;
    /**
     * These are boxed Doubles, so a missing key leaves null, and unboxing any amount getter into a
     * double then throws NullPointerException.
     */
    private Double TotalExpiredAmount;
    /**
     * The key comes from the accessor names, so it is "totalUnpaidAamount" exactly as those names
     * are spelt; renaming the accessors changes which key binds.
     */
    private Double TotalUnpaidAamount;
    private String CustomerNumber;
    private String DocumentNumber;
    private String ObpelDocumentNumber;
    private Double BalanceAmount;
    private Double DebtAmount;
    private Double PaidAmount;
    /**
     * The dates stay as the payload's text, and nothing here parses or checks their format.
     */
    private String PaymentDate;
    private String InvoiceDueDate;
    private String InvoiceDocDate;
    /**
     * The accessor names getPaymentchannel and setPaymentchannel give the lower-case key
     * "paymentchannel", so a payload spelling "paymentChannel" would not bind.
     */
    private String Paymentchannel;
    private String DebtType;
    private String CompanyCode;

    public Double getBalanceAmount() {
        return BalanceAmount;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getCustomerNumber() {
        return CustomerNumber;
    }

    public Double getDebtAmount() {
        return DebtAmount;
    }

    public String getDebtType() {
        return DebtType;
    }

    public String getDocumentNumber() {
        return DocumentNumber;
    }

    public String getInvoiceDocDate() {
        return InvoiceDocDate;
    }

    public String getInvoiceDueDate() {
        return InvoiceDueDate;
    }

    public String getObpelDocumentNumber() {
        return ObpelDocumentNumber;
    }

    public Double getPaidAmount() {
        return PaidAmount;
    }

    public String getPaymentDate() {
        return PaymentDate;
    }

    public String getPaymentchannel() {
        return Paymentchannel;
    }

    /**
     * Maps "Unpaid" to 1, "UnpaidOverdue" to 2 and "Paid" to 3, and any other text to -1. Matching
     * is case-sensitive. A null Status also gives -1.
     */
    public int getStatusValue() {
        // This check must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (Status == null) {
            return -1;
        }
        switch (Status){
            case "Unpaid":
                return 1;
            case "UnpaidOverdue":
                return 2;
            case "Paid":
                return 3;
        }
        // This is the fallback for any text that no case matched, for example "paid" or "UNPAID".
        return -1;
    }

    public Double getTotalExpiredAmount() {
        return TotalExpiredAmount;
    }

    public Double getTotalUnpaidAamount() {
        return TotalUnpaidAamount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public void setCustomerNumber(String customerNumber) {
        CustomerNumber = customerNumber;
    }

    public void setDebtAmount(Double debtAmount) {
        DebtAmount = debtAmount;
    }

    public void setDebtType(String debtType) {
        DebtType = debtType;
    }

    public void setDocumentNumber(String documentNumber) {
        DocumentNumber = documentNumber;
    }

    public void setInvoiceDocDate(String invoiceDocDate) {
        InvoiceDocDate = invoiceDocDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        InvoiceDueDate = invoiceDueDate;
    }

    public void setObpelDocumentNumber(String obpelDocumentNumber) {
        ObpelDocumentNumber = obpelDocumentNumber;
    }

    public void setPaidAmount(Double paidAmount) {
        PaidAmount = paidAmount;
    }

    public void setPaymentDate(String paymentDate) {
        PaymentDate = paymentDate;
    }

    public void setPaymentchannel(String paymentchannel) {
        Paymentchannel = paymentchannel;
    }

    public void setTotalExpiredAmount(Double totalExpiredAmount) {
        TotalExpiredAmount = totalExpiredAmount;
    }

    public void setTotalUnpaidAamount(Double totalUnpaidAamount) {
        TotalUnpaidAamount = totalUnpaidAamount;
    }
}
