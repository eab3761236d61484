/*
 * Same envelope shape as ResultModel, but the payload sits under data and there is no message.
 * Unknown keys are ignored and T comes from the requested type.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A result that carries its payload under "data" and its outcome under "isSuccess".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultModelData<T> {

    @JsonProperty("isSuccess")
    private boolean isSuccess;

    @JsonProperty("data")
    private T data;

    /**
     * Annotated like the field, so the getter doesn't add a separate success property.
     */
    @JsonProperty("isSuccess")
    public boolean isSuccess() {
        return isSuccess;
    }

    public T getData() {
        return data;
    }
}
