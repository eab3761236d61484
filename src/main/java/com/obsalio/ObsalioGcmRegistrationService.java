/*
 * Starts push-token registration from a started service and stops straight away; the service
 * cannot be bound.
 */
package com.obsalio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push registration service of Android before 8: it starts the token registration
 * (NMTokenWorker) and stops.
 */
public class ObsalioGcmRegistrationService extends Service {

    static Intent newIntent(Context context) {
        return new Intent(context, ObsalioGcmRegistrationService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NMTokenWorker.createAndStart(getApplicationContext());
        // Stopping by startId leaves the service running if a newer start has arrived in the
        // meantime.
        stopSelf(startId);
        // If the process is killed, the system does not restart the service for this start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
