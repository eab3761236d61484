package com.obsalio;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Performs a push action.
 */
interface ActionPerformer {

    /**
     * Perform the action.
     */
    void performAction(Context context, JsonObject action);
}
