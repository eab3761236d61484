/*
 * Carries onboarding completion data as a serializable bean that Jackson maps to and from JSON,
 * with each field tied by @JsonProperty to a key of exactly the same spelling. The fields are
 * public and are also reached through plain getters and setters, none of which validate, copy or
 * convert values. Text values stay Strings with no parsing, while the yes/no flags are primitive
 * booleans, so a key absent from the input leaves a String null and a boolean false.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompleteModel implements Serializable {
    /**
     * The key string, not the Java field name, decides the JSON name. Changing the annotation text
     * changes what is read and written, including the capital first letter and spellings such as
     * Bussines, which must match the other side exactly.
     */
    @JsonProperty("AnglageNumber")
    public String AnglageNumber;
    @JsonProperty("BussinesName")
    public String BussinesName;
    @JsonProperty("BussinesVkn")
    public String BussinesVkn;
    /**
     * CampaignCheck, InvoiceCheck and KvkkCheck are Strings beside the boolean channel flags, so
     * whatever text arrives is kept verbatim and nothing here checks it against a set of allowed
     * values.
     */
    @JsonProperty("CampaignCheck")
    public String CampaignCheck;
    /**
     * Primitive booleans cannot hold null, so false is the value both when the key is missing and
     * when it is sent as false; the two cases cannot be told apart afterwards.
     */
    @JsonProperty("CampaignEmail")
    public boolean CampaignEmail;
    @JsonProperty("CampaignPhone")
    public boolean CampaignPhone;
    @JsonProperty("CampaignSms")
    public boolean CampaignSms;
    @JsonProperty("ContractEmail")
    public String ContractEmail;
    @JsonProperty("ContractRead")
    public boolean ContractRead;
    @JsonProperty("DaskNo")
    public String DaskNo;
    @JsonProperty("DefaultAddressSelected")
    public boolean DefaultAddressSelected;
    @JsonProperty("InvoiceCheck")
    public String InvoiceCheck;
    @JsonProperty("InvoiceEmailApprove")
    public boolean InvoiceEmailApprove;
    @JsonProperty("InvoiceSmsApprove")
    public boolean InvoiceSmsApprove;
    @JsonProperty("KvkkCheck")
    public String KvkkCheck;
    @JsonProperty("OwnerLevel")
    public String OwnerLevel;
    @JsonProperty("PersonType")
    public String PersonType;
    @JsonProperty("PersonalLastName")
    public String PersonalLastName;
    @JsonProperty("PersonalName")
    public String PersonalName;
    @JsonProperty("PersonalTckn")
    public String PersonalTckn;
    @JsonProperty("SecurityDeposit")
    public String SecurityDeposit;
    @JsonProperty("SignAddress")
    public String SignAddress;
    @JsonProperty("SignType")
    public String SignType;
    /**
     * SmsCode is kept as a String, so no numeric parsing happens and leading zeros or other
     * characters pass through unchanged.
     */
    @JsonProperty("SmsCode")
    public String SmsCode;
    @JsonProperty("SubscriptionStatus")
    public String SubscriptionStatus;
    @JsonProperty("SubscriptionText")
    public String SubscriptionText;
    @JsonProperty("SubscriptionType")
    public String SubscriptionType;

    /**
     * Getters return the stored reference as is, with no default substituted, so callers get null
     * for any String key that was absent.
     */
    public String getAnglageNumber() {
        return AnglageNumber;
    }

    public String getBussinesName() {
        return BussinesName;
    }

    public String getBussinesVkn() {
        return BussinesVkn;
    }

    public String getCampaignCheck() {
        return CampaignCheck;
    }

    public String getContractEmail() {
        return ContractEmail;
    }

    public String getDaskNo() {
        return DaskNo;
    }

    public String getInvoiceCheck() {
        return InvoiceCheck;
    }

    public String getKvkkCheck() {
        return KvkkCheck;
    }

    public String getOwnerLevel() {
        return OwnerLevel;
    }

    public String getPersonType() {
        return PersonType;
    }

    public String getPersonalLastName() {
        return PersonalLastName;
    }

    public String getPersonalName() {
        return PersonalName;
    }

    public String getPersonalTckn() {
        return PersonalTckn;
    }

    public String getSecurityDeposit() {
        return SecurityDeposit;
    }

    public String getSignAddress() {
        return SignAddress;
    }

    public String getSignType() {
        return SignType;
    }

    public String getSmsCode() {
        return SmsCode;
    }

    public String getSubscriptionStatus() {
        return SubscriptionStatus;
    }

    public String getSubscriptionText() {
        return SubscriptionText;
    }

    public String getSubscriptionType() {
        return SubscriptionType;
    }

    /**
     * Boolean accessors use the is prefix, and each returns the primitive field, which is false
     * unless a setter or JSON input set it true.
     */
    public boolean isCampaignEmail() {
        return CampaignEmail;
    }

    public boolean isCampaignPhone() {
        return CampaignPhone;
    }

    public boolean isCampaignSms() {
        return CampaignSms;
    }

    public boolean isContractRead() {
        return ContractRead;
    }

    public boolean isDefaultAddressSelected() {
        return DefaultAddressSelected;
    }

    public boolean isInvoiceEmailApprove() {
        return InvoiceEmailApprove;
    }

    public boolean isInvoiceSmsApprove() {
        return InvoiceSmsApprove;
    }

    /**
     * Setters assign without any check, so null, empty or ill-formed text is stored and would be
     * serialized as given.
     */
    public void setAnglageNumber(String anglageNumber) {
        AnglageNumber = anglageNumber;
    }

    public void setBussinesName(String bussinesName) {
        BussinesName = bussinesName;
    }

    public void setBussinesVkn(String bussinesVkn) {
        BussinesVkn = bussinesVkn;
    }

    public void setCampaignCheck(String campaignCheck) {
        CampaignCheck = campaignCheck;
    }

    public void setCampaignEmail(boolean campaignEmail) {
        CampaignEmail = campaignEmail;
    }

    public void setCampaignPhone(boolean campaignPhone) {
        CampaignPhone = campaignPhone;
    }

    public void setCampaignSms(boolean campaignSms) {
        CampaignSms = campaignSms;
    }

    public void setContractEmail(String contractEmail) {
        ContractEmail = contractEmail;
    }

    public void setContractRead(boolean contractRead) {
        ContractRead = contractRead;
    }

    public void setDaskNo(String daskNo) {
        DaskNo = daskNo;
    }

    public void setDefaultAddressSelected(boolean defaultAddressSelected) {
        DefaultAddressSelected = defaultAddressSelected;
    }

    public void setInvoiceCheck(String invoiceCheck) {
        InvoiceCheck = invoiceCheck;
    }

    public void setInvoiceEmailApprove(boolean invoiceEmailApprove) {
        InvoiceEmailApprove = invoiceEmailApprove;
    }

    public void setInvoiceSmsApprove(boolean invoiceSmsApprove) {
        InvoiceSmsApprove = invoiceSmsApprove;
    }

    public void setKvkkCheck(String kvkkCheck) {
        KvkkCheck = kvkkCheck;
    }

    public void setOwnerLevel(String ownerLevel) {
        OwnerLevel = ownerLevel;
    }

    public void setPersonType(String personType) {
        PersonType = personType;
    }

    public void setPersonalLastName(String personalLastName) {
        PersonalLastName = personalLastName;
    }

    public void setPersonalName(String personalName) {
        PersonalName = personalName;
    }

    public void setPersonalTckn(String personalTckn) {
        PersonalTckn = personalTckn;
    }

    public void setSecurityDeposit(String securityDeposit) {
        SecurityDeposit = securityDeposit;
    }

    public void setSignAddress(String signAddress) {
        SignAddress = signAddress;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public void setSmsCode(String smsCode) {
        SmsCode = smsCode;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        SubscriptionStatus = subscriptionStatus;
    }

    public void setSubscriptionText(String subscriptionText) {
        SubscriptionText = subscriptionText;
    }

    public void setSubscriptionType(String subscriptionType) {
        SubscriptionType = subscriptionType;
    }
}
