/*
 * An ObsalioEvent reporting code "n:ps", with the shown popup's push id as its only data.
 */
package com.obsalio;

/**
 * A popup or in-app message was shown.
 */
class EventPopupShown extends ObsalioEvent {

    private static final String EVENT_CODE = "n:ps";

    private final String pushId;

    EventPopupShown(String pushId) {
        this.pushId = pushId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
