/*
 * Carries approval form request values as public fields that Gson writes under the serialized
 * names shown. The Expose marks matter only when the Gson instance is set to skip fields without
 * them.
 */
package com.elratia.perakende.mobilislem.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnBoardApprovalsPDFRequestModel {

    @Expose
    @SerializedName("identityNumber")
    public String identityNumber;

    @Expose
    @SerializedName("taxNumber")
    public String taxNumber;

    @Expose
    @SerializedName("contractGroup")
    public String contractGroup;

    @Expose
    @SerializedName("tariff")
    public String tariff;

    @Expose
    @SerializedName("anglage")
    public String anglage;

    @Expose
    @SerializedName("daskNo")
    public String daskNo;

    @Expose
    @SerializedName("ownerLevel")
    public String ownerLevel;

    @Expose
    @SerializedName("refundChoice")
    public String refundChoice;

}
