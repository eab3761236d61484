/*
 * Keeps per-partner event times and the list of geofences. Realm is the store when it starts, and
 * preferences holding JSON are used when it does not. init decides which: it records a preferences
 * store only when Realm fails to load. The first getInstance call then builds the single helper
 * around one store or the other, and every data method checks realm to choose its path. The two
 * stores are never used together and nothing is copied between them.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elratia.perakende.mobilislem.geofence.GeofenceRealmModel;
import com.elratia.perakende.mobilislem.model.EventTimesModel;
import com.getkeepsafe.relinker.MissingLibraryException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * The app's one door to its Realm database: event times per partner and the registered
 * geofences. init must have run before getInstance is first called.
 *
 * Realm's native library is built for phones only (against Android's own C library); where it
 * can't be loaded, as on a desktop JVM, the event times and geofences are kept in the app's own
 * preferences instead, through the same calls. queryAll and getRealm need Realm itself.
 */
public final class RealmHelper {

    /**
     * The prefix for event-time keys. A partner's key is this prefix followed by the partner
     * number, for example "eventTimes.1234".
     */
    private static final String EVENT_TIMES = "eventTimes.";
    private static final String GEOFENCES = "geofences";

    /**
     * Created on the first getInstance call and kept for the life of the process. Its store does
     * not change, even if init runs again later.
     */
    private static RealmHelper instance;

    /**
     * The app's own store, set when Realm could not be started.
     */
    private static SharedPreferences ownStore;

    private final Realm realm;

    /**
     * Non-null only when realm is null; exactly one of the two is set.
     */
    private final SharedPreferences store;

    private RealmHelper(Realm realm, SharedPreferences store) {
        this.realm = realm;
        this.store = store;
    }

    /**
     * Starts Realm, or, where its native library can't be loaded, the app's own store.
     */
    public static synchronized void init(Context context) {
        // MissingLibraryException and UnsatisfiedLinkError both mean the native library could not
        // be loaded; any other failure from Realm.init still propagates.
        try {
            Realm.init(context);
        } catch (MissingLibraryException | UnsatisfiedLinkError e) {
            // The application context is used so the preferences do not hold an activity.
            ownStore = context.getApplicationContext().getSharedPreferences("realm_helper", Context.MODE_PRIVATE);
        }
    }

    public static synchronized RealmHelper getInstance() {
        if (instance == null) {
            // The cached Realm comes from getDefaultInstance, and Realm instances are bound to the
            // thread that opened them, so later calls on it must come from the thread that made
            // the first getInstance call.
            instance = ownStore != null ? new RealmHelper(null, ownStore) : new RealmHelper(Realm.getDefaultInstance(), null);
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
        if (realm != null) {
            return realm.where(EventTimesModel.class).equalTo("partnerNumber", partnerNumber).findFirst();
        }
        // A partner with no saved key gets null, the same result as a Realm query that finds
        // nothing.
        String stored = store.getString(EVENT_TIMES + partnerNumber, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            // Every field is read with a strict getter, so stored JSON missing any day or time
            // throws, and that error is wrapped below.
            return new EventTimesModel(partnerNumber, json.getBoolean("monday"), json.getBoolean("tuesday"),
                    json.getBoolean("wednesday"), json.getBoolean("thursday"), json.getBoolean("friday"),
                    json.getBoolean("saturday"), json.getBoolean("sunday"), json.getString("startTime"),
                    json.getString("endTime"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the event times, replacing those of the same partner.
     */
    public void addEventTimes(EventTimesModel eventTimes) {
        if (realm != null) {
            realm.beginTransaction();
            // copyToRealmOrUpdate replaces an existing object that has the same primary key
            // instead of adding a second one.
            realm.copyToRealmOrUpdate(eventTimes);
            realm.commitTransaction();
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("monday", eventTimes.isMonday()).put("tuesday", eventTimes.isTuesday())
                    .put("wednesday", eventTimes.isWednesday()).put("thursday", eventTimes.isThursday())
                    .put("friday", eventTimes.isFriday()).put("saturday", eventTimes.isSaturday())
                    .put("sunday", eventTimes.isSunday()).put("startTime", eventTimes.getStartTime())
                    .put("endTime", eventTimes.getEndTime());
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so a following getEventTime already sees the new value.
            store.edit().putString(EVENT_TIMES + eventTimes.getPartnerNumber(), json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the geofences, replacing stored ones with the same id.
     */
    public void addGeofences(List<GeofenceRealmModel> geofences) {
        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(geofences);
            realm.commitTransaction();
            return;
        }
        // In the preferences path the whole list is read, merged and written back as one JSON
        // array, so each call rewrites every stored geofence.
        List<GeofenceRealmModel> stored = getGeofences();
        for (GeofenceRealmModel geofence : geofences) {
            // Going backwards keeps the indices of unvisited items valid while removing. If the
            // input holds the same id twice, the later entry replaces the earlier one.
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (stored.get(i).getId().equals(geofence.getId())) {
                    stored.remove(i);
                }
            }
            stored.add(geofence);
        }
        try {
            JSONArray array = new JSONArray();
            for (GeofenceRealmModel geofence : stored) {
                array.put(new JSONObject().put("id", geofence.getId()).put("name", geofence.getName())
                        .put("latitude", geofence.getLatitude()).put("longitude", geofence.getLongitude())
                        .put("radius", geofence.getRadius()));
            }
            store.edit().putString(GEOFENCES, array.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * With Realm the result is a live RealmResults query; with preferences it is a new list built
     * each time, so changes to that list are not stored.
     */
    public List<GeofenceRealmModel> getGeofences() {
        if (realm != null) {
            return realm.where(GeofenceRealmModel.class).findAll();
        }
        List<GeofenceRealmModel> geofences = new ArrayList<>();
        try {
            // With no saved key, the "[]" default yields an empty list.
            JSONArray array = new JSONArray(store.getString(GEOFENCES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                GeofenceRealmModel geofence = new GeofenceRealmModel();
                geofence.setId(json.getString("id"));
                // The name may be absent and is then null, while the id and coordinates are
                // required.
                geofence.setName(json.optString("name", null));
                geofence.setLatitude(json.getDouble("latitude"));
                geofence.setLongitude(json.getDouble("longitude"));
                // The radius is stored as a JSON number and narrowed back to float.
                geofence.setRadius((float) json.getDouble("radius"));
                geofences.add(geofence);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return geofences;
    }

    public void removeGeofences() {
        if (realm != null) {
            realm.beginTransaction();
            realm.delete(GeofenceRealmModel.class);
            realm.commitTransaction();
            return;
        }
        // This removes every geofence at once, as the Realm branch does with delete.
        store.edit().remove(GEOFENCES).apply();
    }
}
