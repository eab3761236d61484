/*
 * Wires the app's screens: the constructor builds one provider per binding from the ServiceModule,
 * and each inject method takes values from those providers and hands them to the screen's members
 * injector. Bindings wrapped in DoubleCheck give the same object to every screen of this
 * component, so screens share the data store, event bus, HTTP client and smart-plug manager.
 * Service providers are plain factories that are asked again on each get(). The builder must be
 * given a module before build(), and a screen's inject method must run before the screen reads its
 * injected fields.
 */
package com.elratia.perakende.mobilislem.dagger;

import android.content.Context;

import com.elratia.perakende.mobilislem.activities.ActivityFieldInjector;
import com.elratia.perakende.mobilislem.activities.BillForMobileTakePhotoActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.UnitPriceLoader;
import com.elratia.perakende.mobilislem.activities.UpdateInfoPopupActivity;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.fragments.FragmentInjector;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.LoginPasswordFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.OtherDeviceSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.SettingMenuFragment;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.UnregisteredCustomerFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketMembersInjector;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewMembersInjector;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationTypeChooserFragment;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsFragmentMembersInjector;
import com.elratia.perakende.mobilislem.fragments.applications.ApplicationsNonLoggedInFragment;
import com.elratia.perakende.mobilislem.fragments.applications.DynamicApplicationFormFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentApprovalFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCalculateDepositFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCancelFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentCreateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDateDialogFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentDetailsFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentHourDialogFragment2;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentHourDialogFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentJetInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentMapFragment2;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentMapFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPersonalInfoFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentPointFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.AppointmentUpdateFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.BranchDetailFallbackFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.BranchMapDetailFragment;
import com.elratia.perakende.mobilislem.fragments.appointment.GpdrDialogFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileApprovementsFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.billformobile.BillForMobileSelectTesisat;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareOldBillsFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionCompareWithOther;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationFormFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationInfo;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionFieldInjector;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionLastBillFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionMonthlyFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.ConsumptionMembersInjector;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.InstantConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.MonthlyConsumptionFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionChartDataListener;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail.ConsumptionDetailFragment_MembersInjector;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.AppointmentConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CareCenterListFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareCenterMapFragment;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.CustomerCareMembersInjector;
import com.elratia.perakende.mobilislem.fragments.customercarecenter.LocationSelectionListFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DischargeServiceInjector;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.DCNewCustomerDataFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer.ExampleImageActivity;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerDataFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.OldCustomerMembersInjector;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqFragment_MembersInjector;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerApproveFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerRequestListFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.FreeConsumerSuccessFragment;
import com.elratia.perakende.mobilislem.fragments.freeconsumer.ListFreeConsumerInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.ServiceMembersInjector;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.smartsocket.SmartSocketWifiSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragmentMembersInjector;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CalculateSecurityDepositFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.CampaignDetailFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSHomeFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DLSWorkplaceFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeApplicationRequestFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeDatePickerFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeProcessCompletedFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.DischargeSmsConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.FragmentMembersInjector;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AccountInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AccountMeterInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.AutoPaymentOptionsFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangePasswordFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffStep2Fragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ChangeTariffStep3Fragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkCompanyInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.CollectDataKvkkFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.ExplanationOfPreferencesFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.FragmentFieldInjectors;
import com.elratia.perakende.mobilislem.fragments.myaccount.MyAccountFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.PasswordSecurityFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.SecurityDepositInfoFragment;
import com.elratia.perakende.mobilislem.fragments.myaccount.TariffInstallationsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.CustomerApprovalsFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardCustomerData;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardInstallationNumber;
import com.elratia.perakende.mobilislem.fragments.onboard.OnboardMembersInjector;
import com.elratia.perakende.mobilislem.fragments.onboard.SmsSubscriptionFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionInfoFragment;
import com.elratia.perakende.mobilislem.fragments.onboard.SubscriptionSummaryFragment;
import com.elratia.perakende.mobilislem.fragments.outages.MyOutagesFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutageFragmentInjector;
import com.elratia.perakende.mobilislem.fragments.outages.OutageLocationMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesOnOtherLocationFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromListFragment;
import com.elratia.perakende.mobilislem.fragments.outages.OutagesSelectionFromMapFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageAdressFragment;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageForCustomerAdress;
import com.elratia.perakende.mobilislem.fragments.outages.ReportOutageMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.EPPSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.InvoiceDetailFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PartneredBanksFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PastInvoicesFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillBillsFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentChannelListFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentFragmentsInjector;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointListFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsListMapFragment_Huawei;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsMapFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentPointsSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentSurveyFragment;
import com.elratia.perakende.mobilislem.fragments.paybill.PaymentTypesFragment;
import com.elratia.perakende.mobilislem.fragments.profile.FragmentFieldInjector;
import com.elratia.perakende.mobilislem.fragments.profile.NotificationSettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.SettingsFragment;
import com.elratia.perakende.mobilislem.fragments.profile.UserProfileFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingInitialFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingResultFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTabFragment;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipFragmentMembersInjector;
import com.elratia.perakende.mobilislem.fragments.savingtips.SavingTipListFragment;
import com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment;
import com.elratia.perakende.mobilislem.fragments.signUp.SignUpFragment_MembersInjector;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormMembersInjector;
import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
import com.elratia.perakende.mobilislem.geofence.GeofenceServiceMembersInjector;
import com.elratia.perakende.mobilislem.geofence.GeofenceTransitionsIntentService;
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
import com.elratia.perakende.mobilislem.constants.SessionStore;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.BusMembersInjector;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.elratia.perakende.mobilislem.utils.ProfessionPickerFragment;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.DashboardPreferences;
import app.prefs.LoginPreferences;
import app.prefs.SavingPreferenceStore;
import app.prefs.TariffSummaryStore;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import permissions.PermissionManager;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * The component Dagger generates for AppComponent, kept in the source because the build runs no
 * annotation processor. builder().setModule(new ServiceModule(context)).build() gives a component
 * whose inject methods fill a screen's @Inject fields through the members injectors of the screen's
 * package, with values from the ServiceModule bindings (the provider factories of this package).
 * The module's no-argument bindings are held once per component; services are built per injection.
 * A new screen gets one method in AppComponent and its body here.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Every provider is assigned once in the constructor; each DoubleCheck provider keeps the
     * object from its first get() for the life of this component.
     */
    private final Provider<PermissionManager> permissionManagerProvider;
    private final Provider<ConsumptionPreferences> consumptionPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DashboardPreferences> dashboardPreferencesProvider;
    private final Provider<AddressGeocoder> addressGeocoderProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<TariffSummaryStore> tariffSummaryStoreProvider;
    private final Provider<AppDataStore> appDataStoreProvider;
    private final Provider<ObjectMapper> objectMapperProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<LoginPreferences> loginPreferencesProvider;
    private final Provider<SavingPreferenceStore> savingPreferenceStoreProvider;
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<AccountService> accountServiceProvider;
    private final Provider<AlarmService> alarmServiceProvider;
    private final Provider<AppointmentService> appointmentServiceProvider;
    private final Provider<BillForMobileService> billForMobileServiceProvider;
    private final Provider<CommonService> commonServiceProvider;
    private final Provider<ConsumerService> consumerServiceProvider;
    private final Provider<CustomerOperationsService> customerOperationsServiceProvider;
    private final Provider<CustomerCareCenterService> customerCareCenterServiceProvider;
    private final Provider<DigitalChannelsService> digitalChannelsServiceProvider;
    private final Provider<DischargeService> dischargeServiceProvider;
    private final Provider<EventService> eventServiceProvider;
    private final Provider<FreeConsumerService> freeConsumerServiceProvider;
    private final Provider<GpdrService> gpdrServiceProvider;
    private final Provider<IOTService> iOTServiceProvider;
    private final Provider<InvoiceService> invoiceServiceProvider;
    private final Provider<NotificationService> notificationServiceProvider;
    private final Provider<OutagesService> outagesServiceProvider;
    private final Provider<SecurityDepositService> securityDepositServiceProvider;
    private final Provider<SurveyService> surveyServiceProvider;
    private final Provider<UpdateInfoService> updateInfoServiceProvider;
    private final Provider<LocationService> locationServiceProvider;
    private final Provider<GeofenceManager> geofenceManagerProvider;
    private final Provider<UnitPriceLoader> unitPriceLoaderProvider;
    private final Provider<BroadlinkDeviceManager> broadlinkDeviceManagerProvider;

    private AppComponent2(ServiceModule module) {
        // Providers are made in dependency order, each factory receiving only providers already
        // assigned above, and nothing is built until some inject method calls get().
        // DoubleCheck.provider makes each of these module cases build its object at most once per
        // component, even when gets come from several threads.
        permissionManagerProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 0));
        consumptionPreferencesProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 1));
        // The one Context of this component: every screen below that takes a context, under any
        // field name, gets this same object.
        contextProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 2));
        dashboardPreferencesProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 3));
        addressGeocoderProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 4));
        locationTrackerProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 5));
        // One EventBus for the component, so screens that post and screens that subscribe meet on
        // the same bus.
        eventBusProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 6));
        tariffSummaryStoreProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 7));
        // The shared AppDataStore; the session, preferences, listener and repository fields of
        // many screens below all receive this one object.
        appDataStoreProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 8));
        objectMapperProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 9));
        // The one OkHttpClient, from which both the main Retrofit and the maps Retrofit below are
        // built.
        okHttpClientProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 10));
        loginPreferencesProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 11));
        savingPreferenceStoreProvider = DoubleCheck.provider(new ComponentProviderFactory(module, 12));
        // Index 22 is past the service cases, so the factory builds the Retrofit.
        retrofitProvider = new ServiceFactory(module, okHttpClientProvider, objectMapperProvider, 22);
        // Each service passes two case numbers, one to the ApiProviderFactory around the Retrofit
        // provider and one to the ServiceFactory. The numberings are separate (AccountService
        // pairs 2 with 0), so a new service needs matching cases in both factories. Services are
        // not wrapped in DoubleCheck, so every get() goes back to the factory.
        accountServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 2), appDataStoreProvider, 0);
        alarmServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 0), appDataStoreProvider, 1);
        appointmentServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 3), appDataStoreProvider, 2);
        billForMobileServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 4), appDataStoreProvider, 3);
        commonServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 5), appDataStoreProvider, 4);
        consumerServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 6), appDataStoreProvider, 5);
        customerOperationsServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 8), appDataStoreProvider, 6);
        customerCareCenterServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 7), appDataStoreProvider, 7);
        digitalChannelsServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 9), appDataStoreProvider, 8);
        dischargeServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 10), appDataStoreProvider, 9);
        eventServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 11), appDataStoreProvider, 10);
        freeConsumerServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 12), appDataStoreProvider, 11);
        gpdrServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 14), appDataStoreProvider, 12);
        // The providers are listed by service case, not by api case: IOTService takes api case 1
        // while it sits at service case 13.
        iOTServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 1), appDataStoreProvider, 13);
        invoiceServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 15), appDataStoreProvider, 14);
        notificationServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 16), appDataStoreProvider, 15);
        outagesServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 17), appDataStoreProvider, 16);
        securityDepositServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 18), appDataStoreProvider, 17);
        surveyServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 19), appDataStoreProvider, 18);
        updateInfoServiceProvider = new ServiceFactory(module, new ApiProviderFactory(module, retrofitProvider, 20), appDataStoreProvider, 19);
        // The maps API has its own Retrofit: index 20 builds it from the client and mapper, 21 the service.
        locationServiceProvider = new ServiceFactory(module, new ServiceFactory(module, okHttpClientProvider, objectMapperProvider, 20), appDataStoreProvider, 21);
        // Index 13 builds the GeofenceManager from the PermissionManager provider.
        geofenceManagerProvider = new ApiProviderFactory(module, permissionManagerProvider, 13);
        // Given providers rather than built objects, including the per-get CommonService provider,
        // so the loader is built only when an injection asks for it; it is not wrapped in
        // DoubleCheck either.
        unitPriceLoaderProvider = new ActivityProviderFactory(module, objectMapperProvider, appDataStoreProvider, commonServiceProvider);
        // One device manager for the app, so the smart plugs found stay known between the screens.
        broadlinkDeviceManagerProvider = DoubleCheck.provider(() -> new BroadlinkDeviceManager(contextProvider.get()));
    }

    /**
     * Start of construction: call setModule, then build(); there is no other way to create the
     * component.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        private ServiceModule module;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder setModule(ServiceModule module) {
            // A null module fails here with Preconditions' NullPointerException instead of
            // surfacing later in build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public AppComponent build() {
            // Guards against build() without setModule. Every build makes a new component with its
            // own DoubleCheck objects, so two components do not share a data store or device
            // manager.
            if (module == null) {
                throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponent2(module);
        }
    }

    /**
     * MainActivity gets the shared data store as its app session, plus the shared ObjectMapper and
     * PermissionManager. The GeofenceManager and UnitPriceLoader come from providers without
     * DoubleCheck, and the four services are asked again from their factories on each injection.
     */
    @Override
    public void injectMainActivity(MainActivity instance) {
        ActivityFieldInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
        ActivityFieldInjector.injectAccountService(instance, accountServiceProvider.get());
        ActivityFieldInjector.injectAppSession(instance, appDataStoreProvider.get());
        ActivityFieldInjector.injectCommonService(instance, commonServiceProvider.get());
        ActivityFieldInjector.injectMainUpdateInfoService(instance, updateInfoServiceProvider.get());
        ActivityFieldInjector.injectObjectMapper(instance, objectMapperProvider.get());
        ActivityFieldInjector.injectLocationHelper(instance, unitPriceLoaderProvider.get());
        ActivityFieldInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        ActivityFieldInjector.injectBaseDependency(instance, permissionManagerProvider.get());
    }

    /**
     * The login screen's only dependency is the shared LoginPreferences, handed to the injector
     * under its selector-listener name.
     */
    @Override
    public void inject(LoginFragment instance) {
        FragmentInjector.injectSelectorListener(instance, loginPreferencesProvider.get());
    }

    /**
     * The password step gets the same LoginPreferences as the login screen and the shared
     * AppDataStore as its callback, so both screens work on one store.
     */
    @Override
    public void inject(LoginPasswordFragment instance) {
        FragmentInjector.injectLoginPasswordListener(instance, loginPreferencesProvider.get());
        FragmentInjector.injectLoginPasswordCallback(instance, appDataStoreProvider.get());
    }

    /**
     * SignUp gets the shared AppDataStore, LoginPreferences and context, plus an AccountService
     * and AppointmentService asked from their factories on each injection.
     */
    @Override
    public void inject(SignUpFragment instance) {
        SignUpFragment_MembersInjector.injectSessionManager(instance, appDataStoreProvider.get());
        SignUpFragment_MembersInjector.injectSessionStore(instance, loginPreferencesProvider.get());
        SignUpFragment_MembersInjector.injectContext(instance, contextProvider.get());
        SignUpFragment_MembersInjector.injectAccountService(instance, accountServiceProvider.get());
        SignUpFragment_MembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The unregistered-customer screen gets the shared context and data store and a freshly asked
     * AccountService.
     */
    @Override
    public void inject(UnregisteredCustomerFragment instance) {
        FragmentInjector.injectHelperContext(instance, contextProvider.get());
        FragmentInjector.injectHelperAccountService(instance, accountServiceProvider.get());
        FragmentInjector.injectHelperListener(instance, appDataStoreProvider.get());
    }

    /**
     * SMS confirmation gets the shared context, the shared AppDataStore as its listener, and an
     * AccountService from its factory.
     */
    @Override
    public void injectSmsConfirmation(SMSConfirmationFragment instance) {
        FragmentInjector.injectSmsConfirmationAccountService(instance, accountServiceProvider.get());
        FragmentInjector.injectSmsConfirmationContext(instance, contextProvider.get());
        FragmentInjector.injectSmsConfirmationListener(instance, appDataStoreProvider.get());
    }

    /**
     * Unlike SMS confirmation, the other-device screen gets no data store: only an AccountService
     * and the shared context.
     */
    @Override
    public void injectOtherDeviceSmsConfirmation(OtherDeviceSMSConfirmationFragment instance) {
        FragmentInjector.injectOtherDeviceAccountService(instance, accountServiceProvider.get());
        FragmentInjector.injectOtherDeviceContext(instance, contextProvider.get());
    }

    /**
     * The main menu gets three services asked from their factories (discharge, bill for mobile and
     * account), plus the shared data store and context.
     */
    @Override
    public void inject(MainMenuFragment instance) {
        FragmentInjector.injectMainMenuListener(instance, appDataStoreProvider.get());
        FragmentInjector.injectMainMenuContext(instance, contextProvider.get());
        FragmentInjector.injectMainMenuDischargeService(instance, dischargeServiceProvider.get());
        FragmentInjector.injectMainMenuBillService(instance, billForMobileServiceProvider.get());
        FragmentInjector.injectMainMenuAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The non-logged-in applications screen gets only a CustomerOperationsService and no session
     * objects.
     */
    @Override
    public void inject(ApplicationsNonLoggedInFragment instance) {
        ApplicationsFragmentMembersInjector.injectCustomerOperationsService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The dynamic form gets two services from their factories, the shared data store as its user
     * session, the shared PermissionManager as its helper, and the shared ObjectMapper.
     */
    @Override
    public void inject(DynamicApplicationFormFragment instance) {
        ApplicationsFragmentMembersInjector.injectCustomerCareCenterService(instance, customerCareCenterServiceProvider.get());
        ApplicationsFragmentMembersInjector.injectAccountService(instance, accountServiceProvider.get());
        ApplicationsFragmentMembersInjector.injectUserSession(instance, appDataStoreProvider.get());
        ApplicationsFragmentMembersInjector.injectHelper(instance, permissionManagerProvider.get());
        ApplicationsFragmentMembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    }

    /**
     * The type chooser reads only the shared AppDataStore, passed in as the customer session.
     */
    @Override
    public void inject(ApplicationTypeChooserFragment instance) {
        ApplicationsFragmentMembersInjector.injectCustomerSession(instance, appDataStoreProvider.get());
    }

    /**
     * The installation picker takes the most here: three services, a GeofenceManager from its
     * provider without DoubleCheck, and the shared context, data store and SavingPreferenceStore.
     */
    @Override
    public void inject(InstallationSelectionFragment instance) {
        InstallationSelectionFragmentMembersInjector.injectContext(instance, contextProvider.get());
        InstallationSelectionFragmentMembersInjector.injectFragmentNavigator(instance, appDataStoreProvider.get());
        InstallationSelectionFragmentMembersInjector.injectAccountService(instance, accountServiceProvider.get());
        InstallationSelectionFragmentMembersInjector.injectEventService(instance, eventServiceProvider.get());
        InstallationSelectionFragmentMembersInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
        InstallationSelectionFragmentMembersInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        InstallationSelectionFragmentMembersInjector.injectSessionStore(instance, savingPreferenceStoreProvider.get());
    }

    /**
     * Repository and preferences both receive the one shared AppDataStore. The tracker is a new
     * ConsumptionChartDataListener made on each injection around an IOTService asked from its
     * factory.
     */
    @Override
    public void inject(ConsumptionDetailFragment instance) {
        ConsumptionDetailFragment_MembersInjector.injectRepository(instance, appDataStoreProvider.get());
        ConsumptionDetailFragment_MembersInjector.injectConsumerService(instance, consumerServiceProvider.get());
        ConsumptionDetailFragment_MembersInjector.injectPreferences(instance, appDataStoreProvider.get());
        ConsumptionDetailFragment_MembersInjector.injectTracker(instance, new ConsumptionChartDataListener(iOTServiceProvider.get()));
        ConsumptionDetailFragment_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
        ConsumptionDetailFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * This fragment and the instant and monthly fragments below get the same EventBus and
     * AppDataStore, so the dashboard's parts post to and hear from one bus.
     */
    @Override
    public void inject(SelectInstallationControllerFragment instance) {
        ConsumptionMembersInjector.injectSelectInstallationEventBus(instance, eventBusProvider.get());
        ConsumptionMembersInjector.injectSelectInstallationManager(instance, appDataStoreProvider.get());
    }

    /**
     * The instant view takes the UnitPriceLoader as its activity host, from a provider without
     * DoubleCheck, and an IOTService from its factory.
     */
    @Override
    public void inject(InstantConsumptionFragment instance) {
        ConsumptionMembersInjector.injectInstantEventBus(instance, eventBusProvider.get());
        ConsumptionMembersInjector.injectInstantInstallationManager(instance, appDataStoreProvider.get());
        ConsumptionMembersInjector.injectInstantActivityHost(instance, unitPriceLoaderProvider.get());
        ConsumptionMembersInjector.injectInstantIotService(instance, iOTServiceProvider.get());
        ConsumptionMembersInjector.injectInstantObjectMapper(instance, objectMapperProvider.get());
    }

    /**
     * The monthly view gets AlarmService and IOTService asked from their factories, plus the
     * shared store, mapper and bus.
     */
    @Override
    public void inject(MonthlyConsumptionFragment instance) {
        ConsumptionMembersInjector.injectMonthlyAlarmService(instance, alarmServiceProvider.get());
        ConsumptionMembersInjector.injectMonthlyIotService(instance, iOTServiceProvider.get());
        ConsumptionMembersInjector.injectMonthlyInstallationManager(instance, appDataStoreProvider.get());
        ConsumptionMembersInjector.injectMonthlyObjectMapper(instance, objectMapperProvider.get());
        ConsumptionMembersInjector.injectMonthlyEventBus(instance, eventBusProvider.get());
    }

    /**
     * Only a DigitalChannelsService is set for the new-customer data screen.
     */
    @Override
    public void inject(DCNewCustomerDataFragment instance) {
        DCNewCustomerDataFragmentInjector.injectDigitalChannelsService(instance, digitalChannelsServiceProvider.get());
    }

    /**
     * Despite its name, this does the same work as the inject methods: it sets the confirmation
     * screen's DischargeService.
     */
    @Override
    public void onHostReady(DCSMSConfirmationFragment instance) {
        DischargeServiceInjector.injectService(instance, dischargeServiceProvider.get());
    }

    /**
     * The old-customer data screen gets a DigitalChannelsService, the same service type as the
     * new-customer screen.
     */
    @Override
    public void inject(DCOldCustomerDataFragment instance) {
        OldCustomerMembersInjector.injectDigitalChannelsService(instance, digitalChannelsServiceProvider.get());
    }

    /**
     * The old-customer summary gets only a DischargeService.
     */
    @Override
    public void inject(DCOldCustomerSumaryFragment instance) {
        OldCustomerMembersInjector.injectDischargeService(instance, dischargeServiceProvider.get());
    }

    /**
     * Account info gets an AccountService from its factory plus the shared session store, context
     * and mapper.
     */
    @Override
    public void inject(AccountInfoFragment instance) {
        FragmentFieldInjectors.injectAccountService(instance, accountServiceProvider.get());
        FragmentFieldInjectors.injectAccountInfoSession(instance, appDataStoreProvider.get());
        FragmentFieldInjectors.injectContext(instance, contextProvider.get());
        FragmentFieldInjectors.injectObjectMapper(instance, objectMapperProvider.get());
    }

    /**
     * The meter info screen needs only an AccountService.
     */
    @Override
    public void injectAccountMeterInfoFragment(AccountMeterInfoFragment instance) {
        FragmentFieldInjectors.injectMeterInfoAccountService(instance, accountServiceProvider.get());
    }

    /**
     * Auto payment options get an AccountService and the shared context.
     */
    @Override
    public void inject(AutoPaymentOptionsFragment instance) {
        FragmentFieldInjectors.injectAutoPaymentAccountService(instance, accountServiceProvider.get());
        FragmentFieldInjectors.injectAutoPaymentContext(instance, contextProvider.get());
    }

    /**
     * This KVKK data screen gets only an AccountService.
     */
    @Override
    public void injectCollectDataKvkkFragment(CollectDataKvkkFragment instance) {
        FragmentFieldInjectors.injectCollectDataKvkkAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The KVKK company info screen gets GpdrService and AccountService from their factories and
     * the shared data store as its session.
     */
    @Override
    public void inject(CollectDataKvkkCompanyInfoFragment instance) {
        FragmentFieldInjectors.injectKvkkSession(instance, appDataStoreProvider.get());
        FragmentFieldInjectors.injectKvkkGpdrService(instance, gpdrServiceProvider.get());
        FragmentFieldInjectors.injectKvkkAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The security deposit info screen gets the shared context and an AccountService.
     */
    @Override
    public void inject(SecurityDepositInfoFragment instance) {
        FragmentFieldInjectors.injectSecurityDepositContext(instance, contextProvider.get());
        FragmentFieldInjectors.injectSecurityDepositAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The tariff installations screen's AccountService is set through the injector method named
     * for the my-account service field.
     */
    @Override
    public void inject(TariffInstallationsFragment instance) {
        FragmentFieldInjectors.injectMyAccountFragmentService(instance, accountServiceProvider.get());
    }

    /**
     * Tariff change steps one and two both get the component's one TariffSummaryStore, so both
     * steps hold the same store object; step one also gets the shared data store and mapper.
     */
    @Override
    public void inject(ChangeTariffFragment instance) {
        FragmentFieldInjectors.injectChangeTariffSession(instance, appDataStoreProvider.get());
        FragmentFieldInjectors.injectChangeTariffObjectMapper(instance, objectMapperProvider.get());
        FragmentFieldInjectors.injectChangeTariffGroup(instance, tariffSummaryStoreProvider.get());
    }

    /**
     * Step two gets the shared TariffSummaryStore under the tariff-service name, plus the shared
     * mapper.
     */
    @Override
    public void inject(ChangeTariffStep2Fragment instance) {
        FragmentFieldInjectors.injectChangeTariffStep2TariffService(instance, tariffSummaryStoreProvider.get());
        FragmentFieldInjectors.injectChangeTariffStep2ObjectMapper(instance, objectMapperProvider.get());
    }

    /**
     * Step three gets only the shared AppDataStore, passed to injectTicketService.
     */
    @Override
    public void inject(ChangeTariffStep3Fragment instance) {
        FragmentFieldInjectors.injectTicketService(instance, appDataStoreProvider.get());
    }

    /**
     * The care center map gets a CustomerCareCenterService from its factory plus the shared
     * LocationTracker, PermissionManager and context.
     */
    @Override
    public void injectCustomerCareCenterMap(CustomerCareCenterMapFragment instance) {
        CustomerCareMembersInjector.setCustomerCareService(instance, customerCareCenterServiceProvider.get());
        CustomerCareMembersInjector.setLocationProviderField(instance, locationTrackerProvider.get());
        CustomerCareMembersInjector.setPermissionManager(instance, permissionManagerProvider.get());
        CustomerCareMembersInjector.setCtx(instance, contextProvider.get());
    }

    /**
     * The location list gets no service: only the shared context, LocationTracker,
     * PermissionManager and EventBus.
     */
    @Override
    public void injectLocationSelectionList(LocationSelectionListFragment instance) {
        CustomerCareMembersInjector.setContext(instance, contextProvider.get());
        CustomerCareMembersInjector.setLocationProvider(instance, locationTrackerProvider.get());
        CustomerCareMembersInjector.setPermissionManagerField(instance, permissionManagerProvider.get());
        CustomerCareMembersInjector.setEventBus(instance, eventBusProvider.get());
    }

    /**
     * The care center list shares the LocationTracker and EventBus with the location list above
     * and gets its own CustomerCareCenterService.
     */
    @Override
    public void inject(CareCenterListFragment instance) {
        CustomerCareMembersInjector.setApplicationContext(instance, contextProvider.get());
        CustomerCareMembersInjector.setLocationProviderCompat(instance, locationTrackerProvider.get());
        CustomerCareMembersInjector.setEventBusCompat(instance, eventBusProvider.get());
        CustomerCareMembersInjector.setCustomerCareServiceCompat(instance, customerCareCenterServiceProvider.get());
    }

    /**
     * Appointment confirmation gets a SecurityDepositService and the shared data store as its
     * customer session.
     */
    @Override
    public void inject(AppointmentConfirmationFragment instance) {
        CustomerCareMembersInjector.setSecurityDepositService(instance, securityDepositServiceProvider.get());
        CustomerCareMembersInjector.setCustomerSession(instance, appDataStoreProvider.get());
    }

    /**
     * The bill-for-mobile request list gets its service and the shared context.
     */
    @Override
    public void inject(BillForMobileRequestListFragment instance) {
        BillForMobileFragmentInjector.injectRequestListService(instance, billForMobileServiceProvider.get());
        BillForMobileFragmentInjector.injectRequestListContext(instance, contextProvider.get());
    }

    /**
     * The bill-for-mobile screen gets its service and an AppointmentService, both asked from their
     * factories, plus the shared context.
     */
    @Override
    public void inject(BillForMobileFragment instance) {
        BillForMobileFragmentInjector.injectBillForMobileService(instance, billForMobileServiceProvider.get());
        BillForMobileFragmentInjector.injectBillForMobileAppointment(instance, appointmentServiceProvider.get());
        BillForMobileFragmentInjector.injectBillForMobileContext(instance, contextProvider.get());
    }

    /**
     * Approvements get only an AppointmentService.
     */
    @Override
    public void inject(BillForMobileApprovementsFragment instance) {
        BillForMobileFragmentInjector.injectApprovementsAppointment(instance, appointmentServiceProvider.get());
    }

    /**
     * The installation picker of this flow gets the shared context, the bill-for-mobile service
     * and an AccountService.
     */
    @Override
    public void injectBillForMobileSelectTesisat(BillForMobileSelectTesisat instance) {
        BillForMobileFragmentInjector.injectTesisatContext(instance, contextProvider.get());
        BillForMobileFragmentInjector.injectTesisatService(instance, billForMobileServiceProvider.get());
        BillForMobileFragmentInjector.injectTesisatAccount(instance, accountServiceProvider.get());
    }

    /**
     * The photo activity gets the bill-for-mobile service and, like the other activities here, the
     * shared PermissionManager through injectBaseDependency.
     */
    @Override
    public void inject(BillForMobileTakePhotoActivity instance) {
        ActivityFieldInjector.injectBillForMobileService(instance, billForMobileServiceProvider.get());
        ActivityFieldInjector.injectBaseDependency(instance, permissionManagerProvider.get());
    }

    /**
     * The EPP selection screen needs only the shared context.
     */
    @Override
    public void inject(EPPSelectionFragment instance) {
        PaymentFragmentsInjector.injectContext(instance, contextProvider.get());
    }

    /**
     * Payment point selection gets only a CustomerOperationsService.
     */
    @Override
    public void inject(PaymentPointsSelectionFragment instance) {
        PaymentFragmentsInjector.injectCustomerOperationsService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The payment points map gets the shared LocationTracker, context, EventBus and
     * PermissionManager, plus a CustomerOperationsService from its factory.
     */
    @Override
    public void inject(PaymentPointsMapFragment instance) {
        PaymentFragmentsInjector.injectLocationProvider(instance, locationTrackerProvider.get());
        PaymentFragmentsInjector.injectCustomerOperationsService(instance, customerOperationsServiceProvider.get());
        PaymentFragmentsInjector.injectContext(instance, contextProvider.get());
        PaymentFragmentsInjector.injectEventBus(instance, eventBusProvider.get());
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    }

    /**
     * The list-and-map screen gets a LocationService built on the separate maps Retrofit, an
     * AppointmentService, and the shared PermissionManager and LocationTracker.
     */
    @Override
    public void inject(PaymentPointsListMapFragment instance) {
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
        PaymentFragmentsInjector.injectLocationService(instance, locationServiceProvider.get());
        PaymentFragmentsInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        PaymentFragmentsInjector.injectLocationProvider(instance, locationTrackerProvider.get());
    }

    /**
     * This variant of the list-and-map screen gets the same services and PermissionManager but no
     * LocationTracker.
     */
    @Override
    public void inject(PaymentPointsListMapFragment_Huawei instance) {
        PaymentFragmentsInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        PaymentFragmentsInjector.injectLocationService(instance, locationServiceProvider.get());
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    }

    /**
     * The payment point list gets the same four values as the list-and-map screen.
     */
    @Override
    public void inject(PaymentPointListFragment instance) {
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
        PaymentFragmentsInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        PaymentFragmentsInjector.injectLocationService(instance, locationServiceProvider.get());
        PaymentFragmentsInjector.injectLocationProvider(instance, locationTrackerProvider.get());
    }

    /**
     * This list variant also gets no LocationTracker.
     */
    @Override
    public void inject(PaymentPointListFragment_Huawei instance) {
        PaymentFragmentsInjector.injectLocationService(instance, locationServiceProvider.get());
        PaymentFragmentsInjector.injectAppointmentService(instance, appointmentServiceProvider.get());
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    }

    /**
     * The payment channel list gets the shared context and LocationTracker and a
     * CustomerOperationsService.
     */
    @Override
    public void inject(PaymentChannelListFragment instance) {
        PaymentFragmentsInjector.injectContext(instance, contextProvider.get());
        PaymentFragmentsInjector.injectLocationProvider(instance, locationTrackerProvider.get());
        PaymentFragmentsInjector.injectCustomerOperationsService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * Invoice detail gets an InvoiceService plus the shared PermissionManager and context.
     */
    @Override
    public void inject(InvoiceDetailFragment instance) {
        PaymentFragmentsInjector.injectPermissionManager(instance, permissionManagerProvider.get());
        PaymentFragmentsInjector.injectContext(instance, contextProvider.get());
        PaymentFragmentsInjector.injectInvoiceService(instance, invoiceServiceProvider.get());
    }

    /**
     * The survey form gets a SurveyService and the shared data store as its view-model field.
     */
    @Override
    public void inject(SurveyFormFragment instance) {
        SurveyFormMembersInjector.injectService(instance, surveyServiceProvider.get());
        SurveyFormMembersInjector.injectViewModel(instance, appDataStoreProvider.get());
    }

    /**
     * Past invoices get InvoiceService and AccountService from their factories and the shared data
     * store.
     */
    @Override
    public void inject(PastInvoicesFragment instance) {
        PaymentFragmentsInjector.injectInvoiceService(instance, invoiceServiceProvider.get());
        PaymentFragmentsInjector.injectAccountService(instance, accountServiceProvider.get());
        PaymentFragmentsInjector.injectPastInvoicesDependency(instance, appDataStoreProvider.get());
    }

    /**
     * Payment types get a CustomerOperationsService and the shared data store.
     */
    @Override
    public void injectPaymentTypesFragment(PaymentTypesFragment instance) {
        PaymentFragmentsInjector.injectCustomerOperationsService(instance, customerOperationsServiceProvider.get());
        PaymentFragmentsInjector.injectDependency(instance, appDataStoreProvider.get());
    }

    /**
     * Partnered banks need only a CommonService.
     */
    @Override
    public void injectPartneredBanksFragment(PartneredBanksFragment instance) {
        PaymentFragmentsInjector.injectCommonService(instance, commonServiceProvider.get());
    }

    /**
     * The bill list gets only an InvoiceService.
     */
    @Override
    public void inject(PayBillBillsFragment instance) {
        PaymentFragmentsInjector.injectInvoiceService(instance, invoiceServiceProvider.get());
    }

    /**
     * The payment survey gets DischargeService and InvoiceService from their factories plus the
     * shared context, data store and mapper.
     */
    @Override
    public void inject(PaymentSurveyFragment instance) {
        PaymentFragmentsInjector.injectContext(instance, contextProvider.get());
        PaymentFragmentsInjector.injectDischargeService(instance, dischargeServiceProvider.get());
        PaymentFragmentsInjector.injectDependency(instance, appDataStoreProvider.get());
        PaymentFragmentsInjector.injectInvoiceService(instance, invoiceServiceProvider.get());
        PaymentFragmentsInjector.injectObjectMapper(instance, objectMapperProvider.get());
    }

    /**
     * The last bill view gets the shared mapper and data store and no service.
     */
    @Override
    public void inject(ConsumptionLastBillFragment instance) {
        ConsumptionFieldInjector.setLastBillObjectMapper(instance, objectMapperProvider.get());
        ConsumptionFieldInjector.setLastBillConsumptionRepository(instance, appDataStoreProvider.get());
    }

    /**
     * Old bill comparison gets only a ConsumerService.
     */
    @Override
    public void inject(ConsumptionCompareOldBillsFragment instance) {
        ConsumptionFieldInjector.setOldBillsConsumerService(instance, consumerServiceProvider.get());
    }

    /**
     * A new SessionStore is made on each injection; it wraps its own AppDataStore over the shared
     * context, not the component's AppDataStore binding.
     */
    @Override
    public void inject(SmartDeviceApplicationInfo instance) {
        ConsumptionFieldInjector.setSmartDeviceInfo(instance, new SessionStore(contextProvider.get()), accountServiceProvider.get());
    }

    /**
     * Same SessionStore pattern as above, plus the shared EventBus and an IOTService from its
     * factory.
     */
    @Override
    public void inject(SmartDeviceApplicationFormFragment instance) {
        ConsumptionFieldInjector.setSmartDeviceForm(instance, eventBusProvider.get(), new SessionStore(contextProvider.get()), iOTServiceProvider.get());
    }

    /**
     * Comparison with others gets ConsumerService and SurveyService from their factories and the
     * shared data store.
     */
    @Override
    public void inject(ConsumptionCompareWithOther instance) {
        ConsumptionFieldInjector.setCompareWithOtherConsumerService(instance, consumerServiceProvider.get());
        ConsumptionFieldInjector.setSurveyService(instance, surveyServiceProvider.get());
        ConsumptionFieldInjector.setCompareWithOtherConsumptionRepository(instance, appDataStoreProvider.get());
    }

    /**
     * The monthly consumption screen gets only the shared data store.
     */
    @Override
    public void inject(ConsumptionMonthlyFragment instance) {
        ConsumptionFieldInjector.setMonthlyConsumptionRepository(instance, appDataStoreProvider.get());
    }

    /**
     * The consumption intro gets three services from their factories plus the shared data store,
     * mapper, ConsumptionPreferences and DashboardPreferences.
     */
    @Override
    public void inject(ConsumptionIntroFragment instance) {
        ConsumptionFieldInjector.setIntroConsumerService(instance, consumerServiceProvider.get());
        ConsumptionFieldInjector.setIntroObjectMapper(instance, objectMapperProvider.get());
        ConsumptionFieldInjector.setIntroConsumptionRepository(instance, appDataStoreProvider.get());
        ConsumptionFieldInjector.setDataProvider(instance, consumptionPreferencesProvider.get());
        ConsumptionFieldInjector.setAccountService(instance, accountServiceProvider.get());
        ConsumptionFieldInjector.setOutagesService(instance, outagesServiceProvider.get());
        ConsumptionFieldInjector.setConfigProvider(instance, dashboardPreferencesProvider.get());
    }

    /**
     * Nothing is injected into AppointmentMapFragment; the method exists only because AppComponent
     * declares it.
     */
    @Override
    public void injectAppointmentMapFragment(AppointmentMapFragment instance) {
    }

    /**
     * Personal info gets the shared data store, plus AccountService and AppointmentService from
     * their factories.
     */
    @Override
    public void inject(AppointmentPersonalInfoFragment instance) {
        AppointmentFragmentInjector.injectPersonalInfoDataStore(instance, appDataStoreProvider.get());
        AppointmentFragmentInjector.injectPersonalInfoAccountService(instance, accountServiceProvider.get());
        AppointmentFragmentInjector.injectPersonalInfoAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The GDPR dialog gets only a GpdrService.
     */
    @Override
    public void inject(GpdrDialogFragment instance) {
        AppointmentFragmentInjector.injectGpdrDialogGpdrService(instance, gpdrServiceProvider.get());
    }

    /**
     * The jet info screen gets only an AppointmentService.
     */
    @Override
    public void inject(AppointmentJetInfoFragment instance) {
        AppointmentFragmentInjector.injectJetInfoAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Appointment details get only an AppointmentService.
     */
    @Override
    public void inject(AppointmentDetailsFragment instance) {
        AppointmentFragmentInjector.injectDetailsAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The appointment point screen gets an AppointmentService, a LocationService on the maps
     * Retrofit, and the shared PermissionManager and LocationTracker.
     */
    @Override
    public void inject(AppointmentPointFragment instance) {
        AppointmentFragmentInjector.injectPointAppointmentService(instance, appointmentServiceProvider.get());
        AppointmentFragmentInjector.injectPointLocationService(instance, locationServiceProvider.get());
        AppointmentFragmentInjector.injectPointPermissionManager(instance, permissionManagerProvider.get());
        AppointmentFragmentInjector.injectPointLocationProvider(instance, locationTrackerProvider.get());
    }

    /**
     * This variant gets the same values except the LocationTracker.
     */
    @Override
    public void inject(AppointmentPointFragment_Huawei instance) {
        AppointmentFragmentInjector.injectHuaweiPointAppointmentService(instance, appointmentServiceProvider.get());
        AppointmentFragmentInjector.injectHuaweiPointLocationService(instance, locationServiceProvider.get());
        AppointmentFragmentInjector.injectHuaweiPointPermissionManager(instance, permissionManagerProvider.get());
    }

    /**
     * Appointment creation gets the same three values as personal info.
     */
    @Override
    public void inject(AppointmentCreateFragment instance) {
        AppointmentFragmentInjector.injectCreateDataStore(instance, appDataStoreProvider.get());
        AppointmentFragmentInjector.injectCreateAccountService(instance, accountServiceProvider.get());
        AppointmentFragmentInjector.injectCreateAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Cancelling needs only an AppointmentService.
     */
    @Override
    public void inject(AppointmentCancelFragment instance) {
        AppointmentFragmentInjector.injectCancelAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The date dialog gets the shared EventBus, the same bus the other appointment dialogs
     * receive.
     */
    @Override
    public void injectDateDialog(AppointmentDateDialogFragment instance) {
        AppointmentFragmentInjector.injectDatePickerBus(instance, eventBusProvider.get());
    }

    /**
     * Fully qualified because the imported AppointmentHourDialogFragment is the one in the
     * appointment package; this overload serves the class of the same name in the fragments
     * package, which gets the shared EventBus.
     */
    @Override
    public void inject(com.elratia.perakende.mobilislem.fragments.AppointmentHourDialogFragment instance) {
        FragmentInjector.injectEventBus(instance, eventBusProvider.get());
        FragmentInjector.injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * This is the appointment-package hour dialog, the one the import names; it gets the shared
     * EventBus through the appointment injector.
     */
    @Override
    public void inject(AppointmentHourDialogFragment instance) {
        AppointmentFragmentInjector.injectClickHandlerHostBus(instance, eventBusProvider.get());
        AppointmentFragmentInjector.injectClickHandlerHostBus(instance, eventBusProvider.get());
    }

    /**
     * The second hour dialog also gets the shared EventBus, as its option-picker bus.
     */
    @Override
    public void inject(AppointmentHourDialogFragment2 instance) {
        AppointmentFragmentInjector.injectOptionPickerBus(instance, eventBusProvider.get());
    }

    /**
     * Updating needs only an AppointmentService.
     */
    @Override
    public void inject(AppointmentUpdateFragment instance) {
        AppointmentFragmentInjector.injectUpdateAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The success screen gets a GpdrService rather than an AppointmentService.
     */
    @Override
    public void inject(AppointmentSuccessFragment instance) {
        AppointmentFragmentInjector.injectSuccessGpdrService(instance, gpdrServiceProvider.get());
    }

    /**
     * Approval gets only an AppointmentService.
     */
    @Override
    public void inject(AppointmentApprovalFragment instance) {
        AppointmentFragmentInjector.injectApprovalAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Deposit calculation in the appointment flow gets only an AppointmentService.
     */
    @Override
    public void inject(AppointmentCalculateDepositFragment instance) {
        AppointmentFragmentInjector.injectCalculateDepositAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Like AppointmentMapFragment, AppointmentMapFragment2 has nothing injected.
     */
    @Override
    public void injectAppointmentMapFragment2(AppointmentMapFragment2 instance) {
    }

    /**
     * My account gets AccountService and AppointmentService from their factories plus the shared
     * context and data store.
     */
    @Override
    public void injectMyAccount(MyAccountFragment instance) {
        FragmentFieldInjectors.injectMyAccountService(instance, accountServiceProvider.get());
        FragmentFieldInjectors.injectMyAccountContext(instance, contextProvider.get());
        FragmentFieldInjectors.injectMyAccountSession(instance, appDataStoreProvider.get());
        FragmentFieldInjectors.injectMyAccountAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Change password gets only the shared data store.
     */
    @Override
    public void inject(ChangePasswordFragment instance) {
        FragmentFieldInjectors.injectChangePasswordSession(instance, appDataStoreProvider.get());
    }

    /**
     * Password security gets an AccountService and the shared context.
     */
    @Override
    public void injectPasswordSecurityFragment(PasswordSecurityFragment instance) {
        FragmentFieldInjectors.injectPasswordSecurityAccountService(instance, accountServiceProvider.get());
        FragmentFieldInjectors.injectPasswordSecurityContext(instance, contextProvider.get());
    }

    /**
     * The profession picker gets only the shared EventBus.
     */
    @Override
    public void inject(ProfessionPickerFragment instance) {
        BusMembersInjector.injectMBus(instance, eventBusProvider.get());
    }

    /**
     * The subscription process gets an AppointmentService plus the shared data store and context.
     */
    @Override
    public void inject(SubscriptionProcessFragment instance) {
        FragmentInjector.injectSubscriptionAppointmentService(instance, appointmentServiceProvider.get());
        FragmentInjector.injectSubscriptionListener(instance, appDataStoreProvider.get());
        FragmentInjector.injectSubscriptionContext(instance, contextProvider.get());
    }

    /**
     * This activity needs only the shared PermissionManager.
     */
    @Override
    public void inject(ExampleImageActivity instance) {
        ActivityFieldInjector.injectBaseDependency(instance, permissionManagerProvider.get());
    }

    /**
     * The FAQ screen needs only the shared context.
     */
    @Override
    public void injectFaqFragment(FaqFragment instance) {
        FaqFragment_MembersInjector.injectContext(instance, contextProvider.get());
    }

    /**
     * The Anket wizard gets an IOTService asked from its factory.
     */
    @Override
    public void inject(AnketWizardFragment instance) {
        AnketMembersInjector.injectWizardService(instance, iOTServiceProvider.get());
    }

    /**
     * The Anket edit screen also gets an IOTService.
     */
    @Override
    public void inject(AnketEditFragment instance) {
        AnketMembersInjector.injectEditService(instance, iOTServiceProvider.get());
    }

    /**
     * The Anket view gets an IOTService and the shared data store as its tracker field.
     */
    @Override
    public void inject(AnketViewFragment instance) {
        AnketViewMembersInjector.injectTracker(instance, appDataStoreProvider.get());
        AnketViewMembersInjector.injectService(instance, iOTServiceProvider.get());
    }

    /**
     * Campaign detail gets the shared data store and an AccountService.
     */
    @Override
    public void inject(CampaignDetailFragment instance) {
        FragmentMembersInjector.injectAccountIndicator(instance, appDataStoreProvider.get());
        FragmentMembersInjector.injectAccountService(instance, accountServiceProvider.get());
    }

    /**
     * The home screen gets the shared context and data store.
     */
    @Override
    public void inject(DLSHomeFragment instance) {
        FragmentMembersInjector.injectHomeContext(instance, contextProvider.get());
        FragmentMembersInjector.injectHomeIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * The workplace screen gets the same pair as the home screen.
     */
    @Override
    public void inject(DLSWorkplaceFragment instance) {
        FragmentMembersInjector.injectWorkplaceContext(instance, contextProvider.get());
        FragmentMembersInjector.injectWorkplaceIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * Deposit calculation gets a SecurityDepositService and the shared data store.
     */
    @Override
    public void inject(CalculateSecurityDepositFragment instance) {
        FragmentMembersInjector.injectSecurityDepositService(instance, securityDepositServiceProvider.get());
        FragmentMembersInjector.injectDepositIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * The discharge installations screen gets only a DischargeService.
     */
    @Override
    public void inject(DischargeInstallationsFragment instance) {
        FragmentMembersInjector.injectInstallationsService(instance, dischargeServiceProvider.get());
    }

    /**
     * The discharge date picker gets only the shared EventBus.
     */
    @Override
    public void inject(DischargeDatePickerFragment instance) {
        FragmentMembersInjector.injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * The completed screen gets a DischargeService and the shared data store.
     */
    @Override
    public void inject(DischargeProcessCompletedFragment instance) {
        FragmentMembersInjector.injectProcessCompletedService(instance, dischargeServiceProvider.get());
        FragmentMembersInjector.injectProcessCompletedIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * The application request gets a DischargeService and the shared data store.
     */
    @Override
    public void inject(DischargeApplicationRequestFragment instance) {
        FragmentMembersInjector.injectApplicationRequestService(instance, dischargeServiceProvider.get());
        FragmentMembersInjector.injectApplicationRequestIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * Subscription info gets the shared context and an AppointmentService.
     */
    @Override
    public void inject(SubscriptionInfoFragment instance) {
        OnboardMembersInjector.injectSubscriptionInfoContext(instance, contextProvider.get());
        OnboardMembersInjector.injectSubscriptionInfoAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * Subscription summary gets the shared context and data store and a DischargeService.
     */
    @Override
    public void inject(SubscriptionSummaryFragment instance) {
        OnboardMembersInjector.injectSubscriptionSummaryContext(instance, contextProvider.get());
        OnboardMembersInjector.injectSubscriptionSummaryPreferences(instance, appDataStoreProvider.get());
        OnboardMembersInjector.injectSubscriptionSummaryDischargeService(instance, dischargeServiceProvider.get());
    }

    /**
     * Customer approvals get the shared context and data store and an AppointmentService.
     */
    @Override
    public void inject(CustomerApprovalsFragment instance) {
        OnboardMembersInjector.injectCustomerApprovalsContext(instance, contextProvider.get());
        OnboardMembersInjector.injectCustomerApprovalsAppointmentService(instance, appointmentServiceProvider.get());
        OnboardMembersInjector.injectCustomerApprovalsCustomerSession(instance, appDataStoreProvider.get());
    }

    /**
     * The installation number step gets an AppointmentService and the shared context.
     */
    @Override
    public void inject(OnboardInstallationNumber instance) {
        OnboardMembersInjector.injectInstallationNumberAppointmentService(instance, appointmentServiceProvider.get());
        OnboardMembersInjector.injectInstallationNumberContext(instance, contextProvider.get());
    }

    /**
     * The customer data step gets the shared data store and context, plus AccountService and
     * AppointmentService from their factories.
     */
    @Override
    public void inject(OnboardCustomerData instance) {
        OnboardMembersInjector.injectCustomerDataCustomerInfo(instance, appDataStoreProvider.get());
        OnboardMembersInjector.injectCustomerDataAccountService(instance, accountServiceProvider.get());
        OnboardMembersInjector.injectCustomerDataAppointmentService(instance, appointmentServiceProvider.get());
        OnboardMembersInjector.injectCustomerDataContext(instance, contextProvider.get());
    }

    /**
     * The discharge SMS confirmation gets the shared data store and a DischargeService.
     */
    @Override
    public void inject(DischargeSmsConfirmationFragment instance) {
        FragmentMembersInjector.injectSmsConfirmationIndicator(instance, appDataStoreProvider.get());
        FragmentMembersInjector.injectSmsConfirmationService(instance, dischargeServiceProvider.get());
    }

    /**
     * The preferences explanation gets the shared data store and context and an AccountService.
     */
    @Override
    public void injectExplanationOfPreferences(ExplanationOfPreferencesFragment instance) {
        FragmentFieldInjectors.injectExplanationSession(instance, appDataStoreProvider.get());
        FragmentFieldInjectors.injectExplanationAccountService(instance, accountServiceProvider.get());
        FragmentFieldInjectors.injectExplanationContext(instance, contextProvider.get());
    }

    /**
     * SMS subscription gets the shared data store and an AppointmentService.
     */
    @Override
    public void inject(SmsSubscriptionFragment instance) {
        OnboardMembersInjector.injectSmsSubscriptionPreferences(instance, appDataStoreProvider.get());
        OnboardMembersInjector.injectSmsSubscriptionAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The saving screens and the installation picker all get the one SavingPreferenceStore, so
     * they work on the same store object.
     */
    @Override
    public void inject(SavingInitialFragment instance) {
        SavingTipFragmentMembersInjector.injectSavingInitialConfig(instance, appDataStoreProvider.get());
        SavingTipFragmentMembersInjector.injectSavingInitialRepository(instance, savingPreferenceStoreProvider.get());
    }

    /**
     * The saving result reads the same SavingPreferenceStore.
     */
    @Override
    public void inject(SavingResultFragment instance) {
        SavingTipFragmentMembersInjector.injectSavingResultRepository(instance, savingPreferenceStoreProvider.get());
    }

    /**
     * The saving tab gets the shared store and mapper.
     */
    @Override
    public void injectSavingTabFragment(SavingTabFragment instance) {
        SavingTipFragmentMembersInjector.injectSavingTabRepository(instance, savingPreferenceStoreProvider.get());
        SavingTipFragmentMembersInjector.injectSavingTabMapper(instance, objectMapperProvider.get());
    }

    /**
     * The saving tip list gets the shared ConsumptionPreferences under the injectSessionStore
     * name, the SavingPreferenceStore, data store and mapper, plus ConsumerService and
     * InvoiceService from their factories.
     */
    @Override
    public void injectSavingTipListFragment(SavingTipListFragment instance) {
        SavingTipFragmentMembersInjector.injectSavingTipListRepository(instance, savingPreferenceStoreProvider.get());
        SavingTipFragmentMembersInjector.injectSessionStore(instance, consumptionPreferencesProvider.get());
        SavingTipFragmentMembersInjector.injectSavingTipListMapper(instance, objectMapperProvider.get());
        SavingTipFragmentMembersInjector.injectSavingTipListConfig(instance, appDataStoreProvider.get());
        SavingTipFragmentMembersInjector.injectConsumerService(instance, consumerServiceProvider.get());
        SavingTipFragmentMembersInjector.injectInvoiceService(instance, invoiceServiceProvider.get());
    }

    /**
     * The free consumer request list gets its service and the shared context.
     */
    @Override
    public void inject(FreeConsumerRequestListFragment instance) {
        FreeConsumerFragmentInjector.injectRequestListService(instance, freeConsumerServiceProvider.get());
        FreeConsumerFragmentInjector.injectRequestListContext(instance, contextProvider.get());
    }

    /**
     * The free consumer installations list gets its service and the shared context.
     */
    @Override
    public void inject(ListFreeConsumerInstallationsFragment instance) {
        FreeConsumerFragmentInjector.injectInstallationsService(instance, freeConsumerServiceProvider.get());
        FreeConsumerFragmentInjector.injectInstallationsContext(instance, contextProvider.get());
    }

    /**
     * The approve screen gets FreeConsumerService and AppointmentService from their factories.
     */
    @Override
    public void injectFreeConsumerApproveFragment(FreeConsumerApproveFragment instance) {
        FreeConsumerFragmentInjector.injectApproveService(instance, freeConsumerServiceProvider.get());
        FreeConsumerFragmentInjector.injectApproveAppointmentService(instance, appointmentServiceProvider.get());
    }

    /**
     * The profile gets the shared data store and EventBus and an IOTService.
     */
    @Override
    public void inject(UserProfileFragment instance) {
        FragmentFieldInjector.injectProfileRequestExecutor(instance, appDataStoreProvider.get());
        FragmentFieldInjector.injectIotService(instance, iOTServiceProvider.get());
        FragmentFieldInjector.injectEventBus(instance, eventBusProvider.get());
    }

    /**
     * Notification settings get a NotificationService and the shared data store.
     */
    @Override
    public void inject(NotificationSettingsFragment instance) {
        FragmentFieldInjector.injectNotificationService(instance, notificationServiceProvider.get());
        FragmentFieldInjector.injectNotificationRequestExecutor(instance, appDataStoreProvider.get());
    }

    /**
     * Settings get an EventService and a GeofenceManager from its provider without DoubleCheck.
     */
    @Override
    public void inject(SettingsFragment instance) {
        FragmentFieldInjector.injectEventService(instance, eventServiceProvider.get());
        FragmentFieldInjector.injectGeofenceManager(instance, geofenceManagerProvider.get());
    }

    /**
     * The moving process screen gets the shared context and data store for its dialog fields.
     */
    @Override
    public void inject(MovingProcessFragment instance) {
        FragmentMembersInjector.injectDialogContext(instance, contextProvider.get());
        FragmentMembersInjector.injectDialogIndicator(instance, appDataStoreProvider.get());
    }

    /**
     * Outage selection gets an OutagesService.
     */
    @Override
    public void inject(OutagesSelectionFragment instance) {
        OutageFragmentInjector.injectSelectionService(instance, outagesServiceProvider.get());
    }

    /**
     * Outages at another location get a CustomerOperationsService, not an OutagesService.
     */
    @Override
    public void inject(OutagesOnOtherLocationFragment instance) {
        OutageFragmentInjector.injectOtherLocationService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The other menu gets the shared context twice, in its activity-context and context fields, so
     * both fields hold the same object.
     */
    @Override
    public void inject(Fragment_other_menu instance) {
        FragmentInjector.injectOtherMenuListener(instance, appDataStoreProvider.get());
        FragmentInjector.injectOtherMenuActivityContext(instance, contextProvider.get());
        FragmentInjector.injectOtherMenuContext(instance, contextProvider.get());
        FragmentInjector.injectOtherMenuDischargeService(instance, dischargeServiceProvider.get());
    }

    /**
     * The setting menu gets the shared context and data store.
     */
    @Override
    public void inject(SettingMenuFragment instance) {
        FragmentInjector.injectRatingContext(instance, contextProvider.get());
        FragmentInjector.injectRatingListener(instance, appDataStoreProvider.get());
    }

    /**
     * The list selection gets an OutagesService and the shared context.
     */
    @Override
    public void inject(OutagesSelectionFromListFragment instance) {
        OutageFragmentInjector.injectListSelectionService(instance, outagesServiceProvider.get());
        OutageFragmentInjector.injectListFragmentContext(instance, contextProvider.get());
    }

    /**
     * The map selection gets no service: only the shared LocationTracker and AddressGeocoder.
     */
    @Override
    public void injectOutagesSelectionFromMapFragment(OutagesSelectionFromMapFragment instance) {
        OutageFragmentInjector.injectLocationProvider(instance, locationTrackerProvider.get());
        OutageFragmentInjector.injectGeocoder(instance, addressGeocoderProvider.get());
    }

    /**
     * The report map gets a CustomerOperationsService.
     */
    @Override
    public void inject(ReportOutageMapFragment instance) {
        OutageFragmentInjector.injectOutageReportService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The address report gets a CustomerOperationsService as well.
     */
    @Override
    public void inject(ReportOutageAdressFragment instance) {
        OutageFragmentInjector.injectOutageSubmitService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * Reporting at the customer's address also uses a CustomerOperationsService.
     */
    @Override
    public void injectReportOutageForCustomerAdress(ReportOutageForCustomerAdress instance) {
        OutageFragmentInjector.injectAddressService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * My outages gets the shared context and a CustomerOperationsService.
     */
    @Override
    public void inject(MyOutagesFragment instance) {
        OutageFragmentInjector.injectMyOutagesContext(instance, contextProvider.get());
        OutageFragmentInjector.injectMyOutagesService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The outage location map gets a CustomerOperationsService.
     */
    @Override
    public void inject(OutageLocationMapFragment instance) {
        OutageFragmentInjector.injectOutagesServiceFragmentService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * The update popup gets an UpdateInfoService, the shared data store and, through
     * injectBaseDependency, the shared PermissionManager.
     */
    @Override
    public void inject(UpdateInfoPopupActivity instance) {
        ActivityFieldInjector.injectPopupUpdateInfoService(instance, updateInfoServiceProvider.get());
        ActivityFieldInjector.injectPopupAppSession(instance, appDataStoreProvider.get());
        ActivityFieldInjector.injectBaseDependency(instance, permissionManagerProvider.get());
    }

    /**
     * Event identification gets an EventService.
     */
    @Override
    public void inject(IdentifyEventFragment instance) {
        ServiceMembersInjector.injectEventService(instance, eventServiceProvider.get());
    }

    /**
     * Distance identification also gets an EventService.
     */
    @Override
    public void injectIdentifyDistanceFragment(IdentifyDistanceFragment instance) {
        ServiceMembersInjector.injectDistanceService(instance, eventServiceProvider.get());
    }

    /**
     * Both smart socket screens get the component's one BroadlinkDeviceManager, so plugs found on
     * one screen are already in the map the other reads from getDevices().
     */
    @Override
    public void inject(SmartSocketSettingsFragment instance) {
        SmartSocketFragmentInjector.injectDeviceManager(instance, broadlinkDeviceManagerProvider.get());
    }

    /**
     * The same device manager instance as the settings screen.
     */
    @Override
    public void inject(SmartSocketWifiSettingsFragment instance) {
        SmartSocketFragmentInjector.injectDeviceManager(instance, broadlinkDeviceManagerProvider.get());
    }

    /**
     * The geofence intent service is injected like a screen and gets an EventService from its
     * factory.
     */
    @Override
    public void inject(GeofenceTransitionsIntentService instance) {
        GeofenceServiceMembersInjector.injectService(instance, eventServiceProvider.get());
    }

    /**
     * The branch detail fallback gets the shared PermissionManager and LocationTracker and a
     * CustomerOperationsService.
     */
    @Override
    public void inject(BranchDetailFallbackFragment instance) {
        AppointmentFragmentInjector.injectBranchDetailPermissionManager(instance, permissionManagerProvider.get());
        AppointmentFragmentInjector.injectBranchDetailCustomerOperationsService(instance, customerOperationsServiceProvider.get());
        AppointmentFragmentInjector.injectBranchDetailLocationProvider(instance, locationTrackerProvider.get());
    }

    /**
     * The branch map detail gets the same values except the LocationTracker.
     */
    @Override
    public void injectBranchMapDetail(BranchMapDetailFragment instance) {
        AppointmentFragmentInjector.injectBranchMapPermissionManager(instance, permissionManagerProvider.get());
        AppointmentFragmentInjector.injectBranchMapCustomerOperationsService(instance, customerOperationsServiceProvider.get());
    }

    /**
     * Nothing is injected into the free consumer success screen.
     */
    @Override
    public void inject(FreeConsumerSuccessFragment instance) {
    }
}
