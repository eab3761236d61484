/*
 * Filled by Jackson. selected is the only field with a setter, so a screen can mark entries
 * without changing what the server returned.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One installation of the customer, with the smart device that is fitted to it, if any.
 */
public class InstallationsWithDeviceInfoItem {

    @JsonProperty("installationNumber")
    private String installationNumber;
    @JsonProperty("name")
    private String name;
    @JsonProperty("address")
    private String address;
    @JsonProperty("deviceId")
    private String deviceId;
    /**
     * Primitive, so a missing key reads as false.
     */
    @JsonProperty("selected")
    private boolean selected;
    @JsonProperty("group")
    private String group;

    public String getInstallationNumber() {
        return installationNumber;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGroup() {
        return group;
    }
}
