/*
 * Describes one installation as read from JSON: address, installation value, rate type, rfg text
 * and type, and serial, all strings. Unknown keys are skipped. A selected flag sits beside the
 * JSON fields as a local marker that callers toggle.
 */
package com.elratia.perakende.mobilislem.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Installation {

    @JsonProperty("address")
    private String address;

    /**
     * The JSON key is installation, while InstallationParcelable keeps the matching value under
     * installationNumber.
     */
    @JsonProperty("installation")
    private String installation;

    @JsonProperty("rateType")
    private String rateType;

    @JsonProperty("rfgText")
    private String rfgText;

    @JsonProperty("rfgType")
    private String rfgType;

    @JsonProperty("serial")
    private String serial;

    /**
     * Has no JsonProperty annotation; it starts false on each new object and changes only through
     * setSelected.
     */
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public String getInstallation() {
        return installation;
    }

    public String getRateType() {
        return rateType;
    }

    public String getRfgText() {
        return rfgText;
    }

    public String getRfgType() {
        return rfgType;
    }

    public String getSerial() {
        return serial;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setInstallation(String installation){
        this.installation = installation;
    }

    public void setRateType(String rateType){
        this.rateType = rateType;
    }

    public void setRfgText(String rfgText){
        this.rfgText = rfgText;
    }

    public void setRfgType(String rfgType){
        this.rfgType = rfgType;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public void setSerial(String serial){
        this.serial = serial;
    }
}
