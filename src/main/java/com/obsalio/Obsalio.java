/*
 * Static facade that looks up each collaborator from ObsalioKoinJavaComponent on every call, so it
 * works only after that container has been set up.
 */
package com.obsalio;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

/**
 * The SDK's entry point for the app: it hands on the pushes and tokens the app's own HMS service
 * receives and sets the user. The SDK starts with the app (NMInitializer).
 */
public final class Obsalio {

    private Obsalio() {
    }

    static ObsalioLogger logger() {
        return ObsalioKoinJavaComponent.get(ObsalioLogger.class);
    }

    public static void updateUser(ObsalioUser user) {
        ObsalioKoinJavaComponent.get(ObsalioRequestSender.class).sendUser(user);
    }

    public static void onObsalioPushMessageReceived(RemoteMessage message) {
        // The sender from message.getFrom() is passed along with the converted data bundle, so
        // handlePush sees both.
        ObsalioKoinJavaComponent.get(PushManager.class).handlePush(context(), message.getFrom(), MessageConverter.toBundle(message));
    }

    public static void onObsalioNewToken(String token) {
        // The token is registered under the stored sender id, not under one taken from the token
        // itself.
        ObsalioStateManager stateManager = ObsalioKoinJavaComponent.get(ObsalioStateManager.class);
        ObsalioKoinJavaComponent.get(PushManager.class).registerToken(context(), stateManager.getGcmSenderId(), token);
    }

    private static Context context() {
        return ObsalioKoinJavaComponent.get(Context.class);
    }
}
