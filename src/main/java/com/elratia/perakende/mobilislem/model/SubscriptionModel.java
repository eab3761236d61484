/*
 * Jackson model for a subscription record that extends ResponseModel: address, installation
 * number, subscription and tariff types, three monetary Double values and a grid id. Declared keys
 * bind to the typed fields. Any key not bound to a property goes through the any-setter into
 * additionalProperties and is written back out by the any-getter, so a round trip keeps unknown
 * keys. Null fields are omitted when serializing, and the declared properties are written in the
 * listed order.
 */
package com.elratia.perakende.mobilislem.model;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "address",
        "anlageNo",
        "subscriptionType",
        "tariffType",
        "preDept",
        "securityDeposit",
        "gridId",
        "topBedel"
})
public class SubscriptionModel extends ResponseModel {

    @JsonProperty("address")
    private String address;
    @JsonProperty("anlageNo")
    private String anlageNo;
    @JsonProperty("subscriptionType")
    private String subscriptionType;
    @JsonProperty("tariffType")
    private String tariffType;
    // Doubles are boxed so an absent value stays null and, under NON_NULL, is left out of the
    // output instead of being written as 0.0.
    @JsonProperty("preDept")
    private Double preDept;
    @JsonProperty("securityDeposit")
    private Double securityDeposit;
    @JsonProperty("gridId")
    private String gridId;
    @JsonProperty("topBedel")
    private Double topBedel;
    // Kept out of normal property handling; its entries are merged into the JSON object by the
    // any-getter rather than written as a nested "additionalProperties" field.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("address")
    public String getAddress() {
        return address;
    }

    @JsonProperty("anlageNo")
    public String getAnlageNo() {
        return anlageNo;
    }

    @JsonProperty("gridId")
    public String getGridId() {
        return gridId;
    }

    @JsonProperty("preDept")
    public Double getPreDept() {
        return preDept;
    }

    @JsonProperty("securityDeposit")
    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    @JsonProperty("subscriptionType")
    public String getSubscriptionType() {
        return subscriptionType;
    }

    @JsonProperty("tariffType")
    public String getTariffType() {
        return tariffType;
    }

    @JsonProperty("topBedel")
    public Double getTopBedel() {
        return topBedel;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("address")
    public void setAddress(String address) {
        this.address = address;
    }

    @JsonProperty("anlageNo")
    public void setAnlageNo(String anlageNo) {
        this.anlageNo = anlageNo;
    }

    @JsonProperty("subscriptionType")
    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    @JsonProperty("tariffType")
    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    @JsonProperty("preDept")
    public void setPreDept(Double preDept) {
        this.preDept = preDept;
    }

    @JsonProperty("securityDeposit")
    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    @JsonProperty("gridId")
    public void setGridId(String gridId) {
        this.gridId = gridId;
    }

    @JsonProperty("topBedel")
    public void setTopBedel(Double topBedel) {
        this.topBedel = topBedel;
    }
}
