/*
 * An empty holder: the constructor keeps none of its arguments, and the class has no other
 * members.
 */
package com.obsalio;

import android.content.Context;

/**
 * The SDK's app-config helper. The app config is asked for when a config push arrives
 * (PushManager), so it holds nothing of its own.
 */
class ObsalioLifecycleHelper {

    ObsalioLifecycleHelper(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender) {
    }
}
