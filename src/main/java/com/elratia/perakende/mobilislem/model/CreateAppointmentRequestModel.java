/*
 * Holds the fields of an appointment-creation request as a mutable bean. Each private field is
 * bound by @JsonProperty to a JSON key of the same spelling, so Jackson can write or read it.
 * Callers fill an instance through the setters, Jackson reaches the values through the annotated
 * fields and the matching getters, and toString renders every field on one line for logs or
 * debugging. Nothing is validated or shared between instances, and whatever a setter receives,
 * including null, is stored as is.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateAppointmentRequestModel {

    /**
     * branchId, cityId, reasonId and userType are primitive ints. An instance whose setter was
     * never called therefore holds 0 rather than null, and the JSON cannot tell an unset id from a
     * real 0.
     */
    @JsonProperty("branchId")
    private int branchId;
    @JsonProperty("captchaText")
    private String captchaText;
    @JsonProperty("cityId")
    private int cityId;
    @JsonProperty("companyName")
    private String companyName;
    @JsonProperty("dateTime")
    private String dateTime;
    @JsonProperty("hour")
    private String hour;
    @JsonProperty("id")
    private String id;
    /**
     * The annotation, not the field name, fixes the JSON key. Renaming this field leaves the key
     * ipAdress in place, while editing the annotation value changes what the other side receives.
     */
    @JsonProperty("ipAdress")
    private String ipAdress;
    /**
     * Booleans start as false, so isEmailSend, isMobile and isPhoneSend stay off unless the
     * matching setter turns them on.
     */
    @JsonProperty("isEmailSend")
    private boolean isEmailSend;
    @JsonProperty("isMobile")
    private boolean isMobile;
    @JsonProperty("isPhoneSend")
    private boolean isPhoneSend;
    @JsonProperty("mail")
    private String mail;
    @JsonProperty("mhm")
    private String mhm;
    @JsonProperty("mhmAddress")
    private String mhmAddress;
    @JsonProperty("name")
    private String name;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("reasonId")
    private int reasonId;
    @JsonProperty("surname")
    private String surname;
    @JsonProperty("taxOrCountryId")
    private String taxOrCountryId;
    @JsonProperty("telephone")
    private String telephone;
    @JsonProperty("updateId")
    private String updateId;
    @JsonProperty("userType")
    private int userType;

    public int getBranchId() {
        return branchId;
    }

    public String getCaptchaText() {
        return captchaText;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHour() {
        return hour;
    }

    public String getId() {
        return id;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    /**
     * The isIs prefix follows from a boolean field whose name already starts with is. Jackson
     * strips the first is from this getter and arrives at the same isEmailSend key as the
     * annotated field, whereas a getter named isEmailSend() would yield a second property,
     * emailSend. The same holds for the two getters below.
     */
    public boolean isIsEmailSend() {
        return isEmailSend;
    }

    public boolean isIsMobile() {
        return isMobile;
    }

    public boolean isIsPhoneSend() {
        return isPhoneSend;
    }

    public String getMail() {
        return mail;
    }

    public String getMhm() {
        return mhm;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonId() {
        return reasonId;
    }

    public String getSurname() {
        return surname;
    }

    public String getTaxOrCountryId() {
        return taxOrCountryId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUpdateId() {
        return updateId;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * Setters take any value, including negative ids or null strings, without checking it.
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public void setCaptchaText(String captchaText) {
        this.captchaText = captchaText;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public void setIsEmailSend(boolean isEmailSend) {
        this.isEmailSend = isEmailSend;
    }

    public void setIsMobile(boolean isMobile) {
        this.isMobile = isMobile;
    }

    public void setIsPhoneSend(boolean isPhoneSend) {
        this.isPhoneSend = isPhoneSend;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMhm(String mhm) {
        this.mhm = mhm;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTaxOrCountryId(String taxOrCountryId) {
        this.taxOrCountryId = taxOrCountryId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Builds one line listing all 22 fields, in an order unrelated to the declaration order.
        // Every value is wrapped in single quotes, numbers and booleans included, so branchId 5
        // and a null mail show as branchId = '5' and mail = 'null'.
        return "CreateAppointmentRequestModel{" +
                "mhmAddress = '" + mhmAddress + '\'' +
                ",dateTime = '" + dateTime + '\'' +
                ",taxOrCountryId = '" + taxOrCountryId + '\'' +
                ",reason = '" + reason + '\'' +
                ",branchId = '" + branchId + '\'' +
                ",mail = '" + mail + '\'' +
                ",isEmailSend = '" + isEmailSend + '\'' +
                ",companyName = '" + companyName + '\'' +
                ",telephone = '" + telephone + '\'' +
                ",cityId = '" + cityId + '\'' +
                ",isPhoneSend = '" + isPhoneSend + '\'' +
                ",ipAdress = '" + ipAdress + '\'' +
                ",updateId = '" + updateId + '\'' +
                ",mhm = '" + mhm + '\'' +
                ",hour = '" + hour + '\'' +
                ",reasonId = '" + reasonId + '\'' +
                ",surname = '" + surname + '\'' +
                ",name = '" + name + '\'' +
                ",captchaText = '" + captchaText + '\'' +
                ",id = '" + id + '\'' +
                ",userType = '" + userType + '\'' +
                ",isMobile = '" + isMobile + '\'' +
                "}";
    }
}
