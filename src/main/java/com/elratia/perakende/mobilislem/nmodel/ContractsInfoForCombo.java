/*
 * Pair of strings, one bound to the JSON key "adress" and one to "userContratcAccountId", with
 * unknown keys ignored during deserialization.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContractsInfoForCombo {

    /**
     * The key strings must match the payload exactly as spelled; renaming the fields or accessors
     * does not change them.
     */
    @JsonProperty("adress")
    private String mAdress;
    @JsonProperty("userContratcAccountId")
    private String mUserContratcAccountId;

    public String getAdress() {
        return mAdress;
    }

    public String getUserContratcAccountId() {
        return mUserContratcAccountId;
    }

    public void setAdress(String mAdress) {
        this.mAdress = mAdress;
    }

    public void setUserContratcAccountId(String mUserContratcAccountId) {
        this.mUserContratcAccountId = mUserContratcAccountId;
    }
}
