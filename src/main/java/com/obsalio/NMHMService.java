/*
 * Receives Huawei push messages and new tokens and passes them to PushManager, but only while
 * ServiceGuard.usesFirebase is false, checked again in each callback. A message is converted to a
 * Bundle and handed to a MessageTask on a new thread. The static forwardMessage lets code outside
 * the class reach the private deliverPush.
 */
package com.obsalio;

import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import kotlin.Lazy;

/**
 * Huawei push entry point. It stays active only when ServiceGuard reports that Firebase is not in
 * use. ObsalioFirebaseService applies the opposite check.
 */
public class NMHMService extends HmsMessageService {
    private final Lazy<ObsalioStateManager> stateManager;
    private final Lazy<PushManager> pushManager;
    private final Lazy<ObsalioLogger> logger;

    public NMHMService() {
        stateManager = ObsalioKoinJavaComponent.inject(ObsalioStateManager.class);
        pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
        logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
    }

    /**
     * Passes the sender taken from the message and the converted Bundle to PushManager with the
     * application context.
     */
    private void deliverPush(RemoteMessage message, Bundle pushData) {
        pushManager.getValue().handlePush(getApplicationContext(), message.getFrom(), pushData);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The same check is repeated in each callback below, so they do nothing when Firebase is
        // used.
        if (ServiceGuard.usesFirebase(this)) {
            stopSelf();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        if (message.getData() == null) {
            logger.getValue().d("Received push data is null!");
            return;
        }
        if (ServiceGuard.usesFirebase(this)) {
            return;
        }

        Bundle pushData = MessageConverter.toBundle(message);
        // Passes 0 where ObsalioFirebaseService passes 1; the work runs on a new thread, not the
        // callback thread.
        new Thread(new MessageTask(this, message, pushData, 0)).start();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        if (ServiceGuard.usesFirebase(this)) {
            return;
        }
        // The token is registered under the stored sender id with the base context.
        String senderId = stateManager.getValue().getGcmSenderId();
        pushManager.getValue().registerToken(getBaseContext(), senderId, token);
    }

    public static void forwardMessage(NMHMService service, RemoteMessage message, Bundle pushData) {
        service.deliverPush(message, pushData);
    }
}
