/*
 * Static setters that write collaborators straight into package-visible fields of the three
 * free-consumer fragments, one setter per field. The approve fragment receives a
 * FreeConsumerService and an AppointmentService. The request-list and installations fragments each
 * receive a Context and a FreeConsumerService. The instance-level injectMembers has an empty body,
 * so in this class only the static methods assign those fields.
 */
package com.elratia.perakende.mobilislem.fragments.freeconsumer;

import android.content.Context;

import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;

import dagger.MembersInjector;

public final class FreeConsumerFragmentInjector implements MembersInjector {

    @Override
    public void injectMembers(Object instance) {
    }

    /**
     * Each setter overwrites its field unconditionally, null included, and must run before the
     * fragment first reads that field.
     */
    public static void injectApproveService(FreeConsumerApproveFragment fragment, FreeConsumerService freeConsumerService) {
        fragment.freeConsumerService = freeConsumerService;
    }

    public static void injectApproveAppointmentService(FreeConsumerApproveFragment fragment, AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectRequestListContext(FreeConsumerRequestListFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectRequestListService(FreeConsumerRequestListFragment fragment, FreeConsumerService freeConsumerService) {
        fragment.service = freeConsumerService;
    }

    public static void injectInstallationsContext(ListFreeConsumerInstallationsFragment fragment, Context context) {
        fragment.context = context;
    }

    public static void injectInstallationsService(ListFreeConsumerInstallationsFragment fragment, FreeConsumerService freeConsumerService) {
        fragment.freeConsumerService = freeConsumerService;
    }
}
