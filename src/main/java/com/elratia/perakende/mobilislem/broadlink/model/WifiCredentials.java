/*
 * Immutable network name and password that configureDevice hands to the SDK's set-up call for a
 * plug in set-up mode.
 */
package com.elratia.perakende.mobilislem.broadlink.model;

/**
 * The Wi-Fi network a smart plug is to join.
 */
public class WifiCredentials {
    private final String ssid;
    private final String password;

    public WifiCredentials(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }
}
