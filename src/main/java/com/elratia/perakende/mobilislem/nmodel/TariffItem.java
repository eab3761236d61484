/*
 * Holds one tariff record as plain strings that Jackson fills from JSON, and TariffResult wraps a
 * single instance of it. Every field is a String with a matching getter and setter. Jackson pairs
 * each accessor with the JSON key of the same name, so setAdress binds the key adress exactly as
 * spelled and setKodigr binds kodigr. No value is parsed, checked or defaulted: numbers and codes
 * stay as text, and any key missing from the payload leaves its field null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Keys with no matching setter are skipped instead of failing deserialization, so extra fields in
 * the payload do not break this model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TariffItem implements Serializable {

    /**
     * All fifteen fields are declared in one statement and share the type String. Because the
     * class is Serializable, they go with the object when it is serialized. Each one starts as
     * null until set.
     */
    private String type, mobilePhoneNumber, timeType, adress, term, installation, customerNumber,
            contractNumber, contractAccountNumber, contractType, kodigr, stagruver, activeKod, termKod,
            customerMail;

    public String getActiveKod() {
        return activeKod;
    }

    public String getAdress() {
        return adress;
    }

    public String getContractAccountNumber() {
        return contractAccountNumber;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractType() {
        return contractType;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getInstallation() {
        return installation;
    }

    public String getKodigr() {
        return kodigr;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getStagruver() {
        return stagruver;
    }

    public String getTerm() {
        return term;
    }

    public String getTermKod() {
        return termKod;
    }

    public String getCustomerMail() {
        return customerMail;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getType() {
        return type;
    }

    public void setActiveKod(String activeKod) {
        this.activeKod = activeKod;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setContractAccountNumber(String contractAccountNumber) {
        this.contractAccountNumber = contractAccountNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    public void setKodigr(String kodigr) {
        this.kodigr = kodigr;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setStagruver(String stagruver) {
        this.stagruver = stagruver;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setTermKod(String termKod) {
        this.termKod = termKod;
    }

    public void setCustomerMail(String customerMail) {
        this.customerMail = customerMail;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
