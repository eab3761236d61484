/*
 * Holds static helpers only, and the private constructor prevents instances. usesFirebase
 * delegates straight to isGmsAvailable, so both give the same answer.
 */
package com.obsalio;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Chooses between Google and Huawei services: Firebase push is used where Google Play services
 * are available, HMS push elsewhere.
 */
final class ServiceGuard {

    private ServiceGuard() {
    }

    static boolean isGmsAvailable(Context context) {
        // Only ConnectionResult.SUCCESS counts. Any other status, such as a Play services install
        // that needs updating, returns false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    static boolean usesFirebase(Context context) {
        return isGmsAvailable(context);
    }
}
