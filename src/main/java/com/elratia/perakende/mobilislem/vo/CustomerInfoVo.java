/*
 * Holds a customer's identity, contact and login-session data as a mutable bean. Each accessor
 * reads or writes one field with no checks or conversion.
 */
package com.elratia.perakende.mobilislem.vo;

public class CustomerInfoVo {

    private String CustomerId;
    private String CustomerNo;
    private String CustomerType;
    private String IdentityNumber;
    /**
     * LoginToken and Token are separate fields, each written through its own setter. Nothing here
     * keeps them in step.
     */
    private String LoginToken;
    /**
     * The Boolean flags are boxed and can be null. A test like if (getMustChangePassword())
     * unboxes and throws NullPointerException when the flag is unset, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean MustChangePassword;
    private String Name;
    private String Phone;
    private String Surname;
    private String TaxNo;
    private String Token;
    private String mail;
    private Boolean IsAccountValidated;

    /**
     * These accessors drop the Is prefix of IsAccountValidated, so tools that infer bean
     * properties from accessor names see accountValidated, not the field name.
     */
    public Boolean getAccountValidated() {
        return IsAccountValidated;
    }

    public void setAccountValidated(Boolean accountValidated) {
        IsAccountValidated = accountValidated;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerType() {
        return CustomerType;
    }

    public void setCustomerType(String customerType) {
        CustomerType = customerType;
    }

    public String getIdentityNumber() {
        return IdentityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        IdentityNumber = identityNumber;
    }

    public String getLoginToken() {
        return LoginToken;
    }

    public void setLoginToken(String loginToken) {
        LoginToken = loginToken;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public Boolean getMustChangePassword() {
        return MustChangePassword;
    }

    public void setMustChangePassword(Boolean mustChangePassword) {
        MustChangePassword = mustChangePassword;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getTaxNo() {
        return TaxNo;
    }

    public void setTaxNo(String taxNo) {
        TaxNo = taxNo;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

}
