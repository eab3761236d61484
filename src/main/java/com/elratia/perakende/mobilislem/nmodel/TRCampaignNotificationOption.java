/*
 * Six yes/no flags that Jackson sets through the field annotations. Any key missing from the
 * response leaves its flag false.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The customer's campaign notification choices.
 */
public class TRCampaignNotificationOption {

    @JsonProperty("inSabanciGroup")
    private boolean inSabanciGroup;
    @JsonProperty("outOfSabanciGroup")
    private boolean outOfSabanciGroup;
    @JsonProperty("email")
    private boolean email;
    @JsonProperty("mobile")
    private boolean mobile;
    @JsonProperty("calling")
    private boolean calling;
    @JsonProperty("sms")
    private boolean sms;

    /**
     * The boolean getters use a get prefix rather than is, which Jackson also accepts. The key
     * names are fixed by the field annotations.
     */
    public boolean getInSabanciGroup() {
        return inSabanciGroup;
    }

    public boolean getOutOfSabanciGroup() {
        return outOfSabanciGroup;
    }

    public boolean getEmail() {
        return email;
    }

    public boolean getMobile() {
        return mobile;
    }

    public boolean getCalling() {
        return calling;
    }

    public boolean getSms() {
        return sms;
    }
}
