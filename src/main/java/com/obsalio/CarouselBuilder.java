package com.obsalio;

import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * Builds carousel style notifications from push bundles.
 */
interface CarouselBuilder {

    /**
     * Builds the notification for the given push bundle.
     * @param bundle push bundle
     */
    void build(Bundle bundle);

    /**
     * Builds the notification for the given push bundle with the given notification builder.
     * @param bundle push bundle
     * @param builder pre-prepared notification builder
     */
    void build(Bundle bundle, NotificationCompat.Builder builder);
}
