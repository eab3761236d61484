/*
 * Assigns dependencies straight into package-visible fields of the customer care fragments, one
 * field per static method. This lets the fragments receive their context, event bus, services,
 * location tracker, permission manager and session without their own setup code. A method name
 * does not always match its field: setApplicationContext writes CareCenterListFragment.context,
 * and the Compat and Field variants target another fragment or field name for the same type. The
 * two AppointmentConfirmationFragment setters write the same fields that its onActivityCreated
 * fills through Dagger, so whichever runs last wins. No method checks for null.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.content.Context;

import app.prefs.AppDataStore;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;

import org.greenrobot.eventbus.EventBus;

import permissions.PermissionManager;

public final class CustomerCareMembersInjector {
    public static void setContext(LocationSelectionListFragment locationSelectionListFragment, Context context) {
        locationSelectionListFragment.context = context;
    }

    /**
     * The map fragment keeps its context in a field named ctx.
     */
    public static void setCtx(CustomerCareCenterMapFragment customerCareCenterMapFragment, Context context) {
        customerCareCenterMapFragment.ctx = context;
    }

    public static void setApplicationContext(CareCenterListFragment careCenterListFragment, Context context) {
        careCenterListFragment.context = context;
    }

    public static void setEventBus(LocationSelectionListFragment locationSelectionListFragment, EventBus eventBus) {
        locationSelectionListFragment.eventBus = eventBus;
    }

    public static void setEventBusCompat(CareCenterListFragment careCenterListFragment, EventBus eventBus) {
        careCenterListFragment.eventBus = eventBus;
    }

    /**
     * The map fragment's service field is mCCCService, while setCustomerCareServiceCompat fills
     * the list fragment's centerService.
     */
    public static void setCustomerCareService(CustomerCareCenterMapFragment customerCareCenterMapFragment, CustomerCareCenterService customerCareCenterService) {
        customerCareCenterMapFragment.mCCCService = customerCareCenterService;
    }

    public static void setCustomerCareServiceCompat(CareCenterListFragment careCenterListFragment, CustomerCareCenterService customerCareCenterService) {
        careCenterListFragment.centerService = customerCareCenterService;
    }

    public static void setLocationProvider(LocationSelectionListFragment locationSelectionListFragment, LocationTracker locationTracker) {
        locationSelectionListFragment.locationProvider = locationTracker;
    }

    public static void setLocationProviderField(CustomerCareCenterMapFragment customerCareCenterMapFragment, LocationTracker locationTracker) {
        customerCareCenterMapFragment.mLocationProvider = locationTracker;
    }

    /**
     * The same LocationTracker type goes to three fields: locationProvider, mLocationProvider and
     * locationHelper.
     */
    public static void setLocationProviderCompat(CareCenterListFragment careCenterListFragment, LocationTracker locationTracker) {
        careCenterListFragment.locationHelper = locationTracker;
    }

    public static void setPermissionManager(CustomerCareCenterMapFragment customerCareCenterMapFragment, PermissionManager permissionManager) {
        customerCareCenterMapFragment.mPermissionManager = permissionManager;
    }

    public static void setSecurityDepositService(AppointmentConfirmationFragment appointmentConfirmationFragment, SecurityDepositService securityDepositService) {
        appointmentConfirmationFragment.securityDepositService = securityDepositService;
    }

    public static void setPermissionManagerField(LocationSelectionListFragment locationSelectionListFragment, PermissionManager permissionManager) {
        locationSelectionListFragment.permissionManager = permissionManager;
    }

    public static void setCustomerSession(AppointmentConfirmationFragment appointmentConfirmationFragment, AppDataStore appDataStore) {
        appointmentConfirmationFragment.customerSession = appDataStore;
    }
}
