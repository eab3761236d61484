/*
 * Runs the SDK's foreground work. Every call to onForeground resends the requests that are still
 * stored. The first call on this instance also starts the push-token job and one advertising-id
 * job, chosen by whether Google Play services are present.
 */
package com.obsalio;

import android.content.Context;

/**
 * What the SDK does when the app comes to the foreground: it sends again the requests the backend
 * has not taken yet, and once per process it registers the push token and reports the advertising
 * id, each in a WorkManager job.
 */
class ObsalioExecutor {

    private final Context context;
    private final ObsalioServiceHost serviceHost;
    private boolean started;

    ObsalioExecutor(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                    NMLocationManager locationManager, ActionManager actionManager, ObsalioServiceHost serviceHost,
                    ContractsCallback contractsCallback, PushManager pushManager, ObsalioLogger logger,
                    ObsalioLifecycleHelper lifecycleHelper, NMInstallReferrer installReferrer,
                    ReferrerEventHandler referrerEventHandler) {
        this.context = context;
        this.serviceHost = serviceHost;
    }

    void onForeground() {
        // The flush comes first and runs on every foreground, so requests that failed while the
        // app was away get another try.
        serviceHost.flush();
        if (!started) {
            // Set before the jobs start, so later foregrounds on this instance skip them.
            started = true;
            NMTokenWorker.createAndStart(context);
            if (ServiceGuard.isGmsAvailable(context)) {
                NMGMSAdInfoWorker.Companion.createAndStart(context);
            } else {
                // Devices without Google Play services get the HMS worker instead.
                NMHMSAdInfoWorker.Companion.createAndStart(context);
            }
        }
    }
}
