/*
 * Pairs an active installation number with the unit price response for it in a plain bean with no
 * JSON annotations, so any mapping uses the bean property names activeInstallationNumber and
 * unitPrice.
 */
package com.elratia.perakende.mobilislem.nmodel;

public class ActiveUnitPriceModel {

    private String activeInstallationNumber;

    private UnitPriceResponseModel unitPrice;

    public String getActiveInstallationNumber() {
        return activeInstallationNumber;
    }

    public UnitPriceResponseModel getUnitPrice() {
        return unitPrice;
    }

    public void setActiveInstallationNumber(String activeInstallationNumber) {
        this.activeInstallationNumber = activeInstallationNumber;
    }

    public void setUnitPrice(UnitPriceResponseModel unitPrice) {
        this.unitPrice = unitPrice;
    }
}
