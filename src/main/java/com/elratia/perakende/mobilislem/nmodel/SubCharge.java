/*
 * Holds one sub-charge line read from JSON: an id, a message, a text and a numeric value, with
 * unknown keys skipped.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCharge {

    @JsonProperty("id")
    private String mId;

    @JsonProperty("message")
    private String mMessage;

    @JsonProperty("text")
    private String mText;

    /**
     * The Double wrapper keeps a missing "value" as null; auto-unboxing it to double throws
     * NullPointerException.
     */
    @JsonProperty("value")
    private Double mValue;

    public SubCharge() {
    }

    public String getId() {
        return mId;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getText() {
        return mText;
    }

    public Double getValue() {
        return mValue;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setValue(Double value) {
        mValue = value;
    }
}
