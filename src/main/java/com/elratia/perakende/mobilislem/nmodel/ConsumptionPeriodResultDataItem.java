/*
 * One period entry inside the consumption result list, with five string fields bound to JSON keys.
 * Only the two consumption getters convert commas to dots; the period and both price values come
 * back exactly as stored.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ConsumptionPeriodResultDataItem {

    @JsonProperty("period")
    private String period;
    @JsonProperty("price")
    private String price;
    @JsonProperty("consumption")
    private String consumption;
    @JsonProperty("baseConsumptionPrice")
    private String baseConsumptionPrice;
    @JsonProperty("baseConsumption")
    private String baseConsumption;

    /**
     * No null check: if baseConsumption was never set this throws NullPointerException instead of
     * falling back to "0".
     */
    public String getBaseConsumption() {
        return baseConsumption.replace(',','.');
    }
    /**
     * Returned raw, so "3,75" stays "3,75"; callers parsing it must handle the comma.
     */
    public String getBaseConsumptionPrice() {
        return baseConsumptionPrice;
    }
    /**
     * Same comma-to-dot rewrite as getBaseConsumption, with the same NullPointerException when the
     * value is missing.
     */
    public String getConsumption()
    {
        return consumption.replace(',','.');
    }
    public String getPeriod()
    {
        return period;
    }
    public String getPrice()
    {
        return price;
    }
    public void setBaseConsumption(String baseConsumption) {
        this.baseConsumption = baseConsumption;
    }
    public void setBaseConsumptionPrice(String baseConsumptionPrice) {
        this.baseConsumptionPrice = baseConsumptionPrice;
    }
    public void setConsumption(String consumption)
    {
        this.consumption = consumption;
    }
    public void setPeriod(String period)
    {
        this.period = period;
    }
    public void setPrice(String price)
    {
        this.price = price;
    }
    @Override
    public String toString()
    {
        return 
                "ConsumptionPeriodResultDataItem{" + 
                        "price = '" + price + '\'' +
                        "baseConsumptionPrice = '" + baseConsumptionPrice + '\'' +
                        "baseConsumption = '" + baseConsumption + '\'' +
                        ",consumption = '" + consumption + '\'' + 
                        "}";
    }
}
