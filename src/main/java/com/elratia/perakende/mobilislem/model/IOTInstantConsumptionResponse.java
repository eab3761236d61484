/*
 * Receives an instant consumption reply from JSON through Jackson. It keeps broker connection
 * details, credentials, a topic and identifiers, all as strings, including the port. Callers read
 * the values through the getters after deserialization, and the setters let Jackson or a caller
 * fill them.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Keys in the reply that match no field are skipped instead of making deserialization fail, so the
 * server may add keys without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IOTInstantConsumptionResponse {

    /**
     * Stored as text, so a caller that needs a number must parse it and handle a missing or
     * non-numeric value itself.
     */
    @JsonProperty("brokerPort")
    private String brokerPort;

    @JsonProperty("brokerUrl")
    private String brokerUrl;

    @JsonProperty("createdTimestamp")
    private String createdTimestamp;

    /**
     * This field and mobileUser are left out of toString, so logging the object does not print
     * them.
     */
    @JsonProperty("mobilePwd")
    private String mobilePwd;

    @JsonProperty("mobileUser")
    private String mobileUser;

    @JsonProperty("sensorId")
    private String sensorId;

    @JsonProperty("topicString")
    private String topicString;

    @JsonProperty("transactionId")
    private String transactionId;

    public String getBrokerPort() {
        return brokerPort;
    }

    public String getBrokerUrl() {
        return brokerUrl;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getMobilePwd() {
        return mobilePwd;
    }

    public String getMobileUser() {
        return mobileUser;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getTopicString() {
        return topicString;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setBrokerPort(String brokerPort){
        this.brokerPort = brokerPort;
    }

    public void setBrokerUrl(String brokerUrl){
        this.brokerUrl = brokerUrl;
    }

    public void setCreatedTimestamp(String createdTimestamp){
        this.createdTimestamp = createdTimestamp;
    }

    public void setMobilePwd(String mobilePwd){
        this.mobilePwd = mobilePwd;
    }

    public void setMobileUser(String mobileUser){
        this.mobileUser = mobileUser;
    }

    public void setSensorId(String sensorId){
        this.sensorId = sensorId;
    }

    public void setTopicString(String topicString){
        this.topicString = topicString;
    }

    public void setTransactionId(String transactionId){
        this.transactionId = transactionId;
    }

    @Override
    public String toString(){
        // Lists six of the eight fields, leaving out mobileUser and mobilePwd; a field that was
        // never set prints as null between the quotes.
        return
                "IOTInstantConsumptionResponse{" +
                        "brokerUrl = '" + brokerUrl + '\'' +
                        ",brokerPort = '" + brokerPort + '\'' +
                        ",createdTimestamp = '" + createdTimestamp + '\'' +
                        ",topicString = '" + topicString + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",sensorId = '" + sensorId + '\'' +
                        "}";
    }
}
