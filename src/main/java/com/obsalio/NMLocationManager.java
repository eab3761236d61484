/*
 * An empty class whose public constructor accepts a context, state manager, request sender and
 * logger and stores none of them.
 */
package com.obsalio;

import android.content.Context;

/**
 * The SDK's location part. The app uses no location campaigns, so it holds its collaborators and
 * does nothing of its own; Koin gives it under the names GmsLocationManager and HmsLocationManager.
 */
class NMLocationManager {

    public NMLocationManager(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                      ObsalioLogger logger) {
    }
}
