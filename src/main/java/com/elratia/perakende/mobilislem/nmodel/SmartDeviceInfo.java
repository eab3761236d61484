/*
 * Reads two lists of the same item type from the "installations" and "installationsWithDeviceInfo"
 * keys. Each list stays null when its key is missing, and toString prints both.
 */
package com.elratia.perakende.mobilislem.nmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmartDeviceInfo {

    @JsonProperty("installations")
    private List<InstallationsWithDeviceInfoItem> installations;

    /**
     * This list is separate from installations even though the element type is the same; the two
     * keys are filled independently.
     */
    @JsonProperty("installationsWithDeviceInfo")
    private List<InstallationsWithDeviceInfoItem> installationsWithDeviceInfo;

    public SmartDeviceInfo() {
    }

    public List<InstallationsWithDeviceInfoItem> getInstallations() {
        return installations;
    }

    public List<InstallationsWithDeviceInfoItem> getInstallationsWithDeviceInfo() {
        return installationsWithDeviceInfo;
    }

    public void setInstallations(List<InstallationsWithDeviceInfoItem> installations) {
        this.installations = installations;
    }

    public void setInstallationsWithDeviceInfo(List<InstallationsWithDeviceInfoItem> installationsWithDeviceInfo) {
        this.installationsWithDeviceInfo = installationsWithDeviceInfo;
    }

    @Override
    public String toString() {
        // Each list is printed with its own toString, so a missing list appears as null inside the
        // quotes, for example installations = 'null'.
        return "SmartDeviceInfo{" +
                "installations = '" + installations + '\'' +
                ",installationsWithDeviceInfo = '" + installationsWithDeviceInfo + '\'' +
                "}";
    }
}
