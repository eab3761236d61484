/*
 * Routes notification broadcasts back into PushManager. It rebuilds the push object from the
 * intent's extras, reads the notification id, and dispatches by action to open, dismiss, carousel
 * navigation or carousel open handling.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Takes the taps on push notifications: opening or dismissing a push, and moving through or
 * opening the items of a carousel push.
 */
public class ObsalioPushBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_OPEN = "com.obsalio.push.intent.OPEN";
    static final String ACTION_DISMISS = "com.obsalio.push.intent.DISMISS";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Looked up on each broadcast from the SDK's Koin container, so that container must be
        // running when a tap arrives.
        PushManager pushManager = ObsalioKoinJavaComponent.get(PushManager.class);
        Bundle bundle = intent.getExtras();
        ObsalioPushObject pushObject = pushManager.createObsalioPushObject(bundle);
        // Bundle.getInt returns 0 when the key is missing.
        int notificationId = bundle.getInt(ObsalioNotificationHelper.KEY_NOTIFICATION_ID);

        // Actions not listed fall through, and nothing happens.
        switch (intent.getAction()) {
            case ACTION_OPEN:
                pushManager.handlePushOpen(context, pushObject);
                break;
            case ACTION_DISMISS:
                pushManager.handlePushDismiss(pushObject, notificationId);
                break;
            case "com.obsalio.push.intent.carousel.NEXT":
            case "com.obsalio.push.intent.carousel.PREV":
            case "com.obsalio.push.intent.carousel.ITEM":
                // One build call serves all three navigation actions, so any difference between
                // them has to come from the bundle's contents.
                pushManager.carouselBuilder.build(bundle);
                break;
            case "com.obsalio.push.intent.carousel.OPEN":
                // The start index also defaults to 0 when it is absent.
                pushManager.handleCarouselPushOpen(context, pushObject, notificationId,
                        bundle.getInt(CarouselPushManager.KEY_CAROUSEL_PUSH_START_INDEX));
                break;
        }
    }
}
