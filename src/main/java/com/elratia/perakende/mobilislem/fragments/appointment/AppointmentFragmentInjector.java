/*
 * Assigns services, the event bus, location helpers, the permission manager and the data store
 * into fields of the appointment and branch fragments, with one static method per fragment and
 * field. Each method stores its argument unchanged, null included, so it must run before the
 * fragment first reads that field. injectMembers does nothing, so callers must invoke the static
 * methods directly, and must call every method that matches a fragment's fields; the point
 * fragment, for example, needs four. The fields are written directly from this class, so they
 * cannot be private.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import permissions.PermissionManager;
import app.prefs.AppDataStore;

/**
 * Holds no state, and every method is static and independent, so the order of calls between them
 * does not matter.
 */
public final class AppointmentFragmentInjector implements MembersInjector {

    // Injection goes through the static methods below
    @Override
    public void injectMembers(Object instance) {
    }

    /**
     * AppointmentService goes into a field named appointmentService on ten fragments, from this
     * approval fragment down to the update fragment.
     */
    public static void injectApprovalAppointmentService(AppointmentApprovalFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectCalculateDepositAppointmentService(AppointmentCalculateDepositFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectCancelAppointmentService(AppointmentCancelFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectCreateAppointmentService(AppointmentCreateFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectDetailsAppointmentService(AppointmentDetailsFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectJetInfoAppointmentService(AppointmentJetInfoFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectPersonalInfoAppointmentService(AppointmentPersonalInfoFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectPointAppointmentService(AppointmentPointFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectHuaweiPointAppointmentService(AppointmentPointFragment_Huawei instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    public static void injectUpdateAppointmentService(AppointmentUpdateFragment instance, AppointmentService appointmentService_) {
        instance.appointmentService = appointmentService_;
    }

    /**
     * The success fragment and the dialog both keep their GpdrService in a field named
     * gpdrService.
     */
    public static void injectSuccessGpdrService(AppointmentSuccessFragment instance, GpdrService gpdrService_) {
        instance.gpdrService = gpdrService_;
    }

    public static void injectGpdrDialogGpdrService(GpdrDialogFragment instance, GpdrService gpdrService_) {
        instance.gpdrService = gpdrService_;
    }

    /**
     * The create and personal-info fragments need an AccountService as well as their
     * AppointmentService, so both methods must be called for each of them.
     */
    public static void injectCreateAccountService(AppointmentCreateFragment instance, AccountService accountService_) {
        instance.accountService = accountService_;
    }

    public static void injectPersonalInfoAccountService(AppointmentPersonalInfoFragment instance, AccountService accountService_) {
        instance.accountService = accountService_;
    }

    /**
     * AppointmentDateDialogFragment, AppointmentHourDialogFragment and AppointmentHourDialogFragment2
     * all keep the bus in a field named mBus.
     */
    public static void injectDatePickerBus(AppointmentDateDialogFragment instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectClickHandlerHostBus(AppointmentHourDialogFragment instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    public static void injectOptionPickerBus(AppointmentHourDialogFragment2 instance, EventBus mBus) {
        instance.mBus = mBus;
    }

    /**
     * The customer operations service lands in mCustomerOperationsService on the fallback fragment
     * but in customerOperationsService on the map detail fragment, so each fragment needs its own
     * method.
     */
    public static void injectBranchDetailCustomerOperationsService(BranchDetailFallbackFragment instance, CustomerOperationsService mCustomerOperationsService_) {
        instance.mCustomerOperationsService = mCustomerOperationsService_;
    }

    public static void injectBranchMapCustomerOperationsService(BranchMapDetailFragment instance, CustomerOperationsService customerOperationsService_) {
        instance.customerOperationsService = customerOperationsService_;
    }

    /**
     * Only the point fragment and the branch detail fallback fragment receive a LocationTracker;
     * the point fragment variant gets none here.
     */
    public static void injectPointLocationProvider(AppointmentPointFragment instance, LocationTracker mLocationProvider_) {
        instance.mLocationProvider = mLocationProvider_;
    }

    public static void injectBranchDetailLocationProvider(BranchDetailFallbackFragment instance, LocationTracker mLocationProvider_) {
        instance.mLocationProvider = mLocationProvider_;
    }

    /**
     * The LocationService field is named mLocationService on the point fragment and
     * locationService on its variant.
     */
    public static void injectPointLocationService(AppointmentPointFragment instance, LocationService mLocationService_) {
        instance.mLocationService = mLocationService_;
    }

    public static void injectHuaweiPointLocationService(AppointmentPointFragment_Huawei instance, LocationService locationService_) {
        instance.locationService = locationService_;
    }

    /**
     * Four fragments receive the PermissionManager under three field names: mPermissionManager,
     * permissionHelper and presenter.
     */
    public static void injectPointPermissionManager(AppointmentPointFragment instance, PermissionManager mPermissionManager_) {
        instance.mPermissionManager = mPermissionManager_;
    }

    public static void injectHuaweiPointPermissionManager(AppointmentPointFragment_Huawei instance, PermissionManager permissionHelper_) {
        instance.permissionHelper = permissionHelper_;
    }

    public static void injectBranchDetailPermissionManager(BranchDetailFallbackFragment instance, PermissionManager mPermissionManager_) {
        instance.mPermissionManager = mPermissionManager_;
    }

    public static void injectBranchMapPermissionManager(BranchMapDetailFragment instance, PermissionManager presenter_) {
        instance.presenter = presenter_;
    }

    /**
     * AppDataStore goes to userSession on the create fragment and to sessionManager on the
     * personal-info fragment.
     */
    public static void injectCreateDataStore(AppointmentCreateFragment instance, AppDataStore userSession_) {
        instance.userSession = userSession_;
    }

    public static void injectPersonalInfoDataStore(AppointmentPersonalInfoFragment instance, AppDataStore sessionManager_) {
        instance.sessionManager = sessionManager_;
    }
}
