/*
 * An ObsalioEvent reporting code "n:pd", with the dismissed push's id as its only data.
 */
package com.obsalio;

/**
 * A push notification was dismissed.
 */
class EventPushDismiss extends ObsalioEvent {

    private static final String EVENT_CODE = "n:pd";

    private final String pushId;

    EventPushDismiss(String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
