/*
 * Holds the parts of an account query result as a plain bean that Jackson fills through its
 * setters: a customer record, a campaign notification option and several typed lists. With no
 * field annotations, each JSON key is the name derived from the setter, and keys with no matching
 * setter are dropped because of ignoreUnknown.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountResultModel {

    /**
     * Each list stays null when its key is absent from the JSON, so callers that iterate it must
     * check for null first.
     */
    private ArrayList<TRAccountAndContract> accountAndContractList;
    /**
     * The derived key keeps the capital M: accountInfoSmsOrEMailList.
     */
    private ArrayList<TRAccountInfoSmsOrEmail> accountInfoSmsOrEMailList;
    private ArrayList<TRAutoPaymentOption> autoPaymentOptionList;
    /**
     * This is a single object rather than a list, and it is null when absent.
     */
    private TRCampaignNotificationOption campaignNotificationOption;
    private ArrayList<TRCounterInfo> counterInfoList;
    /**
     * This is also a single object, and it is null when the response has no customer key.
     */
    private TRCustomer customer;
    private ArrayList<TRGetLog> getLogList;
    private ArrayList<TRGuarantyInfo> guarantyInfoList;

    public ArrayList<TRAccountAndContract> getAccountAndContractList() {
        return accountAndContractList;
    }

    public ArrayList<TRAccountInfoSmsOrEmail> getAccountInfoSmsOrEMailList() {
        return accountInfoSmsOrEMailList;
    }

    public ArrayList<TRAutoPaymentOption> getAutoPaymentOptionList() {
        return autoPaymentOptionList;
    }

    public TRCampaignNotificationOption getCampaignNotificationOption() {
        return campaignNotificationOption;
    }

    public ArrayList<TRCounterInfo> getCounterInfoList() {
        return counterInfoList;
    }

    public TRCustomer getCustomer() {
        return customer;
    }

    /**
     * Bean naming strips only the leading get, so this getter and setGetLogList map to the key
     * getLogList, which matches the field.
     */
    public ArrayList<TRGetLog> getGetLogList() {
        return getLogList;
    }

    public ArrayList<TRGuarantyInfo> getGuarantyInfoList() {
        return guarantyInfoList;
    }

    public void setAccountAndContractList(ArrayList<TRAccountAndContract> accountAndContractList) {
        this.accountAndContractList = accountAndContractList;
    }

    public void setAccountInfoSmsOrEMailList(ArrayList<TRAccountInfoSmsOrEmail> accountInfoSmsOrEMailList) {
        this.accountInfoSmsOrEMailList = accountInfoSmsOrEMailList;
    }

    public void setAutoPaymentOptionList(ArrayList<TRAutoPaymentOption> autoPaymentOptionList) {
        this.autoPaymentOptionList = autoPaymentOptionList;
    }

    public void setCampaignNotificationOption(TRCampaignNotificationOption campaignNotificationOption) {
        this.campaignNotificationOption = campaignNotificationOption;
    }

    public void setCounterInfoList(ArrayList<TRCounterInfo> counterInfoList) {
        this.counterInfoList = counterInfoList;
    }

    public void setCustomer(TRCustomer customer) {
        this.customer = customer;
    }

    public void setGetLogList(ArrayList<TRGetLog> getLogList) {
        this.getLogList = getLogList;
    }

    public void setGuarantyInfoList(ArrayList<TRGuarantyInfo> guarantyInfoList) {
        this.guarantyInfoList = guarantyInfoList;
    }
}
