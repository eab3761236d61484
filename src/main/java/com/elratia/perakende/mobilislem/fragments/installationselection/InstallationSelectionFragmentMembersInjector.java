/*
 * Static setters, each writing one dependency into a package-private field of
 * InstallationSelectionFragment: services, context, geofence manager and two preference stores.
 * They keep no state of their own and must run before the fragment reads those fields.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.content.Context;

import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.EventService;

import dagger.MembersInjector;

import app.prefs.AppDataStore;
import app.prefs.SavingPreferenceStore;

public abstract class InstallationSelectionFragmentMembersInjector implements MembersInjector<InstallationSelectionFragment> {
    public static void injectAppointmentService(InstallationSelectionFragment fragment, AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectContext(InstallationSelectionFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectAccountService(InstallationSelectionFragment fragment, AccountService accountService) {
        fragment.accountService = accountService;
    }

    public static void injectEventService(InstallationSelectionFragment fragment, EventService eventService) {
        fragment.eventService = eventService;
    }

    public static void injectGeofenceManager(InstallationSelectionFragment fragment, GeofenceManager geofenceManager) {
        fragment.geofenceManager = geofenceManager;
    }

    /**
     * Takes a SavingPreferenceStore and stores it in the fragment's appSettings field.
     */
    public static void injectSessionStore(InstallationSelectionFragment fragment, SavingPreferenceStore appSettings) {
        fragment.appSettings = appSettings;
    }

    /**
     * Takes an AppDataStore and stores it in sessionManager, the store ContractItemClickListener
     * uses to save the neighbourhood.
     */
    public static void injectFragmentNavigator(InstallationSelectionFragment fragment, AppDataStore sessionManager) {
        fragment.sessionManager = sessionManager;
    }
}
