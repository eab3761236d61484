/*
 * A log event whose tag and message become the request's data, sent under a fixed code.
 */
package com.obsalio;

/**
 * A log line the SDK reports, under a tag.
 */
class ObsalioLogEvent extends ObsalioEvent {

    /**
     * Static, so Gson leaves it out of the event data.
     */
    private static final String EVENT_CODE = "n:log";

    private final String tag;
    private final String message;

    ObsalioLogEvent(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
