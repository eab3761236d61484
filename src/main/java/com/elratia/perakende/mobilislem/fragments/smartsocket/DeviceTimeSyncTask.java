/*
 * Asks the device for its time on a separate thread started by SmartSocketSettingsFragment. The
 * part of the returned string before the first hyphen is stored as fragment.timeZone. That value
 * is later passed to the timer formatters and to the add and edit screens.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.result.controller.BLDeviceTimeResult;

final class DeviceTimeSyncTask implements Runnable {

    private SmartSocketSettingsFragment fragment;

    DeviceTimeSyncTask(SmartSocketSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BLDeviceTimeResult queryDeviceTime = BLLet.Controller.queryDeviceTime(fragment.device.getDid());
        // A null result or an empty time leaves timeZone unchanged, which may still be null.
        if (queryDeviceTime != null && !TextUtils.isEmpty(queryDeviceTime.getTime())) {
            try {
                fragment.timeZone = queryDeviceTime.getTime().split("-")[0];
            } catch (Exception e) {
                // If parsing throws, a fixed offset string is used instead.
                fragment.timeZone = "+0800";
            }
        }
    }
}
