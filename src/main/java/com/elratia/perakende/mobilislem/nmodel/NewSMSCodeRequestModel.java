/*
 * Only the guid is sent; if it is never set, the request carries a null guid.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the new-SMS-code request.
 */
public class NewSMSCodeRequestModel {

    @JsonProperty("guid")
    private String guid;

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
