/*
 * Collects contact details and consent flags for one customer and contract account, mapped to the
 * JSON keys in the annotations, and checks the required contact fields before the request is sent.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveUpdateInfoRequestModel {
    @JsonProperty("internalAnnounceApproval")
    public Boolean internalAnnounceApproval;

    @JsonProperty("contractAccountNumber")
    public String contractAccountNumber;

    /**
     * Boolean wrappers let each consent be null, meaning not set, as distinct from false.
     */
    @JsonProperty("smsCampaignApproval")
    public Boolean smsCamaignApproval;

    /**
     * The JSON key and the field name differ here and for NationalIdentifier below, so search by
     * key when matching the server's field list.
     */
    @JsonProperty("EArchiveApproval")
    public Boolean eArchivePermission;

    @JsonProperty("customerNumber")
    public String customerNumber;

    @JsonProperty("NationalIdentifier")
    public String tcknVkn;

    @JsonProperty("callApproval")
    public Boolean callApproval;

    @JsonProperty("mobileCampaignApproval")
    public Boolean mobileCampaignApproval;

    @JsonProperty("emailCampaignApproval")
    public Boolean emailCamaignApproval;

    @JsonProperty("MobilePhone")
    public String mobilePhone;

    @JsonProperty("LandLinePhone")
    public String landLinePhone;

    @JsonProperty("EMailAddress")
    public String eMailAddress;

    @JsonProperty("letterCampaignApproval")
    public Boolean letterCampaignApproval;

    @JsonProperty("externalAnnounceApproval")
    public Boolean externalAnnounceApproval;

    public SaveUpdateInfoRequestModel() {
    }

    /*
     * LandLine, Mobile, Email, TCKN dolu olmalı
     * */
    public boolean isAllFieldsFilled() {
        // All four strings must be non-null and non-empty. isEmpty does not trim, so "  " counts
        // as filled, and the consents, customerNumber and contractAccountNumber are not checked.
        // Example: mobilePhone "" returns false even when the other three are set. With default
        // Jackson settings, this public is-method is also written out as "allFieldsFilled".
        return landLinePhone != null && !landLinePhone.isEmpty()
                && mobilePhone != null && !mobilePhone.isEmpty()
                && eMailAddress != null && !eMailAddress.isEmpty()
                && tcknVkn != null && !tcknVkn.isEmpty();
    }
}
