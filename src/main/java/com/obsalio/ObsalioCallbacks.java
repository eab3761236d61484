/*
 * Turns app foreground and background changes into SDK state. Entering the foreground records the
 * flag in the state manager, then lets the executor resend pending requests and start its one-time
 * jobs. Leaving the foreground only clears the flag.
 */
package com.obsalio;

import android.content.Context;

/**
 * Follows the app moving between foreground and background.
 */
class ObsalioCallbacks {

    private final ObsalioStateManager stateManager;
    private final ObsalioExecutor executor;

    ObsalioCallbacks(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                     ObsalioExecutor executor, NMLocationManager locationManager, ObsalioLogger logger) {
        this.stateManager = stateManager;
        this.executor = executor;
    }

    void onAppForeground() {
        // The flag is set before the executor runs, so anything it triggers already sees the app
        // as in the foreground.
        stateManager.setAppOnForeground(true);
        executor.onForeground();
    }

    void onAppBackground() {
        stateManager.setAppOnForeground(false);
    }
}
