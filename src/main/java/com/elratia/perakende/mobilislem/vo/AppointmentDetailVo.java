/*
 * Holds one appointment's details as a mutable bean: place and customer objects, plus string
 * fields for date, time, ids, process type, reason, Mhm and mhmAddress. Each getter and setter
 * reads or writes one field with no checks or conversion, so every field stays null until set.
 * Being Serializable, it can be written with ObjectOutputStream or put in a Bundle. Java
 * serialization then also writes the PlacesVo and CustomerVo fields, and throws
 * NotSerializableException if either holds an object whose class isn't Serializable.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

public class AppointmentDetailVo implements Serializable {

    /**
     * AppointmentPlace and customer are nested objects, so a serialized copy carries their whole
     * object graph.
     */
    private PlacesVo AppointmentPlace;
    private CustomerVo customer;
    /**
     * Date and time are separate, unparsed strings whose format is whatever the setter receives.
     */
    private String AppointmentDate;
    private String AppointmentId;
    private String AppointmentTime;
    private String Mhm;
    private String ProcessType;
    private String reason;
    /**
     * All ids here are strings, so comparing two of them needs equals rather than ==.
     */
    private String reasonId;
    private String ProcessTypeId;
    private String branchId;
    private String mhmAddress;

    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String getAppointmentId() {
        return AppointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        AppointmentId = appointmentId;
    }

    public PlacesVo getAppointmentPlace() {
        return AppointmentPlace;
    }

    public void setAppointmentPlace(PlacesVo appointmentPlace) {
        AppointmentPlace = appointmentPlace;
    }

    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public CustomerVo getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerVo customer) {
        this.customer = customer;
    }

    public String getMhm() {
        return Mhm;
    }

    public void setMhm(String mhm) {
        Mhm = mhm;
    }

    public String getProcessType() {
        return ProcessType;
    }

    public void setProcessType(String processType) {
        ProcessType = processType;
    }

    public String getProcessTypeId() {
        return ProcessTypeId;
    }

    public void setProcessTypeId(String processTypeId) {
        ProcessTypeId = processTypeId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }
}
