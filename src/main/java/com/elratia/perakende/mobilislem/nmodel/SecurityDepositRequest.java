/*
 * Holds four string values of a security deposit request. With no property annotations, Jackson
 * takes the key names from the getters and setters. So getContractNumber maps to "contractNumber"
 * rather than the capitalized field name, and the same goes for customerType, documentCreateDate
 * and kondigr.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityDepositRequest {

    private String ContractNumber;
    private String CustomerType;
    /**
     * Kept as a plain string; no date format is enforced here.
     */
    private String DocumentCreateDate;
    private String Kondigr;

    public SecurityDepositRequest() {
    }

    public String getContractNumber() {
        return ContractNumber;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public String getDocumentCreateDate() {
        return DocumentCreateDate;
    }

    public String getKondigr() {
        return Kondigr;
    }

    public void setContractNumber(String contractNumber) {
        ContractNumber = contractNumber;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public void setDocumentCreateDate(String documentCreateDate) {
        DocumentCreateDate = documentCreateDate;
    }

    public void setKondigr(String kondigr) {
        Kondigr = kondigr;
    }
}
