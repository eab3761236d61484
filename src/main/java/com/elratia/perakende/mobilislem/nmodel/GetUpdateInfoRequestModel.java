/*
 * Request body holding only customerNumber, set by the constructor and serialized under the same
 * key; unknown keys are ignored when reading.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUpdateInfoRequestModel {
    @JsonProperty("customerNumber")
    public String customerNumber;

    public GetUpdateInfoRequestModel(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
