/*
 * Builds a request body with an account number, an "Op" value and a target mail address. The
 * annotations on the fields, getters and setters all use the same keys, so writing and reading
 * agree on "AccountNumber", "Op" and "MailTo". Without ignoreUnknown, reading JSON with other keys
 * fails under default Jackson settings.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SendERecieptRequestModel {

    @JsonProperty("AccountNumber")
    private String customerId;

    @JsonProperty("Op")
    private String opbel;

    @JsonProperty("MailTo")
    private String email;

    public SendERecieptRequestModel() {
    }

    @JsonProperty("AccountNumber")
    public String getCustomerId() {
        return customerId;
    }

    @JsonProperty("MailTo")
    public String getEmail() {
        return email;
    }

    @JsonProperty("Op")
    public String getOpbel() {
        return opbel;
    }

    @JsonProperty("AccountNumber")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @JsonProperty("MailTo")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("Op")
    public void setOpbel(String opbel) {
        this.opbel = opbel;
    }
}
