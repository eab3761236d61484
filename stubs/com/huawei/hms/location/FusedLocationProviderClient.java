// Stand-in for Huawei HMS Location Kit (not served): the device position comes from the system property
// "stubs.location" ("latitude,longitude"); without it the position is unknown.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {
    public static final String LOCATION_PROPERTY = "stubs.location";

    FusedLocationProviderClient() {
    }

    static Location currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || !setting.contains(",")) {
            return null;
        }
        String[] parts = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public Task<Location> getLastLocation() {
        return Task.forResult(currentLocation());
    }

    /** Reports the position once on the looper's thread, when one is known. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request's interval and priority are ignored and no later updates follow, unlike the
        // real client, which keeps reporting until the updates are removed.
        new Handler(looper).post(() -> {
            Location location = currentLocation();
            callback.onLocationAvailability(new LocationAvailability(location != null));
            if (location != null) {
                callback.onLocationResult(new LocationResult(location));
            }
        });
        return Task.forResult(null);
    }
}
