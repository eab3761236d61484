/*
 * The constructor accepts a context, a state manager, a request sender and a logger and keeps none
 * of them, so creating one has no side effect.
 */
package com.obsalio;

import android.content.Context;

/**
 * The SDK's data collector for referrer events. Install referrers are reported by
 * NMInstallReferrer, so it holds nothing of its own.
 */
class ReferrerEventHandler {

    ReferrerEventHandler(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                         ObsalioLogger logger) {
    }
}
