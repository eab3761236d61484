/*
 * Forwards every performAction call unchanged to the shared ActionManager, so both classes open
 * the same intents.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Hands the actions of pushes, popups and in-app messages on to the ActionManager.
 */
class ContractsCallback implements ActionPerformer {

    private final ActionManager actionManager;

    /**
     * Of the constructor arguments, only the ActionManager is stored.
     */
    ContractsCallback(Context context, ActionManager actionManager, ObsalioRequestSender requestSender,
                      ImageFetcher imageFetcher, ObsalioLogger logger) {
        this.actionManager = actionManager;
    }

    @Override
    public void performAction(Context context, JsonObject action) {
        actionManager.performAction(context, action);
    }
}
