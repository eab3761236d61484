/*
 * Holds two strings that Jackson fills from the contractFormByte and pssFormByte keys; it is
 * Serializable so it can be passed whole.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OnBoardApprovalsPDFResponseModel implements Serializable {

    @JsonProperty("contractFormByte")
    public String contractFormBase64Str;

    @JsonProperty("pssFormByte")
    public String pssFormBase64Str;

}
