/*
 * Member injection for GeofenceTransitionsIntentService done by hand: the static method writes the
 * EventService straight into the service's package-visible eventService field.
 */
package com.elratia.perakende.mobilislem.geofence;

import com.elratia.perakende.mobilislem.rest.services.EventService;

import dagger.MembersInjector;

public final class GeofenceServiceMembersInjector implements MembersInjector<GeofenceTransitionsIntentService> {
    public static void injectService(
            GeofenceTransitionsIntentService instance, EventService eventService) {
        instance.eventService = eventService;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(GeofenceTransitionsIntentService instance) {
    }
}
