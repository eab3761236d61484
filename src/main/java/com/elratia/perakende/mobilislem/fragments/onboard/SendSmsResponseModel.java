/*
 * Gson model of a response envelope whose fields are private with no accessors here, so Gson sets
 * them by reflection from the named JSON keys.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import com.google.gson.annotations.SerializedName;

public class SendSmsResponseModel {
    /**
     * Fields typed as Object accept whatever JSON arrives there, mapped to Gson's default types.
     */
    @SerializedName("errorCode")
    private Object errorCode;
    @SerializedName("errorMessage")
    private Object errorMessage;
    @SerializedName("isMaintenance")
    private boolean isMaintenance;
    @SerializedName("logUrl")
    private String logUrl;
    @SerializedName("requestId")
    private String requestId;
    /**
     * A nested Result, parsed by the same reflection rules.
     */
    @SerializedName("result")
    private Result result;
    @SerializedName("sid")
    private String sid;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("validationErrorMessages")
    private Object validationErrorMessages;
}
