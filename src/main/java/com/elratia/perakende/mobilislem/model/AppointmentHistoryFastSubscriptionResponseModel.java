/*
 * Jackson-mapped holder for one fast-subscription record in appointment history. Each public field
 * carries an @JsonProperty naming its JSON key, and a getter/setter pair reads or replaces it with
 * no checks or conversion. Because the fields are public, code can also bypass the accessors, and
 * both paths touch the same storage. Nested records arrive as a list of
 * AppointmentFastSubscriptionModel objects in fsParameters. Every field is a reference type, so a
 * key missing from the JSON leaves it null rather than a default such as 0 or false.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AppointmentHistoryFastSubscriptionResponseModel
{
    @JsonProperty("appointmentId")
    public String appointmentId;
    @JsonProperty("counterNumber")
    public String counterNumber;
    @JsonProperty("customerCitizenNumber")
    public String customerCitizenNumber;
    @JsonProperty("customerTaxNumber")
    public String customerTaxNumber;
    @JsonProperty("daskNumber")
    public String daskNumber;
    @JsonProperty("installationNumber")
    public String installationNumber;
    /**
     * Carried as an Integer rather than a Boolean, so whatever number the JSON holds is kept as
     * is; it is null when the key is absent.
     */
    @JsonProperty("isCounterSelected")
    public Integer isCounterSelected;
    /**
     * Boolean wrapper, so three states are possible: true, false, or null when the key is missing
     * or explicitly null.
     */
    @JsonProperty("isCustomerPropertyOwner")
    public Boolean isCustomerPropertyOwner;
    @JsonProperty("isPropertyOwnerCorporate")
    public Boolean isPropertyOwnerCorporate;
    @JsonProperty("minorTariffGroupSapValue")
    public String minorTariffGroupSapValue;
    @JsonProperty("ownerCitizenNumber")
    public String ownerCitizenNumber;
    @JsonProperty("ownerTaxNumber")
    public String ownerTaxNumber;
    @JsonProperty("paymentChoice")
    public String paymentChoice;
    /**
     * Jackson matches the key "properyOwnerName" letter for letter, so changing the spelling in
     * the annotation changes which key is read and written.
     */
    @JsonProperty("properyOwnerName")
    public String properyOwnerName;
    @JsonProperty("tariffSapValue")
    public String tariffSapValue;
    @JsonProperty("timeInfoSapValue")
    public String timeInfoSapValue;
    /**
     * Starts as null, not an empty list, so callers must null-check before iterating when the
     * payload had no fsParameters.
     */
    @JsonProperty("fsParameters")
    public List<AppointmentFastSubscriptionModel> fsParameters = null;

    public String getAppointmentId()
    {
        return appointmentId;
    }

    public String getCounterNumber()
    {
        return counterNumber;
    }

    public String getCustomerCitizenNumber()
    {
        return customerCitizenNumber;
    }

    /**
     * Returns the Boolean wrapper, which can be null; unboxing it into a primitive boolean would
     * then throw NullPointerException.
     */
    public Boolean getCustomerPropertyOwner()
    {
        return isCustomerPropertyOwner;
    }

    public String getCustomerTaxNumber()
    {
        return customerTaxNumber;
    }

    public String getDaskNumber()
    {
        return daskNumber;
    }

    public List<AppointmentFastSubscriptionModel> getFsParameters()
    {
        return fsParameters;
    }

    public String getInstallationNumber()
    {
        return installationNumber;
    }

    /**
     * Returns the raw Integer, which can be null; compare it with equals or intValue, since ==
     * compares references for values outside the small cached range.
     */
    public Integer getIsCounterSelected()
    {
        return isCounterSelected;
    }

    public String getMinorTariffGroupSapValue()
    {
        return minorTariffGroupSapValue;
    }

    public String getOwnerCitizenNumber()
    {
        return ownerCitizenNumber;
    }

    public String getOwnerTaxNumber()
    {
        return ownerTaxNumber;
    }

    public String getPaymentChoice()
    {
        return paymentChoice;
    }

    /**
     * Same nullable Boolean as getCustomerPropertyOwner, with the same unboxing risk.
     */
    public Boolean getPropertyOwnerCorporate()
    {
        return isPropertyOwnerCorporate;
    }

    public String getProperyOwnerName()
    {
        return properyOwnerName;
    }

    public String getTariffSapValue()
    {
        return tariffSapValue;
    }

    public String getTimeInfoSapValue()
    {
        return timeInfoSapValue;
    }

    public void setAppointmentId(String appointmentId)
    {
        this.appointmentId = appointmentId;
    }

    public void setCounterNumber(String counterNumber)
    {
        this.counterNumber = counterNumber;
    }

    public void setCustomerCitizenNumber(String customerCitizenNumber)
    {
        this.customerCitizenNumber = customerCitizenNumber;
    }

    /**
     * Assigns without "this." because the parameter name customerPropertyOwner differs from the
     * field name isCustomerPropertyOwner.
     */
    public void setCustomerPropertyOwner(Boolean customerPropertyOwner)
    {
        isCustomerPropertyOwner = customerPropertyOwner;
    }

    public void setCustomerTaxNumber(String customerTaxNumber)
    {
        this.customerTaxNumber = customerTaxNumber;
    }

    public void setDaskNumber(String daskNumber)
    {
        this.daskNumber = daskNumber;
    }

    public void setFsParameters(List<AppointmentFastSubscriptionModel> fsParameters)
    {
        this.fsParameters = fsParameters;
    }

    public void setInstallationNumber(String installationNumber)
    {
        this.installationNumber = installationNumber;
    }

    public void setIsCounterSelected(Integer isCounterSelected)
    {
        this.isCounterSelected = isCounterSelected;
    }

    public void setMinorTariffGroupSapValue(String minorTariffGroupSapValue)
    {
        this.minorTariffGroupSapValue = minorTariffGroupSapValue;
    }

    public void setOwnerCitizenNumber(String ownerCitizenNumber)
    {
        this.ownerCitizenNumber = ownerCitizenNumber;
    }

    public void setOwnerTaxNumber(String ownerTaxNumber)
    {
        this.ownerTaxNumber = ownerTaxNumber;
    }

    public void setPaymentChoice(String paymentChoice)
    {
        this.paymentChoice = paymentChoice;
    }

    public void setPropertyOwnerCorporate(Boolean propertyOwnerCorporate)
    {
        isPropertyOwnerCorporate = propertyOwnerCorporate;
    }

    public void setProperyOwnerName(String properyOwnerName)
    {
        this.properyOwnerName = properyOwnerName;
    }

    public void setTariffSapValue(String tariffSapValue)
    {
        this.tariffSapValue = tariffSapValue;
    }

    public void setTimeInfoSapValue(String timeInfoSapValue)
    {
        this.timeInfoSapValue = timeInfoSapValue;
    }
}
