/*
 * Reads the save result: an error message and an "isSucceed" flag that stays false when the key is
 * missing.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveUpdateInfoResponseModel {

    @JsonProperty("errorMessage")
    public String errorMessage;

    @JsonProperty("isSucceed")
    public boolean isSucceed;

}
