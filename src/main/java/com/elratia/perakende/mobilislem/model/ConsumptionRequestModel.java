/*
 * Request holder for three strings whose setters return this, so one chained expression can fill
 * it, for example new ConsumptionRequestModel().setInstallationNumber(a).setAccountNumber(b).
 * Values never set stay null.
 */
package com.elratia.perakende.mobilislem.model;

public class ConsumptionRequestModel {
    private String installationNumber;
    private String accountNumber;
    private String timeStamp;

    public String getInstallationNumber() {
        return installationNumber;
    }

    public ConsumptionRequestModel setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
        return this;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public ConsumptionRequestModel setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        return this;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public ConsumptionRequestModel setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

}
