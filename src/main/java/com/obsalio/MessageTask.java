/*
 * A Runnable that carries a service, its raw message and the converted Bundle; run calls the
 * matching static forwardMessage.
 */
package com.obsalio;

import android.app.Service;
import android.os.Bundle;

/**
 * Hands a received push back to the service that got it, off the service's callback thread.
 * The source is 0 for NMHMService and 1 for ObsalioFirebaseService.
 */
class MessageTask implements Runnable {

    private final Service service;
    private final Object message;
    private final Bundle pushData;
    private final int source;

    MessageTask(Service service, Object message, Bundle pushData, int source) {
        this.service = service;
        this.message = message;
        this.pushData = pushData;
        this.source = source;
    }

    @Override
    public void run() {
        // Any source other than 0 takes the Firebase path. The casts therefore require the service
        // and message to match the source number; a mismatch throws ClassCastException.
        if (source == 0) {
            NMHMService.forwardMessage((NMHMService) service, (com.huawei.hms.push.RemoteMessage) message, pushData);
        } else {
            ObsalioFirebaseService.forwardMessage((ObsalioFirebaseService) service,
                    (com.google.firebase.messaging.RemoteMessage) message, pushData);
        }
    }
}
