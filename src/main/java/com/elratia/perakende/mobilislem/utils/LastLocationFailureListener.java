/*
 * Logs a failed last-location task from HuaweiLocationProvider under the same log tag, and does
 * nothing else.
 */
package com.elratia.perakende.mobilislem.utils;

import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;

final class LastLocationFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Log.e("HMSLocationProvider", "getLastLocation onFailure:" + e.getMessage());
    }
}
