/*
 * Realm record of one circular geofence, keyed by id, that can convert itself into a Play services
 * Geofence. Getters and setters expose the stored fields unchanged.
 */
package com.elratia.perakende.mobilislem.geofence;

import com.google.android.gms.location.Geofence;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class GeofenceRealmModel extends RealmObject {

    /**
     * The primary key doubles as the geofence request id, which is how Realm entries are matched
     * to registered fences on removal.
     */
    @PrimaryKey
    private String id;
    private String name;

    private double latitude;
    private double longitude;

    private float radius;

    public GeofenceRealmModel() {
    }

    /**
     * A missing id is filled with a random UUID stored on the model, so later calls reuse it. The
     * built fence reports exits only, never expires, and takes latitude and longitude in degrees
     * and radius in metres.
     */
    public Geofence geofence(){

        if(getId() == null){
            setId(UUID.randomUUID().toString());
        }

        return new Geofence.Builder()
                .setRequestId(getId())
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .setCircularRegion(getLatitude(), getLongitude(), getRadius())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build();
    }


    //region getter

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public float getRadius() {
        return radius;
    }

    //endregion


    //region setter

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    //endregion

}
