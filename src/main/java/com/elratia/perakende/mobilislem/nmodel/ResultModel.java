/*
 * Jackson maps this generic envelope. Unknown keys are ignored, so extra server fields never fail
 * mapping, and T is fixed by the type the caller asks the mapper for.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A result that carries its payload under "resultObject", its outcome under "isSuccess" and a
 * text for the user under "message".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultModel<T> {

    @JsonProperty("isSuccess")
    private boolean isSuccess;

    @JsonProperty("message")
    private String message;

    @JsonProperty("resultObject")
    private T resultObject;

    /**
     * The key is repeated on the getter because an is-prefixed boolean getter would otherwise
     * expose a second property named success next to isSuccess.
     */
    @JsonProperty("isSuccess")
    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public T getResultObject() {
        return resultObject;
    }

    public void setResultObject(T resultObject) {
        this.resultObject = resultObject;
    }
}
