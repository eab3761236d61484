package com.elratia.perakende.mobilislem.utils;

import com.elratia.perakende.mobilislem.geofence.GeofenceRealmModel;
import com.elratia.perakende.mobilislem.model.EventTimesModel;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * The app's one door to its Realm database: event times per partner and the registered
 * geofences. Realm.init must have run before getInstance is first called.
 */
public final class RealmHelper {

    private static RealmHelper instance;

    private final Realm realm;

    private RealmHelper(Realm realm) {
        this.realm = realm;
    }

    public static synchronized RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper(Realm.getDefaultInstance());
        }
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public <T extends RealmModel> RealmResults<T> queryAll(Class<T> modelClass) {
        return realm.where(modelClass).findAll();
    }

    /**
     * The event times stored for the partner, or null when none are.
     */
    public EventTimesModel getEventTime(String partnerNumber) {
        return realm.where(EventTimesModel.class).equalTo("partnerNumber", partnerNumber).findFirst();
    }

    /**
     * Stores the event times, replacing those of the same partner.
     */
    public void addEventTimes(EventTimesModel eventTimes) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(eventTimes);
        realm.commitTransaction();
    }

    public void addGeofences(List<GeofenceRealmModel> geofences) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(geofences);
        realm.commitTransaction();
    }

    public List<GeofenceRealmModel> getGeofences() {
        return realm.where(GeofenceRealmModel.class).findAll();
    }

    public void removeGeofences() {
        realm.beginTransaction();
        realm.delete(GeofenceRealmModel.class);
        realm.commitTransaction();
    }
}
