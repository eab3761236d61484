/*
 * Supplies EventService to both identify fragments by assigning each one's eventService field
 * directly. The fragments must share this package because the fields are package-visible.
 */
package com.elratia.perakende.mobilislem.fragments.identifyevent;

import com.elratia.perakende.mobilislem.rest.services.EventService;

import dagger.MembersInjector;

public final class ServiceMembersInjector implements MembersInjector {
    /**
     * Only the field is set; no other fragment state is touched.
     */
    public static void injectDistanceService(IdentifyDistanceFragment instance, EventService eventService) {
        instance.eventService = eventService;
    }

    public static void injectEventService(IdentifyEventFragment instance, EventService eventService) {
        instance.eventService = eventService;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
