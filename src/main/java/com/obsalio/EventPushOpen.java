/*
 * An ObsalioEvent with code "n:po" that holds a push id plus optional instance and item ids.
 */
package com.obsalio;

/**
 * A push, one of its buttons or carousel items, or an in-app message was opened.
 */
class EventPushOpen extends ObsalioEvent {

    private static final String EVENT_CODE = "n:po";

    private final String pushId;
    private final String pushInstanceId;
    private final String itemId;

    /**
     * The shorter constructors pass null for the ids they leave out, so every final field is
     * assigned exactly once through the three-argument constructor.
     */
    EventPushOpen(String pushId) {
        this(pushId, null, null);
    }

    EventPushOpen(String pushId, String pushInstanceId) {
        this(pushId, pushInstanceId, null);
    }

    EventPushOpen(String pushId, String pushInstanceId, String itemId) {
        this.pushId = pushId;
        this.pushInstanceId = pushInstanceId;
        this.itemId = itemId;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
