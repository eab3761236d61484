/*
 * Carries consumption figures for one billing period of a contract, next to the same figures for
 * the previous year's period, as a mutable Serializable bean. Each accessor reads or writes one
 * field unchanged; nothing is computed or checked here.
 */
package com.elratia.perakende.mobilislem.vo;

import java.io.Serializable;

public class ConsumptionVo implements Serializable{

    /**
     * The figures use boxed Double, so an unset value is null rather than 0. Using one in double
     * arithmetic unboxes it and throws NullPointerException when it is null.
     */
    private Double amount;
    private String billingPeriod;//Dönem
    private Double consumption;//Tüketim
    private String contractNo;
    private Double dailyAverageConsumption;
    private Double lastYearAmount;
    /**
     * The lastYear fields mirror billingPeriod, consumption, amount and the daily average for
     * comparison. Each is set independently, so one side can be filled while the other is still
     * null.
     */
    private String lastYearBillingPeriod;
    private Double lastYearConsumption;
    private Double lastYearDailyAverageConsumption;
    /**
     * place is a primitive int, so unlike the Double fields it reads 0 when never set.
     */
    private int place;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public void setBillingPeriod(String billingPeriod) {
        this.billingPeriod = billingPeriod;
    }

    public Double getConsumption() {
        return consumption;
    }

    public void setConsumption(Double consumption) {
        this.consumption = consumption;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public Double getDailyAverageConsumption() {
        return dailyAverageConsumption;
    }

    public void setDailyAverageConsumption(Double dailyAverageConsumption) {
        this.dailyAverageConsumption = dailyAverageConsumption;
    }

    public Double getLastYearAmount() {
        return lastYearAmount;
    }

    public void setLastYearAmount(Double lastYearAmount) {
        this.lastYearAmount = lastYearAmount;
    }

    public String getLastYearBillingPeriod() {
        return lastYearBillingPeriod;
    }

    public void setLastYearBillingPeriod(String lastYearBillingPeriod) {
        this.lastYearBillingPeriod = lastYearBillingPeriod;
    }

    public Double getLastYearConsumption() {
        return lastYearConsumption;
    }

    public void setLastYearConsumption(Double lastYearConsumption) {
        this.lastYearConsumption = lastYearConsumption;
    }

    public Double getLastYearDailyAverageConsumption() {
        return lastYearDailyAverageConsumption;
    }

    public void setLastYearDailyAverageConsumption(Double lastYearDailyAverageConsumption) {
        this.lastYearDailyAverageConsumption = lastYearDailyAverageConsumption;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }
}
