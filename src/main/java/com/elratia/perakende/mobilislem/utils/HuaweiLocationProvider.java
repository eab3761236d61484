/*
 * Obtains device location through Huawei Mobile Services' fused location client, using a
 * high-accuracy request with a 1000 ms interval. requestLastLocation fetches the cached fix once,
 * and startLocationUpdates subscribes to periodic fixes delivered on the main looper. Both paths
 * write the public lastLocation field, but only the update path forwards fixes to listener.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationAvailability;
import com.huawei.hms.location.LocationCallback;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationResult;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.maps.model.LatLng;

public final class HuaweiLocationProvider {
    Context context;
    FusedLocationProviderClient fusedClient;
    /**
     * Receives each periodic fix; onLocationResult calls it without a null check, so assign it
     * before calling startLocationUpdates.
     */
    public LocationUpdateListener listener;
    /**
     * Latest known fix from either path; it stays null until one of them succeeds.
     */
    public Location lastLocation;
    LocationRequest locationRequest;

    public HuaweiLocationProvider(Context c) {
        context = c;
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        LocationServices.getSettingsClient(context);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        Log.i("HMSLocationProvider", "Called");
    }

    /**
     * Returns at once and fills lastLocation later, so reading the field right after this call may
     * still give the old value.
     */
    public final void requestLastLocation() {
        // The try covers only exceptions thrown while starting the task and attaching listeners;
        // failures of the task itself reach LastLocationFailureListener.
        try {
            Task<Location> lastLocation = fusedClient.getLastLocation();
            lastLocation.addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public final void onSuccess(Location location) {
                    // A successful task can still yield null when no fix is cached; lastLocation
                    // is then left unchanged.
                    if (location == null) {
                        Log.i("HMSLocationProvider", "getLastLocation onFail location is null");
                        return;
                    }
                    Log.i("HMSLocationProvider", "getLastLocation: " + location.getLatitude() + "," + location.getLongitude());
                    new LatLng(location.getLatitude(), location.getLongitude());
                    HuaweiLocationProvider.this.lastLocation = location;
                }
            }).addOnFailureListener(new LastLocationFailureListener());
        } catch (Exception e) {
            Log.e("HMSLocationProvider", "getLastLocation exception:" + e.getMessage());
        }
    }

    public final void startLocationUpdates() {
        // Each call creates and registers a new callback that is not kept, so repeated calls add
        // further subscriptions.
        LocationCallback mLocationCallback = new LocationCallback() {
            @Override
            public final void onLocationAvailability(LocationAvailability locationAvailability) {
                if (locationAvailability != null) {
                    locationAvailability.isLocationAvailable();
                }
            }

            @Override
            public final void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    new LatLng(locationResult.getLastLocation().getLatitude(), locationResult.getLastLocation().getLongitude());
                    lastLocation = locationResult.getLastLocation();
                    Log.d("HMSLocation", lastLocation.toString());
                    listener.onLocationReceived(lastLocation);
                }
            }
        };
        fusedClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper());
    }

    public interface LocationUpdateListener {
        void onLocationReceived(Location location);
    }
}
