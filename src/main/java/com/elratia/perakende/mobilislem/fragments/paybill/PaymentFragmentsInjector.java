/*
 * Static setters that assign each dependency straight into a package-visible field of a payment
 * fragment, with no checks. Overloads are chosen by the fragment's static type, so each fragment
 * class has its own method for each kind of dependency. Callers must invoke every setter a
 * fragment needs, since injectMembers does nothing. The same dependency type often lands in
 * differently named fields on different fragments, so the field each setter writes must be read
 * from its body.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.content.Context;

import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import app.prefs.AppDataStore;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import org.greenrobot.eventbus.EventBus;
import permissions.PermissionManager;

/**
 * Implements the raw MembersInjector type, with no type argument.
 */
public final class PaymentFragmentsInjector implements MembersInjector
{
    /**
     * Plain assignment: a null argument is stored as is, and a later call overwrites the field.
     */
    public static void injectAccountService(final PastInvoicesFragment pastInvoicesFragment, final AccountService accountService) {
        pastInvoicesFragment.accountService = accountService;
    }

    /**
     * The plain and Huawei list fragments each have an overload, and both write a field named
     * appointmentService.
     */
    public static void injectAppointmentService(final PaymentPointListFragment fragment, final AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectAppointmentService(final PaymentPointListFragment_Huawei fragment, final AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectAppointmentService(final PaymentPointsListMapFragment mapFragmentDependency, final AppointmentService appointmentService) {
        mapFragmentDependency.appointmentService = appointmentService;
    }

    /**
     * This field is the service DistrictSelectionListener uses to request districts for the chosen
     * city.
     */
    public static void injectAppointmentService(final PaymentPointsListMapFragment_Huawei fragment, final AppointmentService appointmentService) {
        fragment.appointmentService = appointmentService;
    }

    public static void injectCommonService(final PartneredBanksFragment partneredBanksFragment, final CommonService commonService) {
        partneredBanksFragment.commonService = commonService;
    }

    public static void injectContext(final PaymentChannelListFragment paymentChannelListFragment, final Context context) {
        paymentChannelListFragment.context = context;
    }

    public static void injectContext(final EPPSelectionFragment eppSelectionFragment, final Context context) {
        eppSelectionFragment.context = context;
    }

    /**
     * On PaymentPointsMapFragment the context goes into mContext; the other fragments here use
     * context.
     */
    public static void injectContext(final PaymentPointsMapFragment fragment, final Context context) {
        fragment.mContext = context;
    }

    public static void injectContext(final InvoiceDetailFragment invoiceDetailFragment, final Context context) {
        invoiceDetailFragment.context = context;
    }

    /**
     * PaymentSurveyFragment.context is what MailReceiptClickListener builds its ProgressCallback
     * with and reads dialog strings from.
     */
    public static void injectContext(final PaymentSurveyFragment paymentSurveyFragment, final Context context) {
        paymentSurveyFragment.context = context;
    }

    public static void injectCustomerOperationsService(final PaymentChannelListFragment paymentChannelListFragment, final CustomerOperationsService customerService) {
        paymentChannelListFragment.customerService = customerService;
    }

    /**
     * PaymentPointsMapFragment uses m-prefixed fields for all its dependencies: mContext,
     * mCustomerOperationsService, mBus, mLocationProvider and mPermissionManager.
     */
    public static void injectCustomerOperationsService(final PaymentPointsMapFragment fragment, final CustomerOperationsService customerService) {
        fragment.mCustomerOperationsService = customerService;
    }

    public static void injectCustomerOperationsService(final PaymentPointsSelectionFragment paymentPointsSelectionFragment, final CustomerOperationsService customerOperationsService) {
        paymentPointsSelectionFragment.customerOperationsService = customerOperationsService;
    }

    public static void injectCustomerOperationsService(final PaymentTypesFragment paymentTypesFragment, final CustomerOperationsService customerOperationsService) {
        paymentTypesFragment.customerOperationsService = customerOperationsService;
    }

    /**
     * Both injectDependency overloads take an AppDataStore but write different fields:
     * userSession here, and accountDataHolder on PaymentSurveyFragment.
     */
    public static void injectDependency(final PaymentTypesFragment paymentTypesFragment, final AppDataStore userSession) {
        paymentTypesFragment.userSession = userSession;
    }

    /**
     * accountDataHolder is read by MailReceiptClickListener to decide whether to show the survey
     * dialog.
     */
    public static void injectDependency(final PaymentSurveyFragment paymentSurveyFragment, final AppDataStore accountDataHolder) {
        paymentSurveyFragment.accountDataHolder = accountDataHolder;
    }

    /**
     * PaymentSurveyFragment receives the largest set of dependencies here: context, two
     * AppDataStore-based and service fields, an ObjectMapper and a DischargeService.
     */
    public static void injectDischargeService(final PaymentSurveyFragment paymentSurveyFragment, final DischargeService dischargeService) {
        paymentSurveyFragment.dischargeService = dischargeService;
    }

    /**
     * The EventBus is passed in by the caller rather than taken from EventBus.getDefault().
     */
    public static void injectEventBus(final PaymentPointsMapFragment fragment, final EventBus mBus) {
        fragment.mBus = mBus;
    }

    public static void injectInvoiceService(final PastInvoicesFragment pastInvoicesFragment, final InvoiceService invoiceService) {
        pastInvoicesFragment.invoiceService = invoiceService;
    }

    public static void injectInvoiceService(final InvoiceDetailFragment invoiceDetailFragment, final InvoiceService invoiceService) {
        invoiceDetailFragment.invoiceService = invoiceService;
    }

    public static void injectInvoiceService(final PayBillBillsFragment payBillBillsFragment, final InvoiceService invoiceService) {
        payBillBillsFragment.invoiceService = invoiceService;
    }

    /**
     * This invoiceService is the one MailReceiptClickListener calls to mail the receipt.
     */
    public static void injectInvoiceService(final PaymentSurveyFragment paymentSurveyFragment, final InvoiceService invoiceService) {
        paymentSurveyFragment.invoiceService = invoiceService;
    }

    public static void injectLocationProvider(final PaymentChannelListFragment paymentChannelListFragment, final LocationTracker locationProvider) {
        paymentChannelListFragment.locationProvider = locationProvider;
    }

    public static void injectLocationProvider(final PaymentPointsMapFragment fragment, final LocationTracker locationProvider) {
        fragment.mLocationProvider = locationProvider;
    }

    /**
     * Location trackers are set only on the three non-Huawei fragments that have an overload here,
     * each into mLocationProvider.
     */
    public static void injectLocationProvider(final PaymentPointListFragment fragment, final LocationTracker locationProvider) {
        fragment.mLocationProvider = locationProvider;
    }

    public static void injectLocationProvider(final PaymentPointsListMapFragment mapFragmentDependency, final LocationTracker locationProvider) {
        mapFragmentDependency.mLocationProvider = locationProvider;
    }

    /**
     * The non-Huawei list fragment stores this in mLocationService; the Huawei variants use
     * locationService.
     */
    public static void injectLocationService(final PaymentPointListFragment fragment, final LocationService locationService) {
        fragment.mLocationService = locationService;
    }

    public static void injectLocationService(final PaymentPointListFragment_Huawei fragment, final LocationService locationService) {
        fragment.locationService = locationService;
    }

    public static void injectLocationService(final PaymentPointsListMapFragment mapFragmentDependency, final LocationService locationService) {
        mapFragmentDependency.mLocationService = locationService;
    }

    public static void injectLocationService(final PaymentPointsListMapFragment_Huawei fragment, final LocationService locationService) {
        fragment.locationService = locationService;
    }

    /**
     * Only PaymentSurveyFragment receives an ObjectMapper here.
     */
    public static void injectObjectMapper(final PaymentSurveyFragment paymentSurveyFragment, final ObjectMapper objectMapper) {
        paymentSurveyFragment.objectMapper = objectMapper;
    }

    /**
     * The same AppDataStore type again, stored here in PastInvoicesFragment.accountCache.
     */
    public static void injectPastInvoicesDependency(final PastInvoicesFragment pastInvoicesFragment, final AppDataStore accountCache) {
        pastInvoicesFragment.accountCache = accountCache;
    }

    /**
     * On InvoiceDetailFragment the PermissionManager is stored in a field named injectorComponent.
     */
    public static void injectPermissionManager(final InvoiceDetailFragment invoiceDetailFragment, final PermissionManager injectorComponent) {
        invoiceDetailFragment.injectorComponent = injectorComponent;
    }

    public static void injectPermissionManager(final PaymentPointListFragment fragment, final PermissionManager mPermissionManager) {
        fragment.mPermissionManager = mPermissionManager;
    }

    /**
     * On the Huawei list fragment the PermissionManager goes into contextProvider.
     */
    public static void injectPermissionManager(final PaymentPointListFragment_Huawei fragment, final PermissionManager contextProvider) {
        fragment.contextProvider = contextProvider;
    }

    public static void injectPermissionManager(final PaymentPointsListMapFragment mapFragmentDependency, final PermissionManager mPermissionManager) {
        mapFragmentDependency.mPermissionManager = mPermissionManager;
    }

    /**
     * On the Huawei map fragment the PermissionManager goes into appComponent.
     */
    public static void injectPermissionManager(final PaymentPointsListMapFragment_Huawei fragment, final PermissionManager appComponent) {
        fragment.appComponent = appComponent;
    }

    /**
     * Non-Huawei fragments store the PermissionManager in mPermissionManager.
     */
    public static void injectPermissionManager(final PaymentPointsMapFragment fragment, final PermissionManager mPermissionManager) {
        fragment.mPermissionManager = mPermissionManager;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
