/*
 * Fetches the Firebase messaging token and passes it, with the stored sender id, to
 * PushManager.registerToken.
 */
package com.obsalio;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Registers the Firebase push token. Runs on a worker thread, so it waits for the token.
 */
class GmsTokenRegistrar extends NMTokenRegistrar {

    GmsTokenRegistrar(ObsalioStateManager stateManager, PushManager pushManager, ObsalioRequestSender requestSender,
                      ObsalioLogger logger) {
        super(stateManager, pushManager, requestSender, logger);
    }

    @Override
    void registerToken(Context context) {
        try {
            // Tasks.await blocks the calling thread until the token task finishes and throws if
            // called on the main thread, so this must run on a background thread.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            pushManager.registerToken(context, stateManager.getGcmSenderId(), token);
        } catch (Exception e) {
            logger.e("Firebase token could not be fetched: " + e);
        }
    }
}
