/*
 * An ObsalioEvent reporting code "n:pr", with the received push's id as its only data.
 */
package com.obsalio;

/**
 * A push was delivered to the device.
 */
class EventPushReceive extends ObsalioEvent {

    private static final String EVENT_CODE = "n:pr";

    private final String pushId;

    EventPushReceive(String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
