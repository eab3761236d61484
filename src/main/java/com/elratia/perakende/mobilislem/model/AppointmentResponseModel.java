/*
 * Plain data holder for one appointment: date, hour, id, process type and its id, plus mhm and
 * mhmAddress. Each is a private string mapped to a JSON key by @JsonProperty, so Jackson can fill
 * it through field access or the setters. AppointmentModel.GetData builds one by hand and sets
 * every field except mhmAddress, which then stays null.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppointmentResponseModel
{
    /**
     * Kept as a string; no date parsing or format check happens in this class.
     */
    @JsonProperty("appointmentDate")
    private String appointmentDate;

    @JsonProperty("appointmentHour")
    private String appointmentHour;

    @JsonProperty("appointmentId")
    private String appointmentId;

    @JsonProperty("mhm")
    private String mhm;

    @JsonProperty("mhmAddress")
    private String mhmAddress;

    @JsonProperty("processType")
    private String processType;

    @JsonProperty("processTypeId")
    private String processTypeId;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentHour() {
        return appointmentHour;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getMhm() {
        return mhm;
    }

    public String getMhmAddress() {
        return mhmAddress;
    }

    public String getProcessType() {
        return processType;
    }

    public String getProcessTypeId() {
        return processTypeId;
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

    public void setMhm(String mhm) {
        this.mhm = mhm;
    }

    public void setMhmAddress(String mhmAddress) {
        this.mhmAddress = mhmAddress;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setProcessTypeId(String processTypeId) {
        this.processTypeId = processTypeId;
    }

    /**
     * Lists fields in a different order from their declarations and quotes each value; a null
     * field prints as 'null' inside the quotes, e.g. mhmAddress = 'null'.
     */
    @Override
    public String toString() {
        return
                "AppointmentResponseModel{" +
                        "mhmAddress = '" + mhmAddress + '\'' +
                        ",appointmentHour = '" + appointmentHour + '\'' +
                        ",processTypeId = '" + processTypeId + '\'' +
                        ",mhm = '" + mhm + '\'' +
                        ",appointmentId = '" + appointmentId + '\'' +
                        ",processType = '" + processType + '\'' +
                        ",appointmentDate = '" + appointmentDate + '\'' +
                        "}";
    }
}
