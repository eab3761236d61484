// Stand-in for Huawei HMS Location Kit (not served).
package com.huawei.hms.location;

import android.location.Location;

public class LocationResult {
    private final Location lastLocation;

    LocationResult(Location lastLocation) {
        this.lastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
