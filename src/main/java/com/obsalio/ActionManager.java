/*
 * Turns a push action JSON object into an Intent and starts it. An action with a "url" member
 * gives a view intent; anything else gives the app's launcher intent.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

/**
 * Performs a push action: an action with a "url" opens it (a web page or a deep link into the
 * app), any other action opens the app.
 */
class ActionManager implements ActionPerformer {

    /**
     * The constructor keeps none of its arguments.
     */
    ActionManager(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender, ObsalioLogger logger) {
    }

    @Override
    public void performAction(Context context, JsonObject action) {
        Intent intent;
        if (action != null && action.has("url")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.get("url").getAsString()));
        } else {
            intent = ObsalioUtils.getLauncherActivityIntent(context);
        }
        // When no launcher intent is found, nothing is started and the call returns quietly.
        if (intent != null) {
            // NEW_TASK is needed because the context may not be an Activity, and starting an
            // activity from a non-activity context requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
