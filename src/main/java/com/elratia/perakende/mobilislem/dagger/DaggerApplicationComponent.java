/*
 * Wires the app's networking, storage and service objects into its activities, fragments and one
 * geofence service. A Builder must be given an ApplicationModule before build(), which passes that
 * module to ApplicationComponentImpl. Its constructor creates one provider per dependency: the
 * OkHttp client and Jackson mapper feed a Retrofit provider, Retrofit feeds each API provider, and
 * each API plus the session-manager provider feeds the matching service provider. Each inject
 * method then calls get() on the providers a target needs and hands each result to a static method
 * of that target's injector class. All inject methods on one component read the same provider
 * fields, so the provider objects are shared across every screen that component serves.
 */
package com.elratia.perakende.mobilislem.dagger;

import android.content.Context;

import com.elratia.perakende.mobilislem.activities.BillForMobileTakePhotoActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.MyCustomCrashlytics;
import com.elratia.perakende.mobilislem.activities.UpdateInfoPopupActivity;
import com.elratia.perakende.mobilislem.fragments.AppointmentFinishNAFragment;
import com.elratia.perakende.mobilislem.fragments.AppointmentNAFragment;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.HowItWorksFragment;
import com.elratia.perakende.mobilislem.fragments.LoginPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.OtherDeviceSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.DynamicApplicationFormFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentApprovalNaFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCalculateDepositFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCancelFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDetailsFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentFinishAnonymousFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentFinishFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentJetInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentNoAccountFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPersonalInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentUpdateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentUpdateNAFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileApprovementsFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileSelectTesisat;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareOldBillsFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareWithOther;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionLastBillFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionMonthlyFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.InstantConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.MonthlyConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.ExampleImageActivity;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.NewCustomerInjector;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerApproveFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.ListFreeConsumerInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CalculateSecurityDepositFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSHomeFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSPreviousAddrFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSWorkplaceFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationRequestFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeProcessCompletedFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeSmsConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkCompanyInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountMembershipInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountTCIDFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountTFIDFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.CustomerApprovalUserDetailFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.CustomerApprovalsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardCustomerData;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardInjector;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardInstallationNumber;
import com.elratia.perakende.mobilislem.fragments.onboard.SmsSubscriptionFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionSummaryFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesAnonymousFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesOnOtherLocationFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromListFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageForCustomerAdress;
import com.elratia.perakende.mobilislem.fragments.paybill.EPPSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.InvoiceDetailFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaybillFastPayFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaybillHomeFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaybillVerifyFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.SettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.UserProfileFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingResultFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTabFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipListFragment;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.elratia.perakende.mobilislem.geofence.GeofenceTransitionsIntentService;
import com.elratia.perakende.mobilislem.rest.api.AccountApi;
import com.elratia.perakende.mobilislem.rest.api.AlarmApi;
import com.elratia.perakende.mobilislem.rest.api.AppointmentAPI;
import com.elratia.perakende.mobilislem.rest.api.BillForMobileApi;
import com.elratia.perakende.mobilislem.rest.api.CommonAPI;
import com.elratia.perakende.mobilislem.rest.api.ConsumerAPI;
import com.elratia.perakende.mobilislem.rest.api.CustomerCareCenterAPI;
import com.elratia.perakende.mobilislem.rest.api.CustomerOperationsApi;
import com.elratia.perakende.mobilislem.rest.api.DigitalChannelsAPI;
import com.elratia.perakende.mobilislem.rest.api.DischargeApi;
import com.elratia.perakende.mobilislem.rest.api.EventAPI;
import com.elratia.perakende.mobilislem.rest.api.FreeConsumerApi;
import com.elratia.perakende.mobilislem.rest.api.GpdrApi;
import com.elratia.perakende.mobilislem.rest.api.IOTAPI;
import com.elratia.perakende.mobilislem.rest.api.InvoiceApi;
import com.elratia.perakende.mobilislem.rest.api.LocationApi;
import com.elratia.perakende.mobilislem.rest.api.NotificationAPI;
import com.elratia.perakende.mobilislem.rest.api.OutagesAPI;
import com.elratia.perakende.mobilislem.rest.api.SecurityDepositApi;
import com.elratia.perakende.mobilislem.rest.api.SurveyAPI;
import com.elratia.perakende.mobilislem.rest.api.UpdateInfoAPI;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AlarmService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.elratia.perakende.mobilislem.utils.ContextPreferences;
import com.elratia.perakende.mobilislem.utils.KoonActivity;
import com.elratia.perakende.mobilislem.utils.KoonActivityInjector;
import com.elratia.perakende.mobilislem.utils.PermissionHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Generated component that builds the application's providers and injects them into screens.
 */
public final class DaggerApplicationComponent {
    /**
     * With a private constructor and no other factory, builder() is the only entry point; no
     * instance of the outer class is ever made.
     */
    private DaggerApplicationComponent() {}

    /**
     * Each call returns a fresh Builder, so separate callers never share builder state or the
     * module set on it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the single ApplicationModule the component needs; build() refuses to proceed until
     * applicationModule(...) has stored one.
     */
    public static final class Builder {
        /**
         * Stays null until applicationModule(...) is called, and build() treats null as "not
         * configured".
         */
        private ApplicationModule applicationModule;

        /**
         * Private so Builders come only from DaggerApplicationComponent.builder().
         */
        private Builder() {}

        /**
         * Returns void rather than the Builder, so calls can't be chained; call it as a separate
         * statement before build(). A later call replaces the earlier module, and passing null
         * leaves the builder in the state that makes build() throw.
         */
        public final void applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = applicationModule;
        }

        /**
         * Each call constructs a new ApplicationComponentImpl with its own provider fields, so two
         * components built from one Builder share the module object but none of the providers.
         */
        public final ApplicationComponent build() {
            // Read into a local once so the null check and the constructor argument see the same
            // value.
            ApplicationModule module = applicationModule;
            // Example: builder().build() with no module throws IllegalStateException whose message
            // is the module's canonical class name followed by " must be set".
            if (module == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            // All provider wiring happens inside this constructor call, so any failure while
            // creating providers surfaces here rather than at the first injection.
            return new ApplicationComponentImpl(module);
        }
    }

    /**
     * Holds every provider as an instance field and implements each inject method of
     * ApplicationComponent by pulling values from those fields. Fields are assigned only in the
     * constructor in this class, so by the time any inject method runs every field is set.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {
        /**
         * Read only during construction, by the Retrofit and location-API lines; no inject method
         * takes the client directly.
         */
        private Provider<OkHttpClient> okHttpClientProvider;
        /**
         * Besides feeding Retrofit and the location API, the mapper is injected straight into many
         * screens and into the crashlytics factory.
         */
        private Provider<ObjectMapper> objectMapperProvider;
        /**
         * Read only inside the constructor, as the shared input of every API provider built with
         * c_2.q except the geofence one.
         */
        private Provider<Retrofit> retrofitProvider;
        private Provider<ConsumerAPI> consumerAPIProvider;
        /**
         * Fed into every service provider built in the constructor and into the crashlytics
         * factory, and also injected directly into most screens.
         */
        private Provider<core.SessionManager> sessionManagerProvider;
        private Provider<ConsumerService> consumerServiceProvider;
        private Provider<core.AppCache> appCacheProvider;
        private Provider<AccountApi> accountAPIProvider;
        private Provider<AccountService> accountServiceProvider;
        private Provider<OutagesAPI> outagesAPIProvider;
        private Provider<OutagesService> outagesServiceProvider;
        private Provider<core.ConsumptionDataHolder> consumptionDataHolderProvider;
        /**
         * Despite its name, this field provides PermissionHelper values; inject methods pass them
         * to the PermissionHelper injector methods.
         */
        private Provider<PermissionHelper> providesCJetSchedulerProvider;
        private Provider<CustomerOperationsApi> customerOperationsAPIProvider;
        private Provider<CustomerOperationsService> customerOperationsServiceProvider;
        /**
         * Despite its name, this field provides location.LocationClient values; it is also the
         * input of the GeofenceHelper provider.
         */
        private Provider<location.LocationClient> providesJetSchedulerProvider;
        private Provider<AppointmentAPI> appointmentAPIProvider;
        private Provider<AppointmentService> appointmentServiceProvider;
        private Provider<GpdrApi> gpdrAPIProvider;
        private Provider<GpdrService> gpdrServiceProvider;
        private Provider<org.greenrobot.eventbus.EventBus> providesEventBusProvider;
        /**
         * Supplies the Context handed to screens; in this class it feeds no other provider.
         */
        private Provider<Context> providesContextProvider;
        private Provider<LocationApi> locationAPIProvider;
        private Provider<LocationService> locationServiceProvider;
        private Provider<CustomerCareCenterAPI> customerCareCenterAPIProvider;
        private Provider<CustomerCareCenterService> customerCareCenterServiceProvider;
        private Provider<SurveyAPI> surveyAPIProvider;
        private Provider<SurveyService> surveyServiceProvider;
        private Provider<InvoiceApi> invoiceAPIProvider;
        private Provider<InvoiceService> invoiceServiceProvider;
        private Provider<core.SavingTipsRepository> savingTipsRepositoryProvider;
        private Provider<EventAPI> eventAPIProvider;
        private Provider<EventService> eventServiceProvider;
        /**
         * Provides GeofenceHelper values and is built from the LocationClient provider rather than
         * from Retrofit.
         */
        private Provider<com.elratia.perakende.mobilislem.geofence.GeofenceHelper> providesGeofencingClientProvider;
        /**
         * ContextPreferences is a different type from core.Preferences below; only the outages map
         * screen receives it.
         */
        private Provider<ContextPreferences> providesContextPreferencesProvider;
        /**
         * Supplies core.Preferences to the how-it-works, sign-up and login screens only.
         */
        private Provider<core.Preferences> providesPreferencesProvider;
        private Provider<SecurityDepositApi> securityDepositAPIProvider;
        private Provider<SecurityDepositService> securityDepositServiceProvider;
        private Provider<CommonAPI> commonAPIProvider;
        private Provider<CommonService> providesCommonServiceProvider;
        private Provider<DischargeApi> dischargeAPIProvider;
        private Provider<DischargeService> dischargeServiceProvider;
        private Provider<BillForMobileApi> billForMobileAPIProvider;
        private Provider<BillForMobileService> billForMobileServiceProvider;
        private Provider<core.Analytics> providesAnalyticsProvider;
        private Provider<UpdateInfoAPI> updateInfoAPIProvider;
        private Provider<UpdateInfoService> providesUpdateInfoServiceProvider;
        /**
         * Its factory takes the mapper, session manager and common service providers, so it
         * depends on the common API chain.
         */
        private Provider<MyCustomCrashlytics> myCustomCrashlyticsProvider;
        private Provider<IOTAPI> iOTAPIProvider;
        private Provider<IOTService> iOTServiceProvider;
        private Provider<AlarmApi> alarmAPIProvider;
        private Provider<AlarmService> alarmServiceProvider;
        private Provider<NotificationAPI> notificationAPIProvider;
        private Provider<NotificationService> notificationServiceProvider;
        private Provider<FreeConsumerApi> freeConsumerAPIProvider;
        private Provider<FreeConsumerService> freeConsumerServiceProvider;
        private Provider<DigitalChannelsAPI> digitalChannelsAPIProvider;
        private Provider<DigitalChannelsService> digitalChannelsServiceProvider;

        // Module bindings are selected by the index passed along with the module.
        ApplicationComponentImpl(ApplicationModule module) {
            // In this constructor each provider given as an argument must already be assigned: a
            // field read before its own line is still null and would be passed on as null. Within
            // each of the three factory forms no index repeats: ModuleProvider uses 0 to 12, c_2.q
            // uses 0 to 20 and a_2.m uses 0 to 22.
            okHttpClientProvider = di.ScopedProvider.of(new ModuleProvider(module, 10));
            // Assigned before the Retrofit line because a_2.m receives it together with the client
            // provider.
            objectMapperProvider = di.ScopedProvider.of(new ModuleProvider(module, 9));
            // Every API line built with c_2.q below takes retrofitProvider, so this assignment has
            // to stay above all of them. The same number can mean different bindings in different
            // calls: 22 here belongs to a_2.m only.
            retrofitProvider = android.support.v4.media.a_2.m(module, okHttpClientProvider, objectMapperProvider, 22);
            // Index 6 also appears with ModuleProvider (event bus) and with a_2.m (customer
            // operations service); each number only has meaning together with the call that
            // receives it.
            consumerAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 6);
            // Must come before the next line, the first service provider that reads
            // sessionManagerProvider; every later service line reads it too.
            sessionManagerProvider = di.ScopedProvider.of(new ModuleProvider(module, 8));
            // The consumer service provider combines the consumer API provider with the shared
            // session-manager provider.
            consumerServiceProvider = android.support.v4.media.a_2.m(module, consumerAPIProvider, sessionManagerProvider, 5);
            // Takes only the module; the cache is injected into the consumption home and saving
            // tip list screens.
            appCacheProvider = di.ScopedProvider.of(new ModuleProvider(module, 1));
            accountAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 2);
            // The account service is the most widely injected service in the inject methods below.
            accountServiceProvider = android.support.v4.media.a_2.m(module, accountAPIProvider, sessionManagerProvider, 0);
            outagesAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 17);
            outagesServiceProvider = android.support.v4.media.a_2.m(module, outagesAPIProvider, sessionManagerProvider, 16);
            // Injected only into the consumption home screen.
            consumptionDataHolderProvider = di.ScopedProvider.of(new ModuleProvider(module, 3));
            // The field's type is PermissionHelper; the name is kept as it stands.
            providesCJetSchedulerProvider = di.ScopedProvider.of(new ModuleProvider(module, 5));
            customerOperationsAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 8);
            customerOperationsServiceProvider = android.support.v4.media.a_2.m(module, customerOperationsAPIProvider, sessionManagerProvider, 6);
            // Must precede the GeofenceHelper line, which reads this LocationClient provider.
            providesJetSchedulerProvider = di.ScopedProvider.of(new ModuleProvider(module, 0));
            appointmentAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 3);
            // The appointment service is injected into many screens, including ones outside the
            // appointment flow such as onboarding, bill-for-mobile and payment points.
            appointmentServiceProvider = android.support.v4.media.a_2.m(module, appointmentAPIProvider, sessionManagerProvider, 2);
            gpdrAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 14);
            gpdrServiceProvider = android.support.v4.media.a_2.m(module, gpdrAPIProvider, sessionManagerProvider, 12);
            // The event bus is injected into KoonActivity and into several fragments, but into no
            // other provider.
            providesEventBusProvider = di.ScopedProvider.of(new ModuleProvider(module, 6));
            providesContextProvider = di.ScopedProvider.of(new ModuleProvider(module, 2));
            // Unlike the other API providers, the location API is built with a_2.m straight from
            // the client and mapper providers, not from retrofitProvider; a change to the Retrofit
            // line does not reach it.
            locationAPIProvider = android.support.v4.media.a_2.m(module, okHttpClientProvider, objectMapperProvider, 20);
            // The location service is then built from that API and the session manager, like the
            // other services.
            locationServiceProvider = android.support.v4.media.a_2.m(module, locationAPIProvider, sessionManagerProvider, 21);
            customerCareCenterAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 7);
            // The customer care center service reaches the dynamic form, the care center screen
            // and its non-logged-in variant.
            customerCareCenterServiceProvider = android.support.v4.media.a_2.m(module, customerCareCenterAPIProvider, sessionManagerProvider, 7);
            surveyAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 19);
            surveyServiceProvider = android.support.v4.media.a_2.m(module, surveyAPIProvider, sessionManagerProvider, 18);
            invoiceAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 15);
            invoiceServiceProvider = android.support.v4.media.a_2.m(module, invoiceAPIProvider, sessionManagerProvider, 14);
            // The saving tips repository is shared by the saving-tips screens and the installation
            // selection screen.
            savingTipsRepositoryProvider = di.ScopedProvider.of(new ModuleProvider(module, 11));
            eventAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 11);
            // The event service goes to installation selection, settings, both identify-event
            // screens and the geofence transitions service.
            eventServiceProvider = android.support.v4.media.a_2.m(module, eventAPIProvider, sessionManagerProvider, 10);
            // The only c_2.q call whose input is not retrofitProvider: the GeofenceHelper provider
            // is derived from the LocationClient provider assigned earlier.
            providesGeofencingClientProvider = android.support.v4.media.c_2.q(module, providesJetSchedulerProvider, 13);
            // ContextPreferences binding from the module alone.
            providesContextPreferencesProvider = di.ScopedProvider.of(new ModuleProvider(module, 4));
            // core.Preferences binding from the module alone, separate from the ContextPreferences
            // line above.
            providesPreferencesProvider = di.ScopedProvider.of(new ModuleProvider(module, 7));
            securityDepositAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 18);
            securityDepositServiceProvider = android.support.v4.media.a_2.m(module, securityDepositAPIProvider, sessionManagerProvider, 17);
            commonAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 5);
            // Must stay above the crashlytics line, which reads providesCommonServiceProvider.
            providesCommonServiceProvider = android.support.v4.media.a_2.m(module, commonAPIProvider, sessionManagerProvider, 4);
            dischargeAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 10);
            dischargeServiceProvider = android.support.v4.media.a_2.m(module, dischargeAPIProvider, sessionManagerProvider, 9);
            billForMobileAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 4);
            billForMobileServiceProvider = android.support.v4.media.a_2.m(module, billForMobileAPIProvider, sessionManagerProvider, 3);
            // Analytics reaches only the change-tariff and profile screens.
            providesAnalyticsProvider = di.ScopedProvider.of(new ModuleProvider(module, 12));
            updateInfoAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 20);
            // The update-info service goes to MainActivity and UpdateInfoPopupActivity.
            providesUpdateInfoServiceProvider = android.support.v4.media.a_2.m(module, updateInfoAPIProvider, sessionManagerProvider, 19);
            // Built through MyCustomCrashlyticsFactory rather than the indexed helpers; its three
            // provider arguments are all assigned above, so moving this line earlier would pass
            // null ones.
            myCustomCrashlyticsProvider = di.ScopedProvider.of(new MyCustomCrashlyticsFactory(module, objectMapperProvider, sessionManagerProvider, providesCommonServiceProvider));
            iOTAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 1);
            // The IOT service feeds the anket screens, the consumption dashboard, consumption
            // detail and the user profile.
            iOTServiceProvider = android.support.v4.media.a_2.m(module, iOTAPIProvider, sessionManagerProvider, 13);
            alarmAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 0);
            // The alarm service is injected only into the monthly consumption dashboard screen.
            alarmServiceProvider = android.support.v4.media.a_2.m(module, alarmAPIProvider, sessionManagerProvider, 1);
            notificationAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 16);
            // The notification service is injected only into the notification settings screen.
            notificationServiceProvider = android.support.v4.media.a_2.m(module, notificationAPIProvider, sessionManagerProvider, 15);
            freeConsumerAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 12);
            // The free consumer service goes to the three free-consumer screens.
            freeConsumerServiceProvider = android.support.v4.media.a_2.m(module, freeConsumerAPIProvider, sessionManagerProvider, 11);
            digitalChannelsAPIProvider = android.support.v4.media.c_2.q(module, retrofitProvider, 9);
            // Last assignment; the digital channels service reaches the new and old customer data
            // screens.
            digitalChannelsServiceProvider = android.support.v4.media.a_2.m(module, digitalChannelsAPIProvider, sessionManagerProvider, 8);
        }

        /**
         * The cancel screen receives only the appointment service, whose provider chains the
         * appointment API over Retrofit with the session manager.
         */
        @Override
        public final void injectAppointmentCancelFragment(AppointmentCancelFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectCancelAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * Gives the free consumer request list its service and the shared Context; the service
         * provider is built from the free consumer API plus the session manager.
         */
        @Override
        public final void injectFreeConsumerRequestListFragment(FreeConsumerRequestListFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectRequestListFreeConsumerService(fragment, freeConsumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectRequestListContext(fragment, providesContextProvider.get());
        }

        /**
         * The new-customer data screen gets only the digital channels service, the last provider
         * assigned in the constructor.
         */
        @Override
        public final void injectDCNewCustomerDataFragment(DCNewCustomerDataFragment fragment) {
            NewCustomerInjector.injectDigitalChannelsService(fragment, digitalChannelsServiceProvider.get());
        }

        /**
         * The care center home screen receives the security deposit service and, separately, the
         * same session-manager provider that also feeds that service's construction.
         */
        @Override
        public final void injectCustomerCareCenterHomeFragment(com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterHomeFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectHomeSecurityDepositService(fragment, securityDepositServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectHomeSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The notification settings screen is the only target of the notification service; it also
         * receives the session manager.
         */
        @Override
        public final void injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectNotificationSettingsNotificationService(fragment, notificationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectNotificationSettingsSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * Same pair as the request list screen, free consumer service and Context, routed through
         * the installations injector methods.
         */
        @Override
        public final void injectListFreeConsumerInstallationsFragment(ListFreeConsumerInstallationsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectInstallationsFreeConsumerService(fragment, freeConsumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectInstallationsContext(fragment, providesContextProvider.get());
        }

        /**
         * The initial saving-tips screen gets the session manager and the saving tips repository,
         * which is built from the module with no dependencies.
         */
        @Override
        public final void injectSavingInitialFragment(SavingInitialFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectInitialSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectInitialSavingTipsRepository(fragment, savingTipsRepositoryProvider.get());
        }

        /**
         * Only Context is injected here; this screen receives no service or session value.
         */
        @Override
        public final void injectEPPSelectionFragment(EPPSelectionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppSelectionContext(fragment, providesContextProvider.get());
        }

        /**
         * The anket view screen receives the IOT service and the session manager.
         */
        @Override
        public final void injectAnketViewFragment(AnketViewFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewInjector.injectIotService(fragment, iOTServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewInjector.injectSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The SMS subscription onboarding screen receives the appointment service and the session
         * manager through OnboardInjector.
         */
        @Override
        public final void injectSmsSubscriptionFragment(SmsSubscriptionFragment fragment) {
            OnboardInjector.injectSmsSubscriptionAppointmentService(fragment, appointmentServiceProvider.get());
            OnboardInjector.injectSmsSubscriptionSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The TC ID screen receives only the account service.
         */
        @Override
        public final void injectMyAccountTCIDFragment(MyAccountTCIDFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectTcidAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The outages list screen receives Context and the outages service, whose provider is
         * built from the outages API and session manager.
         */
        @Override
        public final void injectOutagesSelectionFromListFragment(OutagesSelectionFromListFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectFromListContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectFromListOutagesService(fragment, outagesServiceProvider.get());
        }

        /**
         * Three values for the subscription process screen, pulled in statement order: Context,
         * session manager, then appointment service.
         */
        @Override
        public final void injectSubscriptionProcessFragment(SubscriptionProcessFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSubscriptionProcessContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSubscriptionProcessSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSubscriptionProcessAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The jet info screen receives only the appointment service.
         */
        @Override
        public final void injectAppointmentJetInfoFragment(AppointmentJetInfoFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectJetInfoAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The appointment details screen receives only the appointment service.
         */
        @Override
        public final void injectAppointmentDetailsFragment(AppointmentDetailsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectDetailsAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The anket edit screen receives only the IOT service.
         */
        @Override
        public final void injectAnketEditFragment(AnketEditFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditInjector.injectEditIotService(fragment, iOTServiceProvider.get());
        }

        /**
         * The paybill home screen receives only the invoice service.
         */
        @Override
        public final void injectPaybillHomeFragment(PaybillHomeFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHomeInvoiceService(fragment, invoiceServiceProvider.get());
        }

        /**
         * This screen gets core.Preferences, not ContextPreferences; the two providers are
         * separate bindings.
         */
        @Override
        public final void injectHowItWorksFragment(HowItWorksFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectHowItWorksPreferences(fragment, providesPreferencesProvider.get());
        }

        /**
         * The consumption home screen takes the broadest set among fragments, seven values, and is
         * the only target of the consumption data holder. If any get() call throws, the exception
         * leaves this method and earlier injector calls remain applied.
         */
        @Override
        public final void injectConsumptionHomeFragment(com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionHomeFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeConsumerService(fragment, consumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeAppCache(fragment, appCacheProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeOutagesService(fragment, outagesServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectHomeConsumptionDataHolder(fragment, consumptionDataHolderProvider.get());
        }

        /**
         * The appointment approval screen receives only the appointment service.
         */
        @Override
        public final void injectAppointmentApprovalFragment(AppointmentApprovalFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectApprovalAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The discharge SMS confirmation screen receives the session manager and the discharge
         * service.
         */
        @Override
        public final void injectDischargeSmsConfirmationFragment(DischargeSmsConfirmationFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectSmsConfirmationSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectSmsConfirmationDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * Fast pay receives five values, including the discharge service alongside the invoice
         * service, plus the mapper, Context and session manager.
         */
        @Override
        public final void injectPaybillFastPayFragment(PaybillFastPayFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectFastPayInvoiceService(fragment, invoiceServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectFastPayObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectFastPayContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectFastPaySessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectFastPayDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * Comparing old bills uses only the consumer service.
         */
        @Override
        public final void injectConsumptionCompareOldBillsFragment(ConsumptionCompareOldBillsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectCompareOldBillsConsumerService(fragment, consumerServiceProvider.get());
        }

        /**
         * The my-account screen receives Context, account service, session manager and appointment
         * service.
         */
        @Override
        public final void injectMyAccountFragment(MyAccountFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMyAccountContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMyAccountAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMyAccountSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMyAccountAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The edit CID screen receives only the session manager.
         */
        @Override
        public final void injectMyAccountEditCIDFragment(com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountEditCIDFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectEditCidSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The TF ID screen receives Context and the account service.
         */
        @Override
        public final void injectMyAccountTFIDFragment(MyAccountTFIDFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectTfidContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectTfidAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * KoonActivity gets only the event bus, through KoonActivityInjector, the one injector
         * class in the utils package used here.
         */
        @Override
        public final void injectKoonActivity(KoonActivity activity) {
            KoonActivityInjector.injectEventBus(activity, providesEventBusProvider.get());
        }

        /**
         * The saving tip list takes six values; besides the saving tips repository and app cache
         * it receives both the consumer and invoice services.
         */
        @Override
        public final void injectSavingTipListFragment(SavingTipListFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListSavingTipsRepository(fragment, savingTipsRepositoryProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListAppCache(fragment, appCacheProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListConsumerService(fragment, consumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTipListInvoiceService(fragment, invoiceServiceProvider.get());
        }

        /**
         * Change tariff is one of the two analytics targets, together with the session manager and
         * mapper.
         */
        @Override
        public final void injectChangeTariffFragment(ChangeTariffFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectChangeTariffSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectChangeTariffObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectChangeTariffAnalytics(fragment, providesAnalyticsProvider.get());
        }

        /**
         * The map-based outage selection receives a PermissionHelper from the oddly named field
         * and is the only screen given ContextPreferences.
         */
        @Override
        public final void injectOutagesSelectionFromMapFragment(OutagesSelectionFromMapFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectFromMapPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectFromMapContextPreferences(fragment, providesContextPreferencesProvider.get());
        }

        /**
         * The KVKK company info screen receives the GPDR service, the session manager and the
         * account service.
         */
        @Override
        public final void injectCollectDataKvkkCompanyInfoFragment(CollectDataKvkkCompanyInfoFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectKvkkGpdrService(fragment, gpdrServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectKvkkSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectKvkkAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * ActivityInjector.injectLocationClient is the same call used for MainActivity,
         * ExampleImageActivity and BillForMobileTakePhotoActivity; the popup additionally gets the
         * update-info service and session manager.
         */
        @Override
        public final void injectUpdateInfoPopupActivity(UpdateInfoPopupActivity activity) {
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectLocationClient(activity, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectPopupUpdateInfoService(activity, providesUpdateInfoServiceProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectPopupSessionManager(activity, sessionManagerProvider.get());
        }

        /**
         * Instant consumption is one of two targets for the crashlytics object, whose factory
         * itself depends on the common service chain; it also receives the event bus, mapper, IOT
         * service and session manager.
         */
        @Override
        public final void injectInstantConsumptionFragment(InstantConsumptionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectInstantEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectInstantObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectInstantIotService(fragment, iOTServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectInstantSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectInstantCrashlytics(fragment, myCustomCrashlyticsProvider.get());
        }

        /**
         * The old customer summary receives the discharge service, not the digital channels
         * service used by the old customer data screen.
         */
        @Override
        public final void injectDCOldCustomerSumaryFragment(DCOldCustomerSumaryFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.OldCustomerInjector.injectSummaryDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * The monthly dashboard is the only alarm service target, alongside the event bus, IOT
         * service, session manager and mapper.
         */
        @Override
        public final void injectMonthlyConsumptionFragment(MonthlyConsumptionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectMonthlyEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectMonthlyIotService(fragment, iOTServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectMonthlyAlarmService(fragment, alarmServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectMonthlySessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectMonthlyObjectMapper(fragment, objectMapperProvider.get());
        }

        /**
         * The paper invoice NA screen receives only the account service.
         */
        @Override
        public final void injectPaperInvoiceNaFragment(com.elratia.perakende.mobilislem.fragments.myaccount.PaperInvoiceNaFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectPaperInvoiceNaAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The discharge completed screen receives the session manager and the discharge service.
         */
        @Override
        public final void injectDischargeProcessCompletedFragment(DischargeProcessCompletedFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectProcessCompletedSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectProcessCompletedDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * Installation selection receives seven values, including the GeofenceHelper derived from
         * the LocationClient provider and the saving tips repository.
         */
        @Override
        public final void injectInstallationSelectionFragment(InstallationSelectionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectEventService(fragment, eventServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectGeofenceHelper(fragment, providesGeofencingClientProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectAppointmentService(fragment, appointmentServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionInjector.injectSavingTipsRepository(fragment, savingTipsRepositoryProvider.get());
        }

        /**
         * The appointment finish screen receives only the event bus.
         */
        @Override
        public final void injectAppointmentFinishFragment(AppointmentFinishFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectFinishEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The select-tesisat screen receives the bill-for-mobile service, the account service and
         * Context.
         */
        @Override
        public final void injectBillForMobileSelectTesisat(BillForMobileSelectTesisat tesisat) {
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectSelectTesisatBillForMobileService(tesisat, billForMobileServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectSelectTesisatAccountService(tesisat, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectSelectTesisatContext(tesisat, providesContextProvider.get());
        }

        /**
         * The monthly consumption screen receives only the session manager.
         */
        @Override
        public final void injectConsumptionMonthlyFragment(ConsumptionMonthlyFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectMonthlySessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The non-logged-in installations screen for paybill uses the customer operations service,
         * as do the other non-logged-in and anonymous screens.
         */
        @Override
        public final void injectPaybillNonLoggedInInstallationsFragment(com.elratia.perakende.mobilislem.fragments.paybill.PaybillNonLoggedInInstallationsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectNonLoggedInInstallationsCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * The approvements screen receives the appointment service rather than the bill-for-mobile
         * service.
         */
        @Override
        public final void injectBillForMobileApprovementsFragment(BillForMobileApprovementsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectApprovementsAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The non-logged-in applications screen receives only the customer operations service.
         */
        @Override
        public final void injectApplicationsNonLoggedInFragment(ApplicationsNonLoggedInFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectNonLoggedInCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * The appointment update screen receives only the appointment service.
         */
        @Override
        public final void injectAppointmentUpdateFragment(AppointmentUpdateFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectUpdateAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The non-logged-in outages screen receives only the customer operations service.
         */
        @Override
        public final void injectOutagesNonLoggedInFragment(com.elratia.perakende.mobilislem.fragments.outages.OutagesNonLoggedInFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectNonLoggedInCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * The customer approvals screen receives Context, session manager and appointment service
         * through OnboardInjector.
         */
        @Override
        public final void injectCustomerApprovalsFragment(CustomerApprovalsFragment fragment) {
            OnboardInjector.injectApprovalsContext(fragment, providesContextProvider.get());
            OnboardInjector.injectApprovalsSessionManager(fragment, sessionManagerProvider.get());
            OnboardInjector.injectApprovalsAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * MainActivity receives the widest set, nine values. The common service reaches it twice:
         * directly, and inside the crashlytics object whose factory took the common service
         * provider.
         */
        @Override
        public final void injectMainActivity(MainActivity activity) {
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectLocationClient(activity, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectGeofenceHelper(activity, providesGeofencingClientProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectAccountService(activity, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectMainSessionManager(activity, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectCommonService(activity, providesCommonServiceProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectMainUpdateInfoService(activity, providesUpdateInfoServiceProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectObjectMapper(activity, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectCrashlytics(activity, myCustomCrashlyticsProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectAppointmentService(activity, appointmentServiceProvider.get());
        }

        /**
         * The old customer data screen receives the digital channels service.
         */
        @Override
        public final void injectDCOldCustomerDataFragment(DCOldCustomerDataFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.OldCustomerInjector.injectDataDigitalChannelsService(fragment, digitalChannelsServiceProvider.get());
        }

        /**
         * The bill-for-mobile screen receives Context, the bill-for-mobile service and the
         * appointment service.
         */
        @Override
        public final void injectBillForMobileFragment(BillForMobileFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectBillForMobileContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectBillForMobileService(fragment, billForMobileServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectBillForMobileAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The personal info screen receives the session manager, account service and appointment
         * service.
         */
        @Override
        public final void injectAppointmentPersonalInfoFragment(AppointmentPersonalInfoFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPersonalInfoSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPersonalInfoAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPersonalInfoAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The survey form receives the survey service and session manager; the survey service also
         * reaches the compare-with-other screen.
         */
        @Override
        public final void injectSurveyFormFragment(SurveyFormFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.survey.SurveyInjector.injectSurveyService(fragment, surveyServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.survey.SurveyInjector.injectSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The one Service target in this component; it gets only the event service, which the
         * settings and identify-event screens also receive.
         */
        @Override
        public final void injectGeofenceTransitionsIntentService(GeofenceTransitionsIntentService service) {
            com.elratia.perakende.mobilislem.geofence.GeofenceInjector.injectEventService(service, eventServiceProvider.get());
        }

        /**
         * Outage selection receives only the outages service.
         */
        @Override
        public final void injectOutagesSelectionFragment(OutagesSelectionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectSelectionOutagesService(fragment, outagesServiceProvider.get());
        }

        /**
         * The installation picker on the consumption dashboard receives only the event bus and
         * session manager.
         */
        @Override
        public final void injectSelectInstallationControllerFragment(SelectInstallationControllerFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectSelectInstallationEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionDashboardInjector.injectSelectInstallationSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The digital channels SMS step uses the discharge service rather than the digital
         * channels service.
         */
        @Override
        public final void injectDCSMSConfirmationFragment(DCSMSConfirmationFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DigitalChannelsCommonInjector.injectDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * The example image activity receives only the LocationClient, through the same
         * ActivityInjector method as the other activities.
         */
        @Override
        public final void injectExampleImageActivity(ExampleImageActivity activity) {
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectLocationClient(activity, providesJetSchedulerProvider.get());
        }

        /**
         * The payment point list receives a PermissionHelper, the location service built from the
         * separately wired location API, the LocationClient and the appointment service.
         */
        @Override
        public final void injectPaymentPointListFragment(PaymentPointListFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointListPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointListLocationService(fragment, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointListLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointListAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The previous address screen receives Context and the session manager.
         */
        @Override
        public final void injectDLSPreviousAddrFragment(DLSPreviousAddrFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectPreviousAddrContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectPreviousAddrSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The free consumer approve screen receives the appointment service and the free consumer
         * service.
         */
        @Override
        public final void injectFreeConsumerApproveFragment(FreeConsumerApproveFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectApproveAppointmentService(fragment, appointmentServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerInjector.injectApproveFreeConsumerService(fragment, freeConsumerServiceProvider.get());
        }

        /**
         * The no-account appointment screen receives the customer operations service and the
         * LocationClient, but no session manager.
         */
        @Override
        public final void injectAppointmentNoAccountFragment(AppointmentNoAccountFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectNoAccountCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectNoAccountLocationClient(fragment, providesJetSchedulerProvider.get());
        }

        /**
         * The discharge installations screen receives only the discharge service.
         */
        @Override
        public final void injectDischargeInstallationsFragment(DischargeInstallationsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectInstallationsDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * The other-location outages screen receives only the customer operations service.
         */
        @Override
        public final void injectOutagesOnOtherLocationFragment(OutagesOnOtherLocationFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectOtherLocationCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * The membership info screen receives Context and the account service.
         */
        @Override
        public final void injectMyAccountMembershipInfoFragment(MyAccountMembershipInfoFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMembershipInfoContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectMembershipInfoAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * Settings receives the GeofenceHelper and the event service, the same two objects
         * installation selection gets.
         */
        @Override
        public final void injectSettingsFragment(SettingsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectSettingsGeofenceHelper(fragment, providesGeofencingClientProvider.get());
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectSettingsEventService(fragment, eventServiceProvider.get());
        }

        /**
         * Consumption detail receives the event bus, the session manager, the consumer service,
         * the mapper and a data source. The data source is created with new on every injection,
         * wrapping the IOT service value fetched at that moment, so it is not shared between
         * screens. The session manager is handed over through both injectDetailSessionManager and
         * injectSessionManager.
         */
        @Override
        public final void injectConsumptionDetailFragment(ConsumptionDetailFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectDetailSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectConsumerService(fragment, consumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectDataSource(fragment,
                    new com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailDataSource(iOTServiceProvider.get()));
            com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailInjector.injectSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The saving tab screen receives the saving tips repository and the mapper.
         */
        @Override
        public final void injectSavingTabFragment(SavingTabFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTabSavingTipsRepository(fragment, savingTipsRepositoryProvider.get());
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectTabObjectMapper(fragment, objectMapperProvider.get());
        }

        /**
         * This screen receives only Context, through FaqInjector.
         */
        @Override
        public final void injectAsmbSelectProjectFragment(com.elratia.perakende.mobilislem.fragments.faq.AsmbSelectProjectFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.faq.FaqInjector.injectContext(fragment, providesContextProvider.get());
        }

        /**
         * The main menu receives Context, the session manager, and the bill-for-mobile, discharge
         * and account services.
         */
        @Override
        public final void injectMainMenuFragment(MainMenuFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectMainMenuContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectMainMenuSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectMainMenuBillForMobileService(fragment, billForMobileServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectMainMenuDischargeService(fragment, dischargeServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectMainMenuAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The discharge application request screen receives the session manager and the discharge
         * service.
         */
        @Override
        public final void injectDischargeApplicationRequestFragment(DischargeApplicationRequestFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectApplicationRequestSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectApplicationRequestDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * The profile screen is the second analytics target, together with the mapper.
         */
        @Override
        public final void injectMyAccountProfileFragment(com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountProfileFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectProfileAnalytics(fragment, providesAnalyticsProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectProfileObjectMapper(fragment, objectMapperProvider.get());
        }

        /**
         * The last bill screen receives the mapper and the session manager.
         */
        @Override
        public final void injectConsumptionLastBillFragment(ConsumptionLastBillFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectLastBillObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectLastBillSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The thank-you screen receives the session manager and the account service.
         */
        @Override
        public final void injectDLSThankYouFragment(com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSThankYouFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectThankYouSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectThankYouAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The dynamic form receives the mapper, customer care center service, account service,
         * session manager and LocationClient.
         */
        @Override
        public final void injectDynamicApplicationFormFragment(DynamicApplicationFormFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectFormObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectFormCustomerCareCenterService(fragment, customerCareCenterServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectFormAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectFormSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectFormLocationClient(fragment, providesJetSchedulerProvider.get());
        }

        /**
         * The saving result screen receives only the saving tips repository.
         */
        @Override
        public final void injectSavingResultFragment(SavingResultFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipsInjector.injectResultSavingTipsRepository(fragment, savingTipsRepositoryProvider.get());
        }

        /**
         * providesContextProvider.get() is called twice, once for the app-context injector method
         * and once for the context method; both values come from the same provider.
         */
        @Override
        public final void injectFragmentOtherMenu(Fragment_other_menu fragment_other_menu) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherMenuSessionManager(fragment_other_menu, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherMenuAppContext(fragment_other_menu, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherMenuContext(fragment_other_menu, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherMenuDischargeService(fragment_other_menu, dischargeServiceProvider.get());
        }

        /**
         * The DLS home screen receives Context and the session manager.
         */
        @Override
        public final void injectDLSHomeFragment(DLSHomeFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectHomeContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectHomeSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The finish NA screen is wired through FragmentInjector, not AppointmentInjector, with
         * the session manager and Context.
         */
        @Override
        public final void injectAppointmentFinishNAFragment(AppointmentFinishNAFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectFinishNaSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectFinishNaContext(fragment, providesContextProvider.get());
        }

        /**
         * Billing preference receives a PermissionHelper, the customer operations service and
         * Context.
         */
        @Override
        public final void injectBillingPreferenceFragment(com.elratia.perakende.mobilislem.fragments.paybill.BillingPreferenceFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectBillingPreferencePermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectBillingPreferenceCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectBillingPreferenceContext(fragment, providesContextProvider.get());
        }

        /**
         * The change CID screen receives the account service and Context.
         */
        @Override
        public final void injectMyAccountChangeCIDFragment(com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountChangeCIDFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectChangeCidAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectChangeCidContext(fragment, providesContextProvider.get());
        }

        /**
         * The GPDR dialog receives only the GPDR service.
         */
        @Override
        public final void injectGpdrDialogFragment(GpdrDialogFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectDialogGpdrService(fragment, gpdrServiceProvider.get());
        }

        /**
         * The explanation-of-preferences screen receives Context, the session manager and the
         * account service.
         */
        @Override
        public final void injectExplanationOfPreferencesFragment(ExplanationOfPreferencesFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectExplanationContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectExplanationSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectExplanationAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The user profile receives the session manager, the IOT service and the event bus.
         */
        @Override
        public final void injectUserProfileFragment(UserProfileFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectUserProfileSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectUserProfileIotService(fragment, iOTServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.profile.ProfileInjector.injectUserProfileEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The user detail screen receives Context and the appointment service, but no session
         * manager.
         */
        @Override
        public final void injectCustomerApprovalUserDetailFragment(CustomerApprovalUserDetailFragment fragment) {
            OnboardInjector.injectUserDetailContext(fragment, providesContextProvider.get());
            OnboardInjector.injectUserDetailAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The subscription summary screen receives Context, the session manager and the discharge
         * service.
         */
        @Override
        public final void injectSubscriptionSummaryFragment(SubscriptionSummaryFragment fragment) {
            OnboardInjector.injectSummaryContext(fragment, providesContextProvider.get());
            OnboardInjector.injectSummarySessionManager(fragment, sessionManagerProvider.get());
            OnboardInjector.injectSummaryDischargeService(fragment, dischargeServiceProvider.get());
        }

        /**
         * Sign-up receives five values, and is one of three targets of core.Preferences along with
         * how-it-works and login.
         */
        @Override
        public final void injectSignUpFragment(com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.signUp.SignUpInjector.injectAppointmentService(fragment, appointmentServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.signUp.SignUpInjector.injectPreferences(fragment, providesPreferencesProvider.get());
            com.elratia.perakende.mobilislem.fragments.signUp.SignUpInjector.injectSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.signUp.SignUpInjector.injectContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.signUp.SignUpInjector.injectAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The compare-with-other screen receives the consumer service, the session manager and the
         * survey service.
         */
        @Override
        public final void injectConsumptionCompareWithOther(ConsumptionCompareWithOther other) {
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectCompareWithOtherConsumerService(other, consumerServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectCompareWithOtherSessionManager(other, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionInjector.injectCompareWithOtherSurveyService(other, surveyServiceProvider.get());
        }

        /**
         * The workplace screen receives the same pair as the DLS home screen, Context and session
         * manager.
         */
        @Override
        public final void injectDLSWorkplaceFragment(DLSWorkplaceFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectWorkplaceContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectWorkplaceSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The anket wizard receives only the IOT service, through AnketEditInjector.
         */
        @Override
        public final void injectAnketWizardFragment(AnketWizardFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditInjector.injectWizardIotService(fragment, iOTServiceProvider.get());
        }

        /**
         * The old bills NA screen receives only the session manager.
         */
        @Override
        public final void injectOldBillsNaFragment(com.elratia.perakende.mobilislem.fragments.myaccount.OldBillsNaFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectOldBillsNaSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * Past invoices receives the invoice service, account service and session manager.
         */
        @Override
        public final void injectPastInvoicesFragment(PastInvoicesFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPastInvoicesInvoiceService(fragment, invoiceServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPastInvoicesAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPastInvoicesSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The non-logged-in applications installations screen receives only the session manager.
         */
        @Override
        public final void injectApplicationsNonLoggedInInstallationsFragment(com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInInstallationsFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.applications.ApplicationsInjector.injectInstallationsSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The customer care center screen receives Context, a PermissionHelper, the event bus and
         * the customer care center service.
         */
        @Override
        public final void injectCustomerCareCenterFragment(CustomerCareCenterFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectCenterContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectCenterPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectCenterEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectCenterCustomerCareCenterService(fragment, customerCareCenterServiceProvider.get());
        }

        /**
         * The appointment NA screen receives the session manager, Context and the account service.
         */
        @Override
        public final void injectAppointmentNAFragment(AppointmentNAFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectAppointmentNaSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectAppointmentNaContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectAppointmentNaAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The SMS confirmation screen receives the account service, Context and the session
         * manager.
         */
        @Override
        public final void injectSMSConfirmationFragment(SMSConfirmationFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSmsConfirmationAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSmsConfirmationContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectSmsConfirmationSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The combo box receives only the event bus.
         */
        @Override
        public final void injectComboBoxFragment(com.elratia.perakende.mobilislem.fragments.ComboBoxFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectComboBoxEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The appointment success screen receives only the GPDR service.
         */
        @Override
        public final void injectAppointmentSuccessFragment(AppointmentSuccessFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectSuccessGpdrService(fragment, gpdrServiceProvider.get());
        }

        /**
         * The DLS common screen receives only the event bus.
         */
        @Override
        public final void injectDLSCommonFragment(com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSCommonFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectCommonEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The paper invoice screen receives only the account service.
         */
        @Override
        public final void injectPaperInvoiceFragment(com.elratia.perakende.mobilislem.fragments.myaccount.PaperInvoiceFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectPaperInvoiceAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The onboarding customer data screen receives Context, appointment service, session
         * manager and account service.
         */
        @Override
        public final void injectOnboardCustomerData(OnboardCustomerData data) {
            OnboardInjector.injectCustomerDataContext(data, providesContextProvider.get());
            OnboardInjector.injectCustomerDataAppointmentService(data, appointmentServiceProvider.get());
            OnboardInjector.injectCustomerDataSessionManager(data, sessionManagerProvider.get());
            OnboardInjector.injectCustomerDataAccountService(data, accountServiceProvider.get());
        }

        /**
         * Invoice detail receives the LocationClient, the invoice service and Context.
         */
        @Override
        public final void injectInvoiceDetailFragment(InvoiceDetailFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectInvoiceDetailLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectInvoiceDetailInvoiceService(fragment, invoiceServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectInvoiceDetailContext(fragment, providesContextProvider.get());
        }

        /**
         * The take-photo activity receives the LocationClient and the bill-for-mobile service.
         */
        @Override
        public final void injectBillForMobileTakePhotoActivity(BillForMobileTakePhotoActivity activity) {
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectLocationClient(activity, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.activities.ActivityInjector.injectBillForMobileService(activity, billForMobileServiceProvider.get());
        }

        /**
         * The anonymous outages screen receives only the customer operations service.
         */
        @Override
        public final void injectOutagesAnonymousFragment(OutagesAnonymousFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectAnonymousCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * Matches the regular payment points map except that no PermissionHelper is injected; it
         * receives only the location service, LocationClient and appointment service.
         */
        @Override
        public final void injectPaymentPointsListMapFragmentHuawei(PaymentPointsListMapFragment_Huawei huawei) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointsMapLocationService(huawei, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointsMapLocationClient(huawei, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointsMapAppointmentService(huawei, appointmentServiceProvider.get());
        }

        /**
         * The report-outage screen receives only the customer operations service.
         */
        @Override
        public final void injectReportOutageForCustomerAdress(ReportOutageForCustomerAdress adress) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectReportCustomerOperationsService(adress, customerOperationsServiceProvider.get());
        }

        /**
         * The deposit calculation here receives the appointment service, not the security deposit
         * service used by the move-in deposit screen.
         */
        @Override
        public final void injectAppointmentCalculateDepositFragment(AppointmentCalculateDepositFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectCalculateDepositAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The appointment create screen receives the session manager, the account service and the
         * appointment service.
         */
        @Override
        public final void injectAppointmentCreateFragment(AppointmentCreateFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectCreateSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectCreateAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectCreateAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * EPP payment receives five values: Context, event bus, PermissionHelper, the customer
         * operations service and the LocationClient.
         */
        @Override
        public final void injectEPPPaymentFragment(com.elratia.perakende.mobilislem.fragments.paybill.EPPPaymentFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppPaymentContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppPaymentEventBus(fragment, providesEventBusProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppPaymentPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppPaymentCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectEppPaymentLocationClient(fragment, providesJetSchedulerProvider.get());
        }

        /**
         * The anonymous finish screen receives a PermissionHelper, the customer operations service
         * and the LocationClient, but no session manager.
         */
        @Override
        public final void injectAppointmentFinishAnonymousFragment(AppointmentFinishAnonymousFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectFinishAnonymousPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectFinishAnonymousCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectFinishAnonymousLocationClient(fragment, providesJetSchedulerProvider.get());
        }

        /**
         * The other-device SMS screen receives the account service and Context, but not the
         * session manager.
         */
        @Override
        public final void injectOtherDeviceSMSConfirmationFragment(OtherDeviceSMSConfirmationFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherDeviceSmsAccountService(fragment, accountServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectOtherDeviceSmsContext(fragment, providesContextProvider.get());
        }

        /**
         * The paybill verify screen receives the session manager and the customer operations
         * service.
         */
        @Override
        public final void injectPaybillVerifyFragment(PaybillVerifyFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectVerifySessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectVerifyCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * As with the Huawei map screen, the Huawei list variant receives no PermissionHelper,
         * unlike the regular payment point list.
         */
        @Override
        public final void injectPaymentPointListFragmentHuawei(PaymentPointListFragment_Huawei huawei) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointListLocationService(huawei, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointListLocationClient(huawei, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectHuaweiPointListAppointmentService(huawei, appointmentServiceProvider.get());
        }

        /**
         * The contact info screen receives the mapper, Context, the session manager and the
         * account service.
         */
        @Override
        public final void injectContactInfoFragment(com.elratia.perakende.mobilislem.fragments.myaccount.ContactInfoFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectContactInfoObjectMapper(fragment, objectMapperProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectContactInfoContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectContactInfoSessionManager(fragment, sessionManagerProvider.get());
            com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountInjector.injectContactInfoAccountService(fragment, accountServiceProvider.get());
        }

        /**
         * The regular payment points map receives a PermissionHelper, the location service, the
         * LocationClient and the appointment service.
         */
        @Override
        public final void injectPaymentPointsListMapFragment(PaymentPointsListMapFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointsMapPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointsMapLocationService(fragment, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointsMapLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectPointsMapAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * Together with the care center home screen, this is one of the two targets of the
         * security deposit service; it also receives the session manager.
         */
        @Override
        public final void injectCalculateSecurityDepositFragment(CalculateSecurityDepositFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectSecurityDepositService(fragment, securityDepositServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.moveinmoveout.MoveInMoveOutInjector.injectSecurityDepositSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The identify-distance screen receives only the event service.
         */
        @Override
        public final void injectIdentifyDistanceFragment(IdentifyDistanceFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventInjector.injectDistanceEventService(fragment, eventServiceProvider.get());
        }

        /**
         * The approval NA screen receives only the event bus.
         */
        @Override
        public final void injectAppointmentApprovalNaFragment(AppointmentApprovalNaFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectApprovalNaEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The non-logged-in care center receives a PermissionHelper, the LocationClient, the
         * customer care center service and Context.
         */
        @Override
        public final void injectCustomerCareCenterNonLoggedInFragment(com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterNonLoggedInFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectNonLoggedInPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectNonLoggedInLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectNonLoggedInCustomerCareCenterService(fragment, customerCareCenterServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectNonLoggedInContext(fragment, providesContextProvider.get());
        }

        /**
         * The bill-for-mobile request list receives the bill-for-mobile service and Context.
         */
        @Override
        public final void injectBillForMobileRequestListFragment(BillForMobileRequestListFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectRequestListBillForMobileService(fragment, billForMobileServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileInjector.injectRequestListContext(fragment, providesContextProvider.get());
        }

        /**
         * The archived malfunction screen receives Context and the customer operations service.
         */
        @Override
        public final void injectArchivedMalfunctionFragment(com.elratia.perakende.mobilislem.fragments.outages.ArchivedMalfunctionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectArchivedContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectArchivedCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * Login receives core.Preferences and the session manager.
         */
        @Override
        public final void injectLoginPasswordFragment(LoginPasswordFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectLoginPreferences(fragment, providesPreferencesProvider.get());
            com.elratia.perakende.mobilislem.fragments.FragmentInjector.injectLoginSessionManager(fragment, sessionManagerProvider.get());
        }

        /**
         * The Huawei appointment point screen receives the location service, the LocationClient
         * and the appointment service, without a PermissionHelper.
         */
        @Override
        public final void injectAppointmentPointFragmentHuawei(AppointmentPointFragment_Huawei huawei) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectHuaweiPointLocationService(huawei, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectHuaweiPointLocationClient(huawei, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectHuaweiPointAppointmentService(huawei, appointmentServiceProvider.get());
        }

        /**
         * The installation number onboarding step receives Context and the appointment service.
         */
        @Override
        public final void injectOnboardInstallationNumber(OnboardInstallationNumber number) {
            OnboardInjector.injectInstallationNumberContext(number, providesContextProvider.get());
            OnboardInjector.injectInstallationNumberAppointmentService(number, appointmentServiceProvider.get());
        }

        /**
         * The regular appointment point screen adds a PermissionHelper to the three values its
         * Huawei counterpart gets.
         */
        @Override
        public final void injectAppointmentPointFragment(AppointmentPointFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPointPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPointLocationService(fragment, locationServiceProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPointLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectPointAppointmentService(fragment, appointmentServiceProvider.get());
        }

        /**
         * The update NA screen receives only the event bus.
         */
        @Override
        public final void injectAppointmentUpdateNAFragment(AppointmentUpdateNAFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.appointment.AppointmentInjector.injectUpdateNaEventBus(fragment, providesEventBusProvider.get());
        }

        /**
         * The current malfunction screen receives only the customer operations service.
         */
        @Override
        public final void injectOutagesCurrentMalfunctionFragment(com.elratia.perakende.mobilislem.fragments.outages.OutagesCurrentMalfunctionFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.outages.OutagesInjector.injectCurrentMalfunctionCustomerOperationsService(fragment, customerOperationsServiceProvider.get());
        }

        /**
         * Apart from MainActivity, the only screen given the common service directly; the
         * crashlytics factory is its other consumer.
         */
        @Override
        public final void injectPaybillNoAccountFragment(com.elratia.perakende.mobilislem.fragments.paybill.PaybillNoAccountFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.paybill.PaybillInjector.injectNoAccountCommonService(fragment, providesCommonServiceProvider.get());
        }

        /**
         * The identify-event screen receives only the event service.
         */
        @Override
        public final void injectIdentifyEventFragment(IdentifyEventFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventInjector.injectIdentifyEventService(fragment, eventServiceProvider.get());
        }

        /**
         * The message screen receives Context, a PermissionHelper, the LocationClient and the
         * event bus, but no service.
         */
        @Override
        public final void injectCustomerCareCenterMsgFragment(com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterMsgFragment fragment) {
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectMsgContext(fragment, providesContextProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectMsgPermissionHelper(fragment, providesCJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectMsgLocationClient(fragment, providesJetSchedulerProvider.get());
            com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterInjector.injectMsgEventBus(fragment, providesEventBusProvider.get());
        }
    }
}
