/*
 * Thin wrapper over android.util.Log under one tag; i and info do the same thing.
 */
package com.obsalio;

import android.util.Log;

/**
 * The SDK's log, written to logcat under the tag "Obsalio".
 */
class ObsalioLogger {

    private static final String TAG = "Obsalio";

    void d(String message) {
        Log.d(TAG, message);
    }

    void i(String message) {
        Log.i(TAG, message);
    }

    void info(String message) {
        Log.i(TAG, message);
    }

    void e(String message) {
        Log.e(TAG, message);
    }

    void json(String json) {
        // String.valueOf turns a null into "null", because Log rejects a null message.
        Log.d(TAG, String.valueOf(json));
    }
}
