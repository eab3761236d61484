/*
 * Declares the notification calls the library relies on: building a notification from push data,
 * posting it under an id, and recording or checking whether that id is active.
 */
package com.obsalio;

import android.app.Notification;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

interface NotificationHelper {

    NotificationCompat.Builder createNotification(Bundle pushData, ObsalioPushObject pushObject, int notificationId);

    void notifyNotification(int notificationId, Notification notification);

    void setNotificationState(int notificationId, boolean state);

    boolean isNotificationActive(int notificationId);
}
