/*
 * Wraps the message JSON of an in-app message together with its id, action and expiration time.
 * The display fields are read from the JSON on each getter call, with a default when a key is
 * missing.
 */
package com.obsalio;

import com.google.gson.JsonObject;

/**
 * An in-app message: what it shows comes from the push's in-app message action ("direction" 0
 * left or 1 right, "style" 0 text, 1 image and text, 2 full image, "header", "text", "image"),
 * and a tap performs the push's action.
 */
class InAppMessage {

    private final JsonObject message;
    private final String id;
    private final JsonObject action;
    private final long expirationTime;

    InAppMessage(JsonObject message, String id, JsonObject action, long expirationTime) {
        // A null message becomes an empty object, so every getter can call has() without a null
        // check and returns its default.
        this.message = message == null ? new JsonObject() : message;
        this.id = id;
        this.action = action;
        this.expirationTime = expirationTime;
    }

    String getId() {
        return id;
    }

    JsonObject getAction() {
        return action;
    }

    int getDirection() {
        // A missing direction or style reads as 0; a present value that is not numeric makes
        // getAsInt throw.
        return message.has("direction") ? message.get("direction").getAsInt() : 0;
    }

    int getStyle() {
        return message.has("style") ? message.get("style").getAsInt() : 0;
    }

    String getHeader() {
        return text("header");
    }

    String getText() {
        return text("text");
    }

    String getImage() {
        return text("image");
    }

    private String text(String key) {
        // A missing header, text or image reads as null rather than as an empty string.
        return message.has(key) ? message.get(key).getAsString() : null;
    }
}
