/*
 * Request body for changing an appointment. Jackson writes its six fields under capitalised keys
 * such as "AppointmentId" and "OperationCount", and they are read and replaced through plain
 * getters and setters with no validation.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentUpdateRequestModel
{
    @JsonProperty("AppointmentId")
    public String appointmentId;
    /**
     * Integer wrappers here and on operationCount let a field stay null instead of defaulting to
     * 0.
     */
    @JsonProperty("AppointmentType")
    public Integer appointmentType;
    @JsonProperty("BranchId")
    public String branchId;
    /**
     * Date and hour are separate strings and are not checked or combined by this class.
     */
    @JsonProperty("DateTime")
    public String dateTime;
    @JsonProperty("Hour")
    public String hour;
    @JsonProperty("OperationCount")
    public Integer operationCount;

    public String getAppointmentId() {
        return appointmentId;
    }

    public Integer getAppointmentType() {
        return appointmentType;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getHour() {
        return hour;
    }

    public Integer getOperationCount() {
        return operationCount;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setAppointmentType(Integer appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setOperationCount(Integer operationCount) {
        this.operationCount = operationCount;
    }

    /**
     * Numbers are printed without quotes and strings with them, e.g. appointmentType=2 next to
     * hour='10:00'; null values print as null.
     */
    @Override
    public String toString() {
        return "AppointmentUpdateRequestModel{" +
                "dateTime='" + dateTime + '\'' +
                ", hour='" + hour + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", appointmentType=" + appointmentType +
                ", branchId='" + branchId + '\'' +
                ", operationCount=" + operationCount +
                '}';
    }
}
