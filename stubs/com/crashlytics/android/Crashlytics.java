// Stand-in for Fabric Crashlytics (not served by the registry): writes the app's reports to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /**
     * Both calls only write to logcat here, whereas Fabric Crashlytics keeps the log line and the
     * non-fatal exception for its crash reports.
     */
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
