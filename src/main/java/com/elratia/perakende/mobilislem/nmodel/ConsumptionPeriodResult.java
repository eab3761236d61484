/*
 * Holds a consumption summary decoded from JSON: a transaction id, a list of per-period items and
 * eight aggregate values kept as raw strings. The eight aggregate getters normalise on read,
 * turning null into "0" and every comma into a dot, while the setters and toString work on the raw
 * stored text. Callers that parse the aggregates as numbers should go through the getters rather
 * than the fields.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ConsumptionPeriodResult {

    @JsonProperty("transactionId")
    private String transactionId;
    @JsonProperty("data")
    private List<ConsumptionPeriodResultDataItem> data;
    @JsonProperty("avg_Consumption")
    private String avgConsumption;
    @JsonProperty("avg_Consumption_Price")
    private String avgConsumptionPrice;
    @JsonProperty("min_Consumption")
    private String minConsumption;
    @JsonProperty("min_Consumption_Price")
    private String minConsumptionPrice;
    @JsonProperty("max_Consumption")
    private String maxConsumption;
    @JsonProperty("max_Consumption_Price")
    private String maxConsumptionPrice;
    @JsonProperty("total_Consumption")
    private String totalConsumption;
    @JsonProperty("total_Consumption_Price")
    private String totalConsumptionPrice;
    /**
     * Returns "0" when the value was absent; otherwise replaces every comma with a dot, so "12,5"
     * becomes "12.5" and "1,2,3" becomes "1.2.3".
     */
    public String getAvgConsumption()
    {
        return avgConsumption != null ? avgConsumption.replace(',','.') : "0";
    }
    /**
     * Same null-to-"0" and comma-to-dot rule as the other aggregate getters; a value already using
     * a dot, such as "40.10", is returned unchanged.
     */
    public String getAvgConsumptionPrice() {
        return avgConsumptionPrice != null ? avgConsumptionPrice.replace(',','.') : "0";
    }
    /**
     * Returns the stored list itself, null if the JSON had no data key; items are not normalised
     * here but by their own getters.
     */
    public List<ConsumptionPeriodResultDataItem> getData()
    {
        return data;
    }
    public String getMaxConsumption() {
        return maxConsumption != null ?  maxConsumption.replace(',','.') : "0";
    }
    public String getMaxConsumptionPrice() {
        return maxConsumptionPrice != null ?  maxConsumptionPrice.replace(',','.') : "0";
    }
    public String getMinConsumption() {
        return minConsumption != null ?  minConsumption.replace(',','.') : "0";
    }
    public String getMinConsumptionPrice() {
        return minConsumptionPrice != null ?  minConsumptionPrice.replace(',','.') : "0";
    }
    public String getTotalConsumption() {
        return totalConsumption != null ?  totalConsumption.replace(',','.') : "0";
    }
    public String getTotalConsumptionPrice() {
        return totalConsumptionPrice != null ?  totalConsumptionPrice.replace(',','.') : "0";
    }
    public String getTransactionId()
    {
        return transactionId;
    }
    /**
     * Setters store text as given, so a comma value set here still comes back with a dot from the
     * matching getter.
     */
    public void setAvgConsumption(String avgConsumption)
    {
        this.avgConsumption = avgConsumption;
    }
    public void setAvgConsumptionPrice(String avgConsumptionPrice) {
        this.avgConsumptionPrice = avgConsumptionPrice;
    }
    public void setData(List<ConsumptionPeriodResultDataItem> data)
    {
        this.data = data;
    }
    public void setMaxConsumption(String maxConsumption) {
        this.maxConsumption = maxConsumption;
    }
    public void setMaxConsumptionPrice(String maxConsumptionPrice) {
        this.maxConsumptionPrice = maxConsumptionPrice;
    }
    public void setMinConsumption(String minConsumption) {
        this.minConsumption = minConsumption;
    }
    public void setMinConsumptionPrice(String minConsumptionPrice) {
        this.minConsumptionPrice = minConsumptionPrice;
    }
    public void setTotalConsumption(String totalConsumption) {
        this.totalConsumption = totalConsumption;
    }
    public void setTotalConsumptionPrice(String totalConsumptionPrice) {
        this.totalConsumptionPrice = totalConsumptionPrice;
    }
    public void setTransactionId(String transactionId)
    {
        this.transactionId = transactionId;
    }
    /**
     * Prints the raw fields, so commas and null appear as stored, and includes only transactionId,
     * data and the four consumption aggregates, not the price aggregates.
     */
    @Override
    public String toString()
    {
        return 
                "ConsumptionPeriodResult{" + 
                        "avg_Consumption = '" + avgConsumption + '\'' + 
                        ",data = '" + data + '\'' + 
                        ",min_Consumption = '" + minConsumption + '\'' +
                        ",max_Consumption = '" + maxConsumption + '\'' +
                        ",total_Consumption = '" + totalConsumption + '\'' +
                        ",transactionId = '" + transactionId + '\'' + 
                        "}";
    }
}
