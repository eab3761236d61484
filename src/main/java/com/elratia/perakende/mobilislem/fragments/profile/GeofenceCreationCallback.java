/*
 * Turns distance-alarm items into geofences when the geofence callback fires. Each active alarm
 * becomes a circle around the contract's coordinates, with the alarm distance as its radius. The
 * whole list is then passed in one call to the settings fragment's geofence manager.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import com.elratia.perakende.mobilislem.geofence.GeofenceCallback;
import com.elratia.perakende.mobilislem.geofence.GeofenceRealmModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationsItem;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;

import java.util.ArrayList;
import java.util.List;

final class GeofenceCreationCallback implements GeofenceCallback {
    final SettingsFragment settingsFragment;

    /**
     * Raw list expected to hold DistanceNotificationsItem objects; the loop casts each element and
     * throws ClassCastException on any other type.
     */
    final List items;

    final TRAccountAndContract contract;

    GeofenceCreationCallback(SettingsFragment fragment, List list, TRAccountAndContract contract) {
        this.settingsFragment = fragment;
        this.items = list;
        this.contract = contract;
    }

    @Override
    public final void onGeofencesUpdated() {
        ArrayList list = new ArrayList<>();
        // Status matching ignores case, so "a" counts as active too.
        for (DistanceNotificationsItem item : (List<DistanceNotificationsItem>) items) {
            // Only active distance alarms get a geofence
            if (item.getStatus().equalsIgnoreCase("A")) {
                GeofenceRealmModel geofence = new GeofenceRealmModel();
                String distance = String.valueOf(item.getDistance());
                // The id has the form partnerId-installationId-alarmId, for example "15-3-7", and is
                // distinct per user, installation and alarm.
                geofence.setId(settingsFragment.session.getPartnerId() + "-" + settingsFragment.session.getInstallationId() + "-" + item.getAlarmId());
                geofence.setName(distance + " m");
                geofence.setRadius(item.getDistance());
                // Coordinates may use a decimal comma, so "40,5" becomes "40.5" before parsing;
                // text that is still not a number makes Double.valueOf throw NumberFormatException
                // and stops the update.
                geofence.setLatitude(Double.valueOf(contract.getLatitude().replace(",", ".")));
                geofence.setLongitude(Double.valueOf(contract.getLongitude().replace(",", ".")));
                list.add(geofence);
            }
        }
        // Called even when no alarm is active, in which case an empty list is passed.
        settingsFragment.geofenceHelper.updateGeofences(list);
    }
}
