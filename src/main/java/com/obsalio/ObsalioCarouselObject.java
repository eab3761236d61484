/*
 * Holds one carousel or slider item as read-only data. No code in the class assigns its fields, so
 * each getter returns the value the field was given, or null if it was given none.
 */
package com.obsalio;

import com.google.gson.JsonObject;

/**
 * One item of a slider, carousel or product-discovery push: its picture, texts, button and action.
 */
class ObsalioCarouselObject {

    private String id;
    /**
     * Kept as a raw JSON object, so its shape is read by whatever handles the tap, not here.
     */
    private JsonObject action;
    private String picturePath;
    private String contextTitle;
    private String contextText;
    private String buttonText;
    private String buttonBackgroundColor;

    String getId() {
        return id;
    }

    JsonObject getAction() {
        return action;
    }

    String getPicturePath() {
        return picturePath;
    }

    String getContextTitle() {
        return contextTitle;
    }

    String getContextText() {
        return contextText;
    }

    String getButtonText() {
        return buttonText;
    }

    String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }
}
