/*
 * Holds static setters that place services, contexts, a geocoder and a location tracker into
 * fields of the outage fragments. Each setter writes one field directly, so the target fields must
 * stay non-private within this package, and a null argument simply clears the field. The
 * MembersInjector method does nothing, so dependencies arrive only through these static calls.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import android.content.Context;

import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.LocationTracker;

import dagger.MembersInjector;

public final class OutageFragmentInjector implements MembersInjector {
    /**
     * Fills the service that MyOutagesFragment calls both in onActivityCreated and in
     * loadMyOutages.
     */
    public static void injectMyOutagesService(MyOutagesFragment instance,
                                 CustomerOperationsService customerOperationsService) {
        instance.customerOperationsService = customerOperationsService;
    }

    /**
     * Fills the context that MyOutagesFragment uses to build the adapter over loaded results.
     */
    public static void injectMyOutagesContext(MyOutagesFragment instance,
                                                          Context context) {
        instance.context = context;
    }

    public static void injectListFragmentContext(OutagesSelectionFromListFragment instance,
                                              Context context) {
        instance.context = context;
    }

    /**
     * ReportOutageForCustomerAdress keeps this service in a field named customerService, which
     * CreateTicketClickListener uses to send the ticket.
     */
    public static void injectAddressService(ReportOutageForCustomerAdress instance,
                               CustomerOperationsService customerOperationsService) {
        instance.customerService = customerOperationsService;
    }

    public static void injectOutageReportService(ReportOutageMapFragment instance,
                                                                 CustomerOperationsService mCustomerOperationsService) {
        instance.customerOperationsService = mCustomerOperationsService;
    }

    public static void injectOutageSubmitService(ReportOutageAdressFragment instance,
                                                 CustomerOperationsService customerOperationsService) {
        instance.customerOperationsService = customerOperationsService;
    }

    public static void injectOtherLocationService(OutagesOnOtherLocationFragment instance,
                                                  CustomerOperationsService customerOperationsService) {
        instance.customerOperationsService = customerOperationsService;
    }

    public static void injectOutagesServiceFragmentService(OutageLocationMapFragment instance,
            CustomerOperationsService customerOperationsService) {
        instance.customerOperationsService = customerOperationsService;
    }

    /**
     * Calling this leaves every field unset; only the static methods assign anything.
     */
    @Override
    public void injectMembers(Object instance) {
        // Noop implementation.
    }

    public static void injectGeocoder(OutagesSelectionFromMapFragment instance, AddressGeocoder geocoder) {
        instance.mGeocoder=geocoder;
    }

    public static void injectLocationProvider(OutagesSelectionFromMapFragment instance, LocationTracker locationProvider) {
        instance.mLocationProvider=locationProvider;
    }

    /**
     * The two OutagesService setters target different fragment classes, so each needs its own
     * call.
     */
    public static void injectSelectionService(OutagesSelectionFragment _instance_, OutagesService _service_) {
        _instance_.outagesService = _service_;
    }

    public static void injectListSelectionService(OutagesSelectionFromListFragment instance,OutagesService outagesService) {
        instance.outagesService = outagesService;
    }
}
