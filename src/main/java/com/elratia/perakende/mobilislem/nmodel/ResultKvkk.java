/*
 * Reads three redirect and popup flags and a contracts string array from a result object, ignoring
 * any other keys.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultKvkk {

    /**
     * The field annotations tie each flag to its "is"-prefixed JSON key. A missing flag stays
     * false and a missing contracts array stays null.
     */
    @JsonProperty("isAccountRedirect")
    private boolean isAccountRedirect;

    @JsonProperty("isInformationRedirect")
    private boolean isInformationRedirect;

    @JsonProperty("isPopup")
    private boolean isPopup;

    @JsonProperty("contracts")
    private String[] contracts;

    public ResultKvkk() {
    }

    public String[] getContracts() {
        return contracts;
    }

    public boolean isAccountRedirect() {
        return isAccountRedirect;
    }

    public boolean isInformationRedirect() {
        return isInformationRedirect;
    }

    public boolean isPopup() {
        return isPopup;
    }

    public void setAccountRedirect(boolean accountRedirect) {
        isAccountRedirect = accountRedirect;
    }

    public void setContracts(String[] contracts) {
        this.contracts = contracts;
    }

    public void setInformationRedirect(boolean informationRedirect) {
        isInformationRedirect = informationRedirect;
    }

    public void setPopup(boolean popup) {
        isPopup = popup;
    }
}
