/*
 * Receives the asynchronous answer of the settings check and branches on its status code. It holds
 * only a reference to its fragment, and reaches that fragment's location start-up and host
 * activity through the fragment's static helpers.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Outcome of the location settings check on the Huawei map: when the settings suffice, location
 * updates start; when the user can fix them, the system settings dialog is shown.
 */
final class LocationSettingsResultCallback implements ResultCallback<LocationSettingsResult> {
    final OutageLocationMapFragment fragment;

    LocationSettingsResultCallback(OutageLocationMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        // Any other status code, such as settings that cannot be changed, matches no case, so
        // nothing happens.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                OutageLocationMapFragment.requestLocationUpdates(fragment);
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    // The host activity gets request code 100 back in its result callback once the
                    // user has answered the dialog.
                    status.startResolutionForResult(OutageLocationMapFragment.getHostActivity(fragment), 100);
                } catch (IntentSender.SendIntentException e) {
                    // If the dialog cannot be launched, the failure is only printed and no updates
                    // start.
                    e.printStackTrace();
                }
                break;
        }
    }
}
