/*
 * Holds the envelope that server replies are read into with Jackson: a status code, error text, a
 * sid string, a version, a maintenance flag, validation messages and a typed result. Unknown keys
 * are skipped. Every field except isMaintenance has two setters, so both camel-case and
 * capitalized key spellings fill it. When a reply carries both spellings, the same field is
 * written twice, and the key that comes later in the JSON wins.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.LinkedHashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseModel<T> {
    private String ErrorCode;
    private String ErrorMessage;
    /**
     * Typed payload. Because of erasure, Jackson binds it to T only when the caller passes the
     * full generic type; otherwise it becomes a plain map or list.
     */
    private T result;
    private String sid;
    /**
     * Stays 0 when neither "statusCode" nor "StatusCode" is present, so a 0 can also mean the key
     * was absent.
     */
    private int statusCode;

    /**
     * Only the exact key "isMaintenance" is mapped; a capitalized variant is ignored and leaves
     * this false.
     */
    @JsonProperty("isMaintenance")
    private boolean isMaintenance;

    /**
     * Maps field names to messages, and LinkedHashMap keeps the order in which the keys appear in
     * the JSON. Values are whatever Jackson produces for each JSON value.
     */
    private LinkedHashMap<String, Object> validationErrorMessages;
    private String version;

    public ResponseModel() {
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public T getResult() {
        return result;
    }

    public String getSid() {
        return sid;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * The explicit name keeps the "is" prefix; without it, Jackson would name this getter's
     * property "maintenance".
     */
    @JsonProperty("isMaintenance")
    public boolean isMaintenance() {
        return isMaintenance;
    }

    /** Key'lerin isimleri farklı yazılarak gönderilirse (örneğin sid yerine Sid) onları da destekleyebilmek için
     * setter'ler her iki isimle tanımlı. */

    @JsonSetter("errorCode")
    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    @JsonSetter("ErrorCode")
    public void setErrorCode2(String errorCode) {
        ErrorCode = errorCode;
    }

    @JsonSetter("ErrorMessage")
    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @JsonSetter("errorMessage")
    public void setErrorMessage2(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    @JsonProperty("isMaintenance")
    public void setMaintenance(boolean maintenance) {
        isMaintenance = maintenance;
    }

    @JsonSetter("result")
    public void setResult(T result) {
        this.result = result;
    }

    @JsonSetter("Result")
    public void setResult2(T result) {
        this.result = result;
    }

    @JsonProperty("Sid")
    public void setSid(String sid) {
        this.sid = sid;
    }

    @JsonProperty("sid")
    public void setSid2(String sid) {
        this.sid = sid;
    }

    @JsonSetter("StatusCode")
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @JsonSetter("statusCode")
    public void setStatusCode2(int statusCode) {
        this.statusCode = statusCode;
    }

    @JsonSetter("validationErrorMessages")
    public void setValidationErrorMessages(LinkedHashMap<String, Object> validationErrorMessages) {
        this.validationErrorMessages = validationErrorMessages;
    }

    @JsonSetter("ValidationErrorMessages")
    public void setValidationErrorMessages2(LinkedHashMap<String, Object> validationErrorMessages) {
        this.validationErrorMessages = validationErrorMessages;
    }

    @JsonSetter("version")
    public void setVersion(String version) {
        this.version = version;
    }

    @JsonSetter("Version")
    public void setVersion2(String version) {
        this.version = version;
    }

    public LinkedHashMap<String, Object> getValidationErrorMessages() {
        return this.validationErrorMessages;
    }

    public String getVersion() {
        return this.version;
    }
}
