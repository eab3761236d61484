/*
 * Firebase counterpart to NMHMService: it stops itself and ignores callbacks unless
 * ServiceGuard.usesFirebase is true. Messages are converted to a Bundle and passed to a
 * MessageTask on a new thread. The static forwardMessage lets outside code reach the private
 * deliverPush, which hands them to PushManager. New tokens are registered with PushManager under
 * the stored sender id, and the token is taken from the stored FirebaseApp when the state manager
 * holds one.
 */
package com.obsalio;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.Lazy;

public class ObsalioFirebaseService extends FirebaseMessagingService {

    private final Lazy<PushManager> pushManager;
    private final Lazy<ObsalioStateManager> stateManager;
    private final Lazy<ObsalioRequestSender> requestSender;
    private final Lazy<ObsalioLogger> logger;

    public ObsalioFirebaseService() {
        pushManager = ObsalioKoinJavaComponent.inject(PushManager.class);
        stateManager = ObsalioKoinJavaComponent.inject(ObsalioStateManager.class);
        logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);
        requestSender = ObsalioKoinJavaComponent.inject(ObsalioRequestSender.class);
    }

    private void deliverPush(RemoteMessage message, Bundle pushData) {
        pushManager.getValue().handlePush(getApplicationContext(), message.getFrom(), pushData);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!ServiceGuard.usesFirebase(this)) {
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
        if (!ServiceGuard.usesFirebase(this)) {
            return;
        }

        Bundle pushData = MessageConverter.toBundle(message);
        // Passes 1 where NMHMService passes 0.
        new Thread(new MessageTask(this, message, pushData, 1)).start();
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        if (!ServiceGuard.usesFirebase(this)) {
            return;
        }
        logger.getValue().i("ObsalioFirebaseService - onNewToken");
        // Read before the asynchronous call and held as final so the completion callback can use
        // it.
        final String senderId = stateManager.getValue().getGcmSenderId();

        // When a stored FirebaseApp provides FirebaseMessaging, that app's own token is fetched
        // and registered instead of the token given to this callback; otherwise the given token is
        // registered.
        if (stateManager.getValue().getFirebaseApp() != null && stateManager.getValue().getFirebaseApp().get(FirebaseMessaging.class) != null) {
            stateManager.getValue().getFirebaseApp().get(FirebaseMessaging.class).getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        pushManager.getValue().registerToken(getBaseContext(), senderId, task.getResult());
                    } else {
                        // The reason is appended only when there is an exception with a non-empty
                        // message; for example, a message "timeout" gives the base text followed
                        // by " Reason :: timeout".
                        final String log = !(task.getException() != null && !TextUtils.isEmpty(task.getException().getMessage())) ?
                                "ObsalioFirebaseService - Retrieve token from secondary firebase app failed!." :
                                "ObsalioFirebaseService - Retrieve token from secondary firebase app failed!." + " Reason :: " + task.getException().getMessage();
                        // The failure goes straight to requestSender as a log event, and no token
                        // is registered in this case.
                        requestSender.getValue().send(new ObsalioLogEvent("token", log));
                    }
                }
            });
        } else {
            pushManager.getValue().registerToken(getBaseContext(), senderId, token);
        }
    }

    public static void forwardMessage(ObsalioFirebaseService service, RemoteMessage message, Bundle pushData) {
        service.deliverPush(message, pushData);
    }
}
