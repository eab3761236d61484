/*
 * Holds a customer's last invoice, with identifiers, dates and status as strings and the balance,
 * debt, paid, expired and unpaid totals as Double values. Each accessor reads or writes one field
 * with no checks. No amount is derived from another; for example, balanceAmount is stored as given
 * rather than computed from debtAmount minus paidAmount.
 */
package com.elratia.perakende.mobilislem.vo;

public class LastInvoiceVo {

    /**
     * Amounts are boxed Double, so each can be null. An expression such as getDebtAmount() -
     * getPaidAmount() unboxes both values and throws NullPointerException if either is unset.
     */
    private Double balanceAmount;
    private String companyCode;
    private String customerNumber;
    private Double debtAmount;
    private String debtType;
    private String documentNumber;
    /**
     * The invoice dates are unparsed strings, so ordering them correctly needs parsing unless
     * their format happens to sort as text.
     */
    private String invoiceDocDate;
    private String invoiceDueDate;
    private String obpelDocumentNumber;
    private Double paidAmount;
    private String status;
    private Double totalExpiredAmount;
    /**
     * Double carries binary rounding, so money values like 0.1 + 0.2 sum to 0.30000000000000004.
     * Round these values before comparing or displaying them.
     */
    private Double totalUnpaidAamount;

    public Double getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public Double getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(Double debtAmount) {
        this.debtAmount = debtAmount;
    }

    public String getDebtType() {
        return debtType;
    }

    public void setDebtType(String debtType) {
        this.debtType = debtType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getInvoiceDocDate() {
        return invoiceDocDate;
    }

    public void setInvoiceDocDate(String invoiceDocDate) {
        this.invoiceDocDate = invoiceDocDate;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public String getObpelDocumentNumber() {
        return obpelDocumentNumber;
    }

    public void setObpelDocumentNumber(String obpelDocumentNumber) {
        this.obpelDocumentNumber = obpelDocumentNumber;
    }

    public Double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTotalExpiredAmount() {
        return totalExpiredAmount;
    }

    public void setTotalExpiredAmount(Double totalExpiredAmount) {
        this.totalExpiredAmount = totalExpiredAmount;
    }

    public Double getTotalUnpaidAamount() {
        return totalUnpaidAamount;
    }

    public void setTotalUnpaidAamount(Double totalUnpaidAamount) {
        this.totalUnpaidAamount = totalUnpaidAamount;
    }
}
