/*
 * Carries the result of a created appointment as Jackson reads it from JSON. Each field is bound
 * to a key of the same spelling and is both public and reachable through a getter and setter.
 * Numbers and flags use boxed types, so a key missing from the JSON leaves null rather than 0 or
 * false, and callers must check before unboxing. Implementing Serializable lets an instance go
 * through Java serialization.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys in the JSON are skipped instead of failing the read, so extra fields sent by the
 * server do not break parsing here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreatedAppointmentResponseModel implements Serializable {

    /**
     * Date, hour and time stay as the server's text, and nothing here parses or checks their
     * format.
     */
    @JsonProperty("appointmentDate")
    public String appointmentDate;
    @JsonProperty("appointmentHour")
    public String appointmentHour;
    @JsonProperty("appointmentId")
    public String appointmentId;
    @JsonProperty("branchId")
    public Integer branchId;
    /**
     * customer and processType are typed Object, so Jackson fills them with the untyped form of
     * the JSON, such as a Map for a JSON object, and callers must cast.
     */
    @JsonProperty("customer")
    public Object customer;
    @JsonProperty("isFastSubsRulesOk")
    public Boolean isFastSubsRulesOk;
    @JsonProperty("mhm")
    public String mhm;
    @JsonProperty("mhmAddress")
    public String mhmAddress;
    /**
     * operationCount is held as text, so any arithmetic on it needs a parse first.
     */
    @JsonProperty("operationCount")
    public String operationCount;
    @JsonProperty("processType")
    public Object processType;
    @JsonProperty("processTypeId")
    public String processTypeId;
    @JsonProperty("reason")
    public String reason;
    @JsonProperty("reasonId")
    public Integer reasonId;
    @JsonProperty("time")
    public String time;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentHour() {
        return appointmentHour;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Object getCustomer() {
        return customer;
    }

    public Boolean getIsFastSubsRulesOk() {
        return isFastSubsRulesOk;
    }

    public String getMhm() {
        return mhm;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public String getOperationCount() {
        return operationCount;
    }

    public Object getProcessType() {
        return processType;
    }

    public String getProcessTypeId() {
        return processTypeId;
    }

    public String getReason() {
        return reason;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public String getTime() {
        return time;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentHour(String appointmentHour) {
        this.appointmentHour = appointmentHour;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public void setCustomer(Object customer) {
        this.customer = customer;
    }

    public void setIsFastSubsRulesOk(Boolean isFastSubsRulesOk) {
        this.isFastSubsRulesOk = isFastSubsRulesOk;
    }

    public void setMhm(String mhm) {
        this.mhm = mhm;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setOperationCount(String operationCount) {
        this.operationCount = operationCount;
    }

    public void setProcessType(Object processType) {
        this.processType = processType;
    }

    public void setProcessTypeId(String processTypeId) {
        this.processTypeId = processTypeId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
