/*
 * Handles the Play Services answer to the location settings check started by
 * LocationTracker.requestLocationSettings. When the user can fix the settings, it launches the
 * system resolution dialog from the stored activity; every other status code falls through the
 * switch with no action.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Activity;
import android.content.IntentSender;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class LocationSettingsCallback implements ResultCallback {
    final Activity activity;
    final LocationTracker tracker;

    LocationSettingsCallback(LocationTracker tracker, FragmentActivity fragmentActivity) {
        this.tracker = tracker;
        activity = fragmentActivity;
    }

    @Override
    public final void onResult(Result result) {
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) result;
        final Status status = locationSettingsResult.getStatus();
        locationSettingsResult.getLocationSettingsStates();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The dialog's outcome comes back to the activity's onActivityResult with
                    // request code 1000; if the intent cannot be sent, the exception is dropped
                    // and no dialog appears.
                    status.startResolutionForResult(activity, 1000);
                } catch (IntentSender.SendIntentException e) {
                }
                break;
        }
    }
}
