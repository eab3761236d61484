/*
 * A request body carrying a customer number, an installation number and a budget, which are
 * serialised to JSON under the annotated keys.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BudgetRequestModel {

    @JsonProperty("customerNumber")
    private String customerNumber;

    @JsonProperty("installationNumber")
    private String installationNumber;

    /**
     * budget is a primitive int, so an unset budget holds 0, not null.
     */
    @JsonProperty("budget")
    private int budget;

    public int getBudget() {
        return budget;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getInstallationNumber() {
        return installationNumber;
    }

    public void setBudget(int budget) {
        this.budget = budget;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setInstallationNumber(String installationNumber) {
        this.installationNumber = installationNumber;
    }

    @Override
    public String toString(){
        return
                "BudgetRequestModel{" +
                        "installationNumber = '" + installationNumber + '\'' +
                        ",customerNumber = '" + customerNumber + '\'' +
                        ",budget = '" + budget + '\'' +
                        "}";
    }
}
