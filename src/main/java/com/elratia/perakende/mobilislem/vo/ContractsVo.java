/*
 * Groups a customer's contract account number with the installations under it and a JointInvoices
 * flag, as a plain bean with one accessor pair per field.
 */
package com.elratia.perakende.mobilislem.vo;

import java.util.ArrayList;

public class ContractsVo {

    private String CustomerId;
    private String ContractAccountNumber;
    /**
     * The getter returns the stored list itself, so changes made by callers show up in this
     * object. The list is null until set.
     */
    private ArrayList<InstallationsVo> Installations;
    private Boolean JointInvoices;

    public String getContractAccountNumber() {
        return ContractAccountNumber;
    }

    public void setContractAccountNumber(String contractAccountNumber) {
        ContractAccountNumber = contractAccountNumber;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public ArrayList<InstallationsVo> getInstallations() {
        return Installations;
    }

    public void setInstallations(ArrayList<InstallationsVo> installations) {
        Installations = installations;
    }

    public Boolean getJointInvoices() {
        return JointInvoices;
    }

    public void setJointInvoices(Boolean jointInvoices) {
        JointInvoices = jointInvoices;
    }

}
