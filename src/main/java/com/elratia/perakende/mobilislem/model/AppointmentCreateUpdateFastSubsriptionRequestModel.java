/*
 * Carries the inputs for creating or updating a fast-subscription appointment. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString, and each bare @JsonProperty binds
 * a package-private field under its own name.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class AppointmentCreateUpdateFastSubsriptionRequestModel {
    @JsonProperty
    String appointmentId;
    @JsonProperty
    String installationNumber;
    @JsonProperty
    String counterNumber;
    @JsonProperty
    String tariffParamSapValue; //tarife seçimi
    @JsonProperty
    String minorTariffGroupParamSapValue;
    @JsonProperty
    String timeInfoParamSapValue;
    /**
     * Both flags are boxed Booleans, so a flag the sender leaves out stays null instead of turning
     * into false.
     */
    @JsonProperty
    Boolean isCustomerPropertyOwner;
    @JsonProperty
    Boolean isPropertyOwnerCorporate;
    @JsonProperty
    String properyOwnerName;
    @JsonProperty
    String daskNumber;
    @JsonProperty
    String transactionMode;
    @JsonProperty
    String customerCitizenNumber;
    @JsonProperty
    String customerTaxNumber;
    @JsonProperty
    String ownerCitizenNumber;
    @JsonProperty
    String ownerTaxNumber;
    @JsonProperty
    String appointmentDateTime;
}
