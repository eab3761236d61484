/*
 * Holds one charge entry with an id, message, display text, value and nested sub-charges, read
 * from JSON with unknown keys dropped.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargesCollection {

    /**
     * id is a String, not a number, so callers compare it as text.
     */
    @JsonProperty("id")
    private String mId;

    @JsonProperty("message")
    private String mMessage;

    /**
     * The sub-charges are a list of SubCharge and stay null when the key is missing, so iterating
     * them needs a null check.
     */
    @JsonProperty("subCharges")
    private List<SubCharge> mSubCharges;

    @JsonProperty("text")
    private String mText;

    /**
     * value is a Double and is null when absent.
     */
    @JsonProperty("value")
    private Double mValue;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public List<SubCharge> getSubCharges() {
        return mSubCharges;
    }

    public void setSubCharges(List<SubCharge> subCharges) {
        mSubCharges = subCharges;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public Double getValue() {
        return mValue;
    }

    public void setValue(Double value) {
        mValue = value;
    }
}
