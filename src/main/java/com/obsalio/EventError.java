/*
 * An ObsalioEvent with code "n:err" carrying a throwable's text and parallel key and value arrays.
 */
package com.obsalio;

/**
 * An error the SDK ran into, with the names and values that describe where.
 */
class EventError extends ObsalioEvent {

    private static final String EVENT_CODE = "n:err";

    private final String error;
    private final String[] keys;
    private final String[] values;

    EventError(Throwable error, String[] keys, String[] values) {
        // String.valueOf turns a null throwable into the text "null" instead of failing.
        this.error = String.valueOf(error);
        this.keys = keys;
        this.values = values;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
