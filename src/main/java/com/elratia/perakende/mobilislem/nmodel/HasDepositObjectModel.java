/*
 * Reads a single hasDeposit flag from JSON; as a primitive it is false when the key is absent.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HasDepositObjectModel {
    @JsonProperty("hasDeposit")
    public boolean hasDeposit;
}
