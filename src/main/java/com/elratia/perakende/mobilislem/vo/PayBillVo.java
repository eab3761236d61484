/*
 * Serializable holder for one bill: String fields set as received, a waitingToSaveSap flag, and
 * getTaksit, the only method that derives a value. Getters exist for the amount, account number,
 * due date, document number, installment order and the flag. The company code, order id, currency,
 * user names, description, posting date, and payment user name and password are write-only here.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

/**
 * One unpaid bill of the payment/CreditCard list (filled by PayBillListModel). It travels to
 * PaymentTypesFragment as a Serializable argument. Amount and dates stay the strings as sent.
 */
public class PayBillVo implements Serializable {

    private String companyCode;
    private String orderId;
    /**
     * The amount is a String, so nothing here rounds it or checks that it is numeric; a caller
     * that needs a number must parse it.
     */
    private String amount;
    private String accountNumber;
    private String currency;
    private String dueDate;
    private String documentNumber;
    private String userName;
    private String userSurname;
    private String description;
    private String orderOfInstallment;
    private String postingDate;
    private String paymentUserName;
    private String paymentPassword;
    /**
     * The flag defaults to false until setWaitingToSaveSap is called.
     */
    private boolean waitingToSaveSap;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getOrderOfInstallment() {
        return orderOfInstallment;
    }

    public void setOrderOfInstallment(String orderOfInstallment) {
        this.orderOfInstallment = orderOfInstallment;
    }

    /**
     * The installment (taksit) number: orderOfInstallment as a number, 0 for a bill that is no
     * installment or carries no number.
     */
    public int getTaksit() {
        // Trimming first lets a padded " 3 " parse to 3, and "-1" parses to -1. A null
        // orderOfInstallment makes trim throw NullPointerException, which the catch maps to 0.
        // Non-numeric text such as "x" also gives 0, as does a value beyond int range such as
        // "99999999999", because both raise NumberFormatException.
        try {
            return Integer.parseInt(orderOfInstallment.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public boolean isWaitingToSaveSap() {
        return waitingToSaveSap;
    }

    public void setWaitingToSaveSap(boolean waitingToSaveSap) {
        this.waitingToSaveSap = waitingToSaveSap;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSurname(String userSurname) {
        this.userSurname = userSurname;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPostingDate(String postingDate) {
        this.postingDate = postingDate;
    }

    public void setPaymentUserName(String paymentUserName) {
        this.paymentUserName = paymentUserName;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }
}
