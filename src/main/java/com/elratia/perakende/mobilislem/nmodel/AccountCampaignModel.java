/*
 * Maps one account's campaign-notification flags to and from JSON with exact capitalised keys such
 * as "AccountNumber" and "IsSMS", and exposes them through plain getters and setters.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountCampaignModel {

    /**
     * The key is repeated on each field and on its getter and setter so that all three bind to one
     * JSON property; without it on isArchive or setArchive, bean naming would derive a separate
     * property called archive.
     */
    @JsonProperty("AccountNumber")
    private String AccountNumber;
    @JsonProperty("IsArchive")
    private boolean IsArchive;
    @JsonProperty("IsMail")
    private boolean IsMail;
    @JsonProperty("IsSMS")
    private boolean IsSMS;

    @JsonProperty("AccountNumber")
    public String getAccountNumber() {
        return AccountNumber;
    }

    @JsonProperty("IsArchive")
    public boolean isArchive() {
        return IsArchive;
    }

    @JsonProperty("IsMail")
    public boolean isMail() {
        return IsMail;
    }

    @JsonProperty("IsSMS")
    public boolean isSMS() {
        return IsSMS;
    }

    @JsonProperty("AccountNumber")
    public void setAccountNumber(String accountNumber) {
        this.AccountNumber = accountNumber;
    }

    @JsonProperty("IsArchive")
    public void setArchive(boolean archive) {
        IsArchive = archive;
    }

    @JsonProperty("IsMail")
    public void setMail(boolean mail) {
        IsMail = mail;
    }

    @JsonProperty("IsSMS")
    public void setSMS(boolean SMS) {
        IsSMS = SMS;
    }
}
