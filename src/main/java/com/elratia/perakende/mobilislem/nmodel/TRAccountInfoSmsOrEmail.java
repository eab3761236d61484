/*
 * Read-only record that Jackson fills through its field annotations.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Which channels an account gets its notices on.
 */
public class TRAccountInfoSmsOrEmail {

    @JsonProperty("accountNumber")
    private String accountNumber;
    /**
     * Both channel values are strings, not booleans, so callers compare the text the server sends.
     */
    @JsonProperty("sms")
    private String sms;
    @JsonProperty("eMail")
    private String eMail;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getSms() {
        return sms;
    }

    public String geteMail() {
        return eMail;
    }
}
