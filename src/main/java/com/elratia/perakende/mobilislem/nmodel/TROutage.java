/*
 * One outage as Jackson maps it from the outage responses. Setters let code build or adjust
 * entries, and the address list holds TROutageAdress items.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * One planned outage and the addresses it reaches.
 */
public class TROutage {

    @JsonProperty("talepNo")
    private String talepNo;
    /**
     * Start and end each come as separate date and time strings. Nothing here joins or parses
     * them, so comparing or showing a period needs all four values.
     */
    @JsonProperty("startDate")
    private String startDate;
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("endTime")
    private String endTime;
    /**
     * City and county each carry a code and a name. The codes have setters but no getters, yet the
     * field annotations still map them from and to JSON.
     */
    @JsonProperty("cityCode")
    private String cityCode;
    @JsonProperty("cityName")
    private String cityName;
    @JsonProperty("countyCode")
    private String countyCode;
    @JsonProperty("countyName")
    private String countyName;
    /**
     * Left null when the response has no outageAddressesList key, because Jackson only creates the
     * list when the key is present.
     */
    @JsonProperty("outageAddressesList")
    private List<TROutageAdress> outageAddressesList;

    public String getTalepNo() {
        return talepNo;
    }

    public void setTalepNo(String talepNo) {
        this.talepNo = talepNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setOutageAddressesList(List<TROutageAdress> outageAddressesList) {
        this.outageAddressesList = outageAddressesList;
    }
}
