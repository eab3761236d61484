/*
 * Turns a parsed push into a notification builder on the SDK's channel, posts it and records its
 * id in an in-memory set of showing notifications. The tap and delete intents are broadcasts
 * limited to this app's package. Each carries the push bundle plus the notification id, so the
 * receiver can find the notification again. Callers build with createNotification and post with
 * notifyNotification, and they may clear entries through setNotificationState.
 */
package com.obsalio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds and posts the push notifications on the SDK's default channel and keeps which of them
 * are showing. A tap or a dismissal goes as a broadcast to ObsalioPushBroadcastReceiver with the
 * push data and the notification id.
 */
class ObsalioNotificationHelper implements NotificationHelper {

    /**
     * Static and atomic, so every user of this class in the process draws from one counter, which
     * starts at zero, without duplicate ids under concurrent use.
     */
    static final AtomicInteger NOTIFICATION_ID = new AtomicInteger();
    /**
     * Bundle key under which createNotification stores the id; ObsalioPushBroadcastReceiver reads
     * it back.
     */
    static final String KEY_NOTIFICATION_ID = "key.notification.id";

    private final Context context;
    /**
     * Kept only in memory, so after a process restart every id reads as inactive. The synchronized
     * wrapper stops concurrent add, remove and contains calls from corrupting the HashSet.
     */
    private final Set<Integer> activeNotifications = Collections.synchronizedSet(new HashSet<Integer>());

    public ObsalioNotificationHelper(Context context, ObsalioStateManager stateManager, ObsalioRequestSender requestSender,
                              ObsalioLogger logger) {
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder createNotification(Bundle pushData, ObsalioPushObject pushObject, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (ObsalioUtils.isVersionOreo()) {
            // On Android 8 and later a notification needs its channel. Creating a channel that
            // already exists does not reset the user's settings for it, so this can repeat on
            // every push.
            manager.createNotificationChannel(new NotificationChannel(ObsalioUtils.getChannelId(context),
                    ObsalioUtils.getChannelName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Written into the caller's bundle before the intents are made, so both the open and
        // dismiss broadcasts carry the id.
        pushData.putInt(KEY_NOTIFICATION_ID, notificationId);

        ObsalioPushStyle style = pushObject.getPushStyle();
        // TextUtils.isEmpty treats null and "" alike, and either one falls back to the app's
        // title.
        CharSequence title = TextUtils.isEmpty(style.getContentTitle()) ? ObsalioUtils.getApplicationTitle(context) : style.getContentTitle();
        // Auto-cancel removes the notification on tap; the delete intent fires when the user
        // clears it.
        return new NotificationCompat.Builder(context, ObsalioUtils.getChannelId(context))
                .setSmallIcon(ObsalioUtils.getSmallIconId(context, style.getSmallIconName()))
                .setContentTitle(title)
                .setContentText(style.getContentText())
                .setSubText(style.getSubText())
                .setAutoCancel(true)
                .setContentIntent(broadcast(ObsalioPushBroadcastReceiver.ACTION_OPEN, pushData))
                .setDeleteIntent(broadcast(ObsalioPushBroadcastReceiver.ACTION_DISMISS, pushData));
    }

    @Override
    public void notifyNotification(int notificationId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, notification);
        // Recorded after notify, so the set lists only ids that were posted. Posting the same id
        // again replaces the notification and still leaves one entry.
        setNotificationState(notificationId, true);
    }

    @Override
    public void setNotificationState(int notificationId, boolean state) {
        if (state) {
            activeNotifications.add(notificationId);
        } else {
            activeNotifications.remove(notificationId);
        }
    }

    @Override
    public boolean isNotificationActive(int notificationId) {
        // Answers from this helper's own record, not from the system's list of showing
        // notifications.
        return activeNotifications.contains(notificationId);
    }

    private PendingIntent broadcast(String action, Bundle pushData) {
        Intent intent = new Intent(action);
        // Setting the package keeps the broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtras(pushData);
        // Intents that differ only in extras count as the same PendingIntent, so a random request
        // code stops one notification's intent from taking over another's bundle.
        // FLAG_UPDATE_CURRENT matters only if two codes happen to match. FLAG_IMMUTABLE stops the
        // holder from changing the intent.
        return PendingIntent.getBroadcast(context, new Random().nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
