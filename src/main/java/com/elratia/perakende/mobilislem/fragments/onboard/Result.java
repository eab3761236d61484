/*
 * Gson model holding a boolean data value, a success flag, a message and a status code, filled by
 * reflection from the named JSON keys.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("data")
    private boolean data;
    @SerializedName("isSuccess")
    private boolean isSuccess;
    @SerializedName("message")
    private String message;
    @SerializedName("statusCode")
    private int statusCode;
}
