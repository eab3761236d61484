/*
 * Describes one usage entry read from JSON: an id, a description, a percent, this month's and last
 * month's consumption values, and display texts. The fields use an m prefix internally, while
 * @JsonProperty binds them to the plain JSON keys. The getters and setters use the plain names.
 * Unknown keys are ignored.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UsageItem {

    @JsonProperty("id")
    private String mId;

    /**
     * The numeric fields are boxed Double, so a missing or null key stays null rather than 0. Code
     * that unboxes these values must check for null first.
     */
    @JsonProperty("percent")
    private Double mPercent;

    @JsonProperty("description")
    private String mDescription;

    /**
     * lastUsageTotal and valueOfThisMonth are kept as strings, unlike the two consumption values,
     * so any formatting they carry passes through unchanged.
     */
    @JsonProperty("lastUsageTotal")
    private String mLastUsageTotal;

    @JsonProperty("valueOfConsumptionLastMonth")
    private Double mValueOfConsumptionLastMonth;

    @JsonProperty("valueOfConsumptionThisMonth")
    private Double mValueOfConsumptionThisMonth;

    @JsonProperty("valueOfThisMonth")
    private String mValueOfThisMonth;

    @JsonProperty("usageText")
    private String mUsageText;

    public String getDescription() {
        return mDescription;
    }

    public String getId() {
        return mId;
    }

    public String getLastUsageTotal() {
        return mLastUsageTotal;
    }

    public Double getPercent() {
        return mPercent;
    }

    public String getUsageText() {
        return mUsageText;
    }

    public Double getValueOfConsumptionLastMonth() {
        return mValueOfConsumptionLastMonth;
    }

    public Double getValueOfConsumptionThisMonth() {
        return mValueOfConsumptionThisMonth;
    }

    public String getValueOfThisMonth() {
        return mValueOfThisMonth;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLastUsageTotal(String lastUsageTotal) {
        mLastUsageTotal = lastUsageTotal;
    }

    public void setPercent(Double percent) {
        mPercent = percent;
    }

    public void setUsageText(String usageText) {
        mUsageText = usageText;
    }

    public void setValueOfConsumptionLastMonth(Double valueOfConsumptionLastMonth) {
        mValueOfConsumptionLastMonth = valueOfConsumptionLastMonth;
    }

    public void setValueOfConsumptionThisMonth(Double valueOfConsumptionThisMonth) {
        mValueOfConsumptionThisMonth = valueOfConsumptionThisMonth;
    }

    public void setValueOfThisMonth(String valueOfThisMonth) {
        mValueOfThisMonth = valueOfThisMonth;
    }

}
