/*
 * Bundles one popup push into three final fields that the constructor sets once, so a Popup never
 * changes after it is built.
 */
package com.obsalio;

import com.google.gson.JsonObject;

/**
 * A popup push kept for presentation: its push id, action and expiry time.
 */
class Popup {

    private final String pushId;
    private final JsonObject action;
    private final long expirationTime;

    Popup(String pushId, JsonObject action, long expirationTime) {
        this.pushId = pushId;
        this.action = action;
        this.expirationTime = expirationTime;
    }
}
