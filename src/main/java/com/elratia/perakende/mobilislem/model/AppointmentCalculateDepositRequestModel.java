/*
 * Request body for a deposit calculation, holding three text values that are filled through
 * setters and serialized by Jackson.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentCalculateDepositRequestModel {

    @JsonProperty
    String ContractNumber;
    @JsonProperty
    String DocumentCreateDate;
    @JsonProperty
    String Kondigr;

    public AppointmentCalculateDepositRequestModel() {

    }

    public String getContractNumber() {
        return ContractNumber;
    }

    public String getDocumentCreateDate() {
        return DocumentCreateDate;
    }

    public String getKondigr() {
        return Kondigr;
    }

    /**
     * The parameter starts lower case and the field starts with a capital, so the plain assignment
     * reaches the field without this.
     */
    public void setContractNumber(String contractNumber) {
        ContractNumber = contractNumber;
    }

    public void setDocumentCreateDate(String documentCreateDate) {
        DocumentCreateDate = documentCreateDate;
    }

    public void setKondigr(String kondigr) {
        Kondigr = kondigr;
    }

    /**
     * Meant for logs. A null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "AppointmentCalculateDepositRequestModel{" +
                "ContractNumber='" + ContractNumber + '\'' +
                ", DocumentCreateDate='" + DocumentCreateDate + '\'' +
                ", Kondigr='" + Kondigr + '\'' +
                '}';
    }
}
