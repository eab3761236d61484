/*
 * Describes one installation under a contract account as a mutable bean of strings: address,
 * company code, contract and customer ids, installation name, InstallmentNo and open debt, with
 * one accessor pair per field.
 */
package com.elratia.perakende.mobilislem.vo;

public class InstallationsVo {

    private String Address;
    private String CompanyCode;
    /**
     * ContractAccountNumber and CustomerId repeat fields of the same name in ContractsVo, which
     * holds a list of these objects. They are set separately, so nothing keeps them equal.
     */
    private String ContractAccountNumber;
    private String ContractNumber;
    private String CustomerId;
    private String InstallationName;
    private String InstallmentNo;
    /**
     * OpenDebtAmount is text, so it must be parsed before arithmetic, unlike the Double amounts in
     * LastInvoiceVo.
     */
    private String OpenDebtAmount;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getContractAccountNumber() {
        return ContractAccountNumber;
    }

    public void setContractAccountNumber(String contractAccountNumber) {
        ContractAccountNumber = contractAccountNumber;
    }

    public String getContractNumber() {
        return ContractNumber;
    }

    public void setContractNumber(String contractNumber) {
        ContractNumber = contractNumber;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getInstallationName() {
        return InstallationName;
    }

    public void setInstallationName(String installationName) {
        InstallationName = installationName;
    }

    public String getInstallmentNo() {
        return InstallmentNo;
    }

    public void setInstallmentNo(String installmentNo) {
        InstallmentNo = installmentNo;
    }

    public String getOpenDebtAmount() {
        return OpenDebtAmount;
    }

    public void setOpenDebtAmount(String openDebtAmount) {
        OpenDebtAmount = openDebtAmount;
    }
}
