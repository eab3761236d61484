/*
 * Static setters that hand injected services to three profile-area fragments by writing straight
 * into their package-visible fields. Each method sets exactly one field on one fragment, and the
 * field names do not always follow the method names.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import app.prefs.AppDataStore;

import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class FragmentFieldInjector implements MembersInjector {

    public static void injectEventService(SettingsFragment fragment, EventService eventService) {
        fragment.eventService = eventService;
    }

    public static void injectIotService(UserProfileFragment fragment, IOTService iotService) {
        fragment.iotService = iotService;
    }

    public static void injectEventBus(UserProfileFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    /**
     * Stores the GeofenceManager in the field named geofenceHelper, which the geofence creation
     * callback later uses to pass the rebuilt geofence list.
     */
    public static void injectGeofenceManager(SettingsFragment fragment, GeofenceManager geofenceManager) {
        fragment.geofenceHelper = geofenceManager;
    }

    /**
     * Writes the AppDataStore into installationProvider; the profile fragment gets the same type
     * through injectProfileRequestExecutor, as userAccountManager.
     */
    public static void injectNotificationRequestExecutor(NotificationSettingsFragment fragment, AppDataStore requestManager) {
        fragment.installationProvider = requestManager;
    }

    public static void injectProfileRequestExecutor(UserProfileFragment fragment, AppDataStore requestManager) {
        fragment.userAccountManager = requestManager;
    }

    public static void injectNotificationService(NotificationSettingsFragment fragment, NotificationService notificationService) {
        fragment.notificationService = notificationService;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
