/*
 * Abstract holder of the state manager, push manager and logger that subclasses use in
 * registerToken; the request sender argument is not stored.
 */
package com.obsalio;

import android.content.Context;

/**
 * Fetches the device's push token from the push service and registers it through the PushManager.
 */
abstract class NMTokenRegistrar {

    protected final ObsalioStateManager stateManager;
    protected final PushManager pushManager;
    protected final ObsalioLogger logger;

    NMTokenRegistrar(ObsalioStateManager stateManager, PushManager pushManager, ObsalioRequestSender requestSender,
                     ObsalioLogger logger) {
        this.stateManager = stateManager;
        this.pushManager = pushManager;
        this.logger = logger;
    }

    /**
     * Implementations here wait for the token, so callers should invoke this off the main thread.
     */
    abstract void registerToken(Context context);
}
