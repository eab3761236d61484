/*
 * Wraps the JSON object whose anlageDetail key holds a list of AnlageDetailItem entries. Jackson
 * fills the list and skips any other keys, and the list stays null when that key is absent.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DischargeInstallationsResponseModel {

    public List<AnlageDetailItem> getAnlageDetail() {
        return anlageDetail;
    }

    public void setAnlageDetail(List<AnlageDetailItem> anlageDetail) {
        this.anlageDetail = anlageDetail;
    }

    @JsonProperty("anlageDetail")
    private List<AnlageDetailItem> anlageDetail;

    @Override
    public String toString() {
        return "DischargeInstallationsResponseModel{" +
                "anlageDetail = '" + anlageDetail + '\'' +
                "}";
    }
}
