/*
 * An ObsalioEvent with code "n:pdm" that records only the id of the dismissed popup.
 */
package com.obsalio;

/**
 * A popup or in-app message was closed without being opened.
 */
class EventPopupDismiss extends ObsalioEvent {

    private static final String EVENT_CODE = "n:pdm";

    private final String pushId;

    EventPopupDismiss(String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
