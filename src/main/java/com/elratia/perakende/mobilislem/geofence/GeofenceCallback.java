/*
 * GeofenceManager calls this when removing all stored geofences completes or finds none.
 */
package com.elratia.perakende.mobilislem.geofence;

public interface GeofenceCallback {
    void onGeofencesUpdated();
}
