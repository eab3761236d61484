/*
 * Registers and removes geofences through Google Play services and keeps the registered set in
 * Realm. Each operation builds a new GoogleApiClient, and its connection callbacks do the work.
 * registerCallbacks adds the in-memory list and then saves it to Realm. removeCallbacks
 * unregisters the ids stored in Realm and clears them, and geofenceCallbacks re-adds whatever
 * Realm holds when a location provider is enabled. Every registration uses the same PendingIntent
 * to GeofenceTransitionsIntentService.
 */
package com.elratia.perakende.mobilislem.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elratia.perakende.mobilislem.utils.RealmHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public final class GeofenceManager {

    /**
     * The log tag is the fully qualified class name.
     */
    private final String tag = GeofenceManager.class.getName();
    private Context context;
    //Realm helper
    RealmHelper realmHelper;

    //Geofence list
    private List<GeofenceRealmModel> geofences = new ArrayList<>();
    /**
     * Set by removeAllGeofences and set to null by updateGeofences; only the removal path calls
     * onGeofencesUpdated.
     */
    private GeofenceCallback listener;
    LocationManager locationManager;
    /**
     * Only provider enablement is acted on: when a provider this listener was registered with
     * turns on, geofences saved in Realm are registered again.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            connectIfGeofencesExist(GeofenceManager.this);
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * RealmHelper is initialised with this context before its shared instance is fetched. Once
     * permission is granted, location updates are requested only so that locationListener receives
     * provider-enabled callbacks.
     */
    public GeofenceManager(permissions.PermissionManager permissionManager, Context context) {
        this.context = context;
        RealmHelper.init(context);
        realmHelper = RealmHelper.getInstance();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        permissionManager.checkPermission(new permissions.PermissionManager.PermissionCallback() {
            @SuppressLint("MissingPermission")
            @Override
            public void onPermissionGranted() {
                if (locationManager != null) {
                    // Each provider that is enabled right now gets the same listener; 0 ms and 0 m
                    // ask for updates as often as the provider produces them.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                0, 0, locationListener);
                    }

                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                0, 0, locationListener);
                    }

                    if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                                0, 0, locationListener);
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
            }
        });
    }

    /**
     * Geofences are registered in the background: the new list replaces the in-memory one, and
     * registerCallbacks adds it after the client connects, saving it to Realm when the task
     * completes. Items must be GeofenceRealmModel, because buildGeofencingRequest iterates the
     * list as that type.
     */
    public final void updateGeofences(ArrayList geofenceList) {
        // An empty list returns at once and leaves the current list, listener and registration
        // untouched. This also keeps the request built later from being empty.
        if(geofenceList.size() == 0){
            return;
        }
        geofences = geofenceList;
        listener = null;
        connectClient(registerCallbacks);
    }

    /**
     * Unregisters the ids saved in Realm and clears Realm; listener is told when that finishes, or
     * at once if Realm holds none.
     */
    public final void removeAllGeofences(GeofenceCallback listener) {
        this.listener = listener;
        connectClient(removeCallbacks);
    }

    /**
     * Writes straight to Realm without registering anything with Play services, so
     * removeAllGeofences and provider re-registration will act on these entries.
     */
    public final void saveGeofences(ArrayList geofences) {
        realmHelper.addGeofences(geofences);
    }

    /**
     * A new client is built on each call. The callbacks passed in decide which work runs on
     * connect, and every connection failure goes to the shared connectionFailedListener.
     */
    private void connectClient(GoogleApiClient.ConnectionCallbacks callbacks) {
        new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(callbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .build()
                .connect();
    }

    /**
     * Used only by connectIfGeofencesExist: on connect it re-adds every geofence stored in Realm
     * rather than the in-memory list, and it does not watch the result of the add task.
     */
    @SuppressLint("MissingPermission")
    private GoogleApiClient.ConnectionCallbacks geofenceCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);
            PendingIntent pendingIntent;
            // From Android 12 (S) a PendingIntent has to state its mutability. FLAG_MUTABLE lets
            // Play services attach the geofencing event to the intent. Request code 0 with
            // FLAG_UPDATE_CURRENT makes every registration share one PendingIntent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                );
            } else {
                pendingIntent = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
            }
            GeofencingClient geoClient = LocationServices.getGeofencingClient(context);

            //Add geofence from realm
            List<GeofenceRealmModel> geofences = realmHelper.getGeofences();
            ArrayList<Geofence> geofencesList = new ArrayList<>();

            for(GeofenceRealmModel geofence : geofences){
                geofencesList.add(geofence.geofence());
            }

            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            builder.addGeofences(geofencesList);
            geoClient.addGeofences(builder.build(), pendingIntent);
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.e(tag, "Connecting to GoogleApiClient suspended.");
            handleFailure(GeofenceManager.this);
        }
    };

    /**
     * Used by updateGeofences: it adds the in-memory list and, when the task completes, saves that
     * list to Realm so that later removal and re-registration can find the ids.
     */
    private GoogleApiClient.ConnectionCallbacks registerCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        @SuppressLint("MissingPermission")
        public void onConnected(@Nullable Bundle bundle) {
            Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                );
            } else {
                pendingIntent = PendingIntent.getService(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
            }

            GeofencingClient geoClient = LocationServices.getGeofencingClient(context);
            geoClient.addGeofences(GeofenceManager.this.buildGeofencingRequest(), pendingIntent)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public final void onComplete(@NonNull Task<Void> task) {
                            GeofenceManager.this.persistGeofences(GeofenceManager.this);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public final void onFailure(@NonNull Exception e) {
                            Log.e(tag, "Registering geofence failed: " + e.getLocalizedMessage());
                            GeofenceManager.this.handleFailure(GeofenceManager.this);
                        }
                    });
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.e(tag, "Connecting to GoogleApiClient suspended.");
            handleFailure(GeofenceManager.this);
        }
    };

    /**
     * Used by removeAllGeofences: ids come from Realm, not the in-memory list, so only geofences
     * saved earlier are unregistered.
     */
    private GoogleApiClient.ConnectionCallbacks removeCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            List<GeofenceRealmModel> geofencesList = realmHelper.getGeofences();
            ArrayList<String> ids = new ArrayList<>();

            for(GeofenceRealmModel geofence : geofencesList){
                ids.add(geofence.getId());
            }

            // With no stored ids nothing is sent to Play services and the listener is told right
            // away; otherwise it is told only after Realm is cleared.
            if(ids.size() > 0){
                LocationServices.getGeofencingClient(GeofenceManager.this.context).removeGeofences(ids)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public final void onComplete(@NonNull Task<Void> task) {
                                GeofenceManager.this.clearGeofencesAndNotify(GeofenceManager.this);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public final void onFailure(@NonNull Exception e) {
                                Log.e(tag, "Registering geofence failed: " + e.getLocalizedMessage());
                                GeofenceManager.this.handleFailure(GeofenceManager.this);
                            }
                        });
            }else{
                if(listener != null){
                    listener.onGeofencesUpdated();
                }
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            Log.e(tag, "Connecting to GoogleApiClient suspended.");
            handleFailure(GeofenceManager.this);
        }
    };

    /**
     * Shared by every client built in this class, including those built for re-registration.
     */
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Log.e(tag, "Connecting to GoogleApiClient failed.");
            handleFailure(GeofenceManager.this);
        }
    };

    /**
     * Converts each in-memory model to a Geofence. A model without an id gets a random UUID from
     * geofence() before its fence is built.
     */
    private GeofencingRequest buildGeofencingRequest() {
        ArrayList<Geofence> fencesList = new ArrayList<>();
        for(GeofenceRealmModel geofence : geofences){
            fencesList.add(geofence.geofence());
        }
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(fencesList);
        GeofencingRequest request = builder.build();
        return request;
    }

    /**
     * The parameter is this manager; every caller in this class passes GeofenceManager.this. Realm
     * is cleared before the listener is notified, so the listener sees no stored geofences.
     */
    private void clearGeofencesAndNotify(GeofenceManager context) {
        realmHelper.removeGeofences();
        GeofenceCallback listener = context.listener;
        if (listener != null) {
            listener.onGeofencesUpdated();
        }
    }

    /**
     * Saves the list last passed to updateGeofences, which is the list that was just sent to Play
     * services.
     */
    private void persistGeofences(GeofenceManager context) {
        realmHelper.addGeofences(context.geofences);
    }


    private void handleFailure(GeofenceManager context) {
        GeofenceCallback listener = context.listener;
    }

    /**
     * Called when a provider is enabled. It does nothing if Realm returns null or an empty list;
     * otherwise it connects a new client that runs geofenceCallbacks.
     */
    static void connectIfGeofencesExist(GeofenceManager context) {
        List<GeofenceRealmModel> geofences = context.realmHelper.getGeofences();
        if(geofences != null && geofences.size() > 0){
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context.context);
            GoogleApiClient client = builder.addApi(LocationServices.API)
                    .addConnectionCallbacks(context.geofenceCallbacks)
                    .addOnConnectionFailedListener(context.connectionFailedListener)
                    .build();
            client.connect();
        }
    }
}
