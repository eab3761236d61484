/*
 * Keeps a continuous location feed through SmartLocation's Play Services provider with fallback,
 * and rebroadcasts each fix as a LocationHolder event on the default EventBus. Construction starts
 * the feed at once, and startLocationUpdates starts it again with the same listener. The query
 * methods build throwaway LocationControl objects over the shared SmartLocation and provider to
 * read the last fix and provider state. requestLocationSettings separately asks Play Services
 * whether high-accuracy location is enabled and, through LocationSettingsCallback, prompts the
 * user once per tracker instance.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.LocationProvider;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

@Singleton
public final class LocationTracker implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    private final Context mContext;
    private final SmartLocation mSmartLocation;
    /**
     * Every fix overwrites mLocation, sets mHasLocation and posts a new LocationHolder, so
     * EventBus subscribers to that type get one event per update.
     */
    private final OnLocationUpdatedListener mLocationUpdateListener = new OnLocationUpdatedListener() {
        @Override
        public final void onLocationUpdated(Location location) {
            mLocation = location;
            mHasLocation = true;
            mBus.post(new LocationHolder(location));
        }
    };
    private EventBus mBus;
    private Location mLocation;
    private LocationProvider mProvider;
    private boolean mHasLocation;
    private GoogleApiClient googleApiClient;

    public LocationTracker(Context context) {
        mContext = context;
        mProvider = new LocationGooglePlayServicesWithFallbackProvider(mContext);
        SmartLocation.Builder smartLocationBuilder = new SmartLocation.Builder(mContext);
        smartLocationBuilder.logging(true);
        mSmartLocation = smartLocationBuilder.build();
        SmartLocation.LocationControl control = new SmartLocation.LocationControl(mSmartLocation, mProvider);
        control.continuous();
        control.start(mLocationUpdateListener);
        // Seeds mLocation with the library's cached fix so it has a value before the first update,
        // if one is cached.
        mLocation = mSmartLocation.location().getLastLocation();
        mBus = EventBus.getDefault();
        startLocationUpdates();
    }

    /**
     * The platform LocationListener callbacks are empty; fixes arrive only through
     * mLocationUpdateListener.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Asks the provider for its last fix rather than returning the mLocation field.
     */
    public final Location getLocation() {
        return new SmartLocation.LocationControl(mSmartLocation, mProvider).getLastLocation();
    }

    public final boolean isGpsEnabled() {
        return new SmartLocation.LocationControl(mSmartLocation, mProvider).state().isGpsAvailable();
    }

    public final boolean isNetworkEnabled() {
        return new SmartLocation.LocationControl(mSmartLocation, mProvider).state().isNetworkAvailable();
    }

    public final void requestLocationSettings(FragmentActivity fragmentActivity) {
        // Only the first call does anything; later calls return at once because googleApiClient is
        // already set, so the prompt cannot be repeated even from another activity.
        if (googleApiClient == null) {
            this.googleApiClient = new GoogleApiClient.Builder(fragmentActivity).addApi(LocationServices.API).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            this.googleApiClient.connect();
            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Every 30 s, no faster than every 5 s; these values only shape the settings check,
            // since this request is never used to subscribe to updates.
            mLocationRequest.setInterval(30000);
            mLocationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            // Marks location as required for the app to continue, which changes how the resolution
            // dialog is worded.
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi
                    .checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new LocationSettingsCallback(this, fragmentActivity));
        }
    }

    /**
     * The connection callbacks are empty; the settings check is issued right after connect()
     * without waiting for onConnected.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    public final void startLocationUpdates() {
        SmartLocation.LocationControl control = new SmartLocation.LocationControl(mSmartLocation, mProvider);
        control.continuous();
        control.start(mLocationUpdateListener);
    }

    /**
     * An inner class, so each posted event also holds a reference to the tracker that created it.
     */
    public final class LocationHolder {
        private final Location location;

        public LocationHolder(Location location) {
            this.location = location;
        }

        public final Location getLocation() {
            return location;
        }
    }
}
