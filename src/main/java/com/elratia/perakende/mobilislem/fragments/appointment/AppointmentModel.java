/*
 * Holds the data gathered for one appointment as a mutable, serializable bean: product, payment
 * and branch details, the customer's identity and contact fields, consent flags and the chosen
 * slot. Every member besides the fields is a plain accessor that reads or writes one field, except
 * getFullAddress, which combines two fields, and reset, whose body is empty. Nothing validates or
 * links fields, so values kept in two forms, such as the date and time strings beside the numeric
 * day, month, year, hour and minute, agree only if callers set both.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import java.io.Serializable;

/**
 * Being Serializable lets a whole instance be written as one object; with no serialVersionUID
 * declared, the JVM computes the id from the class shape, so adding or removing fields changes it.
 */
public final class AppointmentModel implements Serializable {

    private String productCode;
    private String paymentType;
    private String taxNo;
    private String contractNo;
    private String accountNo;
    private String serviceName;
    private String pointCode;
    private String description;
    private String branchCode;
    private String passportNo;

    private String tcNo;
    private String title;
    private String firstName;
    private String middleName;
    private String secondName;
    private String lastName;
    private String mobile;
    private String phone;
    private String address;
    private String cityName;
    private String districtName;
    private String email;
    /**
     * Stored independently of email; nothing in this class compares the two values.
     */
    private String emailConfirm;

    /**
     * A primitive boolean, so it reads false until set, unlike the boxed flags below.
     */
    private boolean agreed;
    private String date;
    private String time;

    /**
     * This flag and the three below are Boolean objects that start as null, so their getters can
     * return null, and unboxing such a null into a boolean throws NullPointerException.
     */
    private Boolean tcCitizen;

    private Boolean kvkkAccepted;
    private Boolean campaignAccepted;
    private Boolean contactAllowed;

    private String note;
    private String branchName;
    private int branchType;
    /**
     * The numeric date and time parts start at 0 and have no range checks, so a month of 13 or an
     * hour of 25 is stored exactly as given.
     */
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * A separate field from mobile with its own accessors; setting one leaves the other unchanged.
     */
    private String mobileNo;

    public void setTcCitizen(Boolean tcCitizen) {
        this.tcCitizen = tcCitizen;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public Boolean getContactAllowed() {
        return contactAllowed;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public int getBranchType() {
        return branchType;
    }

    public int getYear() {
        return year;
    }

    // Does nothing.
    public void reset(String category) {
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Boolean getTcCitizen() {
        return tcCitizen;
    }

    public int getDay() {
        return day;
    }

    public boolean getAgreed() {
        return agreed;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getHour() {
        return hour;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMinute() {
        return minute;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMonth() {
        return month;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDate() {
        return date;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCampaignAccepted(Boolean campaignAccepted) {
        this.campaignAccepted = campaignAccepted;
    }

    public String getTime() {
        return time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Joins city and district with a comma and a space, e.g. city "X" and district "Y" give "X,
     * Y"; a null field is written as the text "null", as in "X, null", and the address field plays
     * no part.
     */
    public String getFullAddress() {
        return String.format("%s, %s", cityName, districtName);
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setEmailConfirm(String emailConfirm) {
        this.emailConfirm = emailConfirm;
    }

    public String getAddress() {
        return address;
    }

    public void setTcNo(String tcNo) {
        this.tcNo = tcNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setKvkkAccepted(Boolean kvkkAccepted) {
        this.kvkkAccepted = kvkkAccepted;
    }

    public String getDescription() {
        return description;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public Boolean getCampaignAccepted() {
        return campaignAccepted;
    }

    public String getTitle() {
        return title;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setContactAllowed(Boolean contactAllowed) {
        this.contactAllowed = contactAllowed;
    }

    public String getSecondName() {
        return secondName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getEmailConfirm() {
        return emailConfirm;
    }

    public void setBranchType(int branchType) {
        this.branchType = branchType;
    }

    public String getTcNo() {
        return tcNo;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getMobile() {
        return mobile;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public Boolean getKvkkAccepted() {
        return kvkkAccepted;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

}
