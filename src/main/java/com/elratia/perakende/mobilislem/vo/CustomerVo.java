/*
 * Serializable data holder for one customer: sixteen String fields plus the active and
 * joinCustomer flags, each written by a plain setter. Only id, name, surname, phone, mail and
 * workType have getters. The customer number, citizen and tax data, mobile phone, company code,
 * dates, mark and both flags are write-only in this class. Being Serializable, the object can be
 * passed whole where Java serialization is used, and its serialized form follows the declared
 * fields, so renaming or removing one changes that form.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

/**
 * A customer as the appointment and customer endpoints describe it.
 */
public class CustomerVo implements Serializable {

    /**
     * The id is a String, not a number, and is returned exactly as set.
     */
    private String id;
    private String customerNumber;
    private String customerName;
    private String customerSurname;
    private String citizenNumber;
    private String taxName;
    private String taxNumber;
    private String phoneNumber;
    private String mobilePhoneNumber;
    private String mail;
    private String workType;
    private String companyCode;
    /**
     * Dates are kept as the strings received; nothing here parses them or checks their format.
     */
    private String lastLoginDate;
    private String customerMark;
    private String registerDate;
    private String dateOfBirth;
    /**
     * Both booleans default to false until their setters run.
     */
    private boolean active;
    private boolean joinCustomer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSurname() {
        return customerSurname;
    }

    public void setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
    }

    public void setCitizenNumber(String citizenNumber) {
        this.citizenNumber = citizenNumber;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public void setCustomerMark(String customerMark) {
        this.customerMark = customerMark;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setJoinCustomer(boolean joinCustomer) {
        this.joinCustomer = joinCustomer;
    }
}
