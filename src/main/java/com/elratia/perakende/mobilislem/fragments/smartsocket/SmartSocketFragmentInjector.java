/*
 * Writes straight into the screens' fields, so it must run before those screens use their device
 * manager. Each overload targets one screen and that screen's differently named field.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;

/**
 * Static setters that fill the device-manager fields of the smart plug screens.
 */
public final class SmartSocketFragmentInjector {

    /**
     * The private constructor blocks instances, so only the static methods are used.
     */
    private SmartSocketFragmentInjector() {
    }

    public static void injectDeviceManager(SmartSocketSettingsFragment instance, BroadlinkDeviceManager deviceManager) {
        instance.broadlinkService = deviceManager;
    }

    public static void injectDeviceManager(SmartSocketWifiSettingsFragment instance, BroadlinkDeviceManager deviceManager) {
        instance.deviceManager = deviceManager;
    }
}
