/*
 * Read-only data for one notification button; fields without a value read as null.
 */
package com.obsalio;

import com.google.gson.JsonObject;

/**
 * A button of an interactive push: its title and the action it performs.
 */
class ObsalioInteractiveAction {

    private String id;
    private String actionTitle;
    /**
     * Raw JSON, read by the code that handles the button.
     */
    private JsonObject action;

    String getId() {
        return id;
    }

    String getActionTitle() {
        return actionTitle;
    }

    JsonObject getAction() {
        return action;
    }
}
