/*
 * Holds the five values of a survey submission: customer type, consumer, partner and installation
 * identifiers, plus a survey data object. Each value is set and read through plain accessors. No
 * field is checked or defaulted, so every value stays null until its setter runs, and toString
 * renders whatever is present.
 */
package com.elratia.perakende.mobilislem.nmodel;

public class IOTSurveyPostRequest {

    private String customerType;
    private String consumerId;
    private AnketModal surveyData;
    private String partnerId;
    private String installationId;

    public String getConsumerId() {
        return consumerId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public AnketModal getSurveyData() {
        return surveyData;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setSurveyData(AnketModal surveyData) {
        this.surveyData = surveyData;
    }

    /**
     * Builds a debug string with every field in single quotes. A null field appears as the text
     * null inside the quotes, and surveyData is rendered through its own toString.
     */
    @Override
	public String toString(){
		return 
			"IOTSurveyPostRequest{" +
			"customerType = '" + customerType + '\'' + 
			",consumerId = '" + consumerId + '\'' + 
			",surveyData = '" + surveyData + '\'' +
                    ",partnerId = '" + partnerId + '\'' +
                    ",installationId = '" + installationId + '\'' +
			"}";
		}
}
