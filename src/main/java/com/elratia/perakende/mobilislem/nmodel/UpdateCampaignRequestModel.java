/*
 * Carries the campaign and contact permission choices that AccountApi.updateCampaign sends: a list
 * of AccountCampaignModel entries plus six boolean flags. Each flag's field, getter and setter
 * carry the same @JsonProperty name, so the JSON key keeps its is prefix. Without the annotations,
 * Jackson would name the property calling, taken from isCalling() and setCalling(). Unset flags
 * default to false and the list defaults to null.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Unknown keys are skipped if this class is ever read from JSON. The setting has no effect when
 * the class is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateCampaignRequestModel {
    /**
     * Only this key starts with a capital letter; every flag key begins with a lowercase is.
     */
    @JsonProperty("AccountCampaigns")
    private List<AccountCampaignModel> AccountCampaigns;
    @JsonProperty("isCalling")
    private boolean isCalling;
    @JsonProperty("isInSabanciGroup")
    private boolean isInSabanciGroup;
    @JsonProperty("isMail")
    private boolean isMail;
    @JsonProperty("isMobile")
    private boolean isMobile;
    @JsonProperty("isOutOfSabanciGroup")
    private boolean isOutOfSabanciGroup;
    @JsonProperty("isSMS")
    private boolean isSMS;

    @JsonProperty("AccountCampaigns")
    public List<AccountCampaignModel> getAccountCampaigns() {
        return AccountCampaigns;
    }

    @JsonProperty("isCalling")
    public boolean isCalling() {
        return isCalling;
    }

    @JsonProperty("isInSabanciGroup")
    public boolean isInSabanciGroup() {
        return isInSabanciGroup;
    }

    @JsonProperty("isMail")
    public boolean isMail() {
        return isMail;
    }

    @JsonProperty("isMobile")
    public boolean isMobile() {
        return isMobile;
    }

    @JsonProperty("isOutOfSabanciGroup")
    public boolean isOutOfSabanciGroup() {
        return isOutOfSabanciGroup;
    }

    @JsonProperty("isSMS")
    public boolean isSMS() {
        return isSMS;
    }

    @JsonProperty("AccountCampaigns")
    public void setAccountCampaigns(List<AccountCampaignModel> accountCampaigns) {
        AccountCampaigns = accountCampaigns;
    }

    /**
     * The annotation is what ties this setter to the isCalling key rather than calling. The other
     * five setters rely on their annotations in the same way.
     */
    @JsonProperty("isCalling")
    public void setCalling(boolean calling) {
        isCalling = calling;
    }

    @JsonProperty("isInSabanciGroup")
    public void setInSabanciGroup(boolean inSabanciGroup) {
        isInSabanciGroup = inSabanciGroup;
    }

    @JsonProperty("isMail")
    public void setMail(boolean mail) {
        isMail = mail;
    }

    @JsonProperty("isMobile")
    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    @JsonProperty("isOutOfSabanciGroup")
    public void setOutOfSabanciGroup(boolean outOfSabanciGroup) {
        isOutOfSabanciGroup = outOfSabanciGroup;
    }

    @JsonProperty("isSMS")
    public void setSMS(boolean SMS) {
        isSMS = SMS;
    }

}
