/*
 * Supplies the objects the provider factories hand out. One shared OkHttpClient and one lenient
 * Jackson mapper feed a Retrofit, which turns each REST interface into a proxy. Each proxy is then
 * wrapped in a service that also gets the Context and the one AppDataStore. Standalone helpers
 * such as preference stores, geocoding and location tracking are built from the stored Context
 * alone. The constructor needs a Context whose application is a MyApplication, because it pulls
 * the HTTP client from there. The location API is the exception to this flow: it gets its own
 * Retrofit and its own client.
 */
package com.elratia.perakende.mobilislem.dagger;

import android.content.Context;

import com.elratia.perakende.mobilislem.activities.UnitPriceLoader;
import com.elratia.perakende.mobilislem.constants.MyApplication;
import com.elratia.perakende.mobilislem.constants.ServerConfig;
import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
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
import com.elratia.perakende.mobilislem.rest.services.MockService;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.HuaweiLocationProvider;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import permissions.PermissionManager;

import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.DashboardPreferences;
import app.prefs.TariffSummaryStore;
import app.prefs.LoginPreferences;
import app.prefs.SavingPreferenceStore;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public final class ServiceModule {
    /**
     * Static, so it guards the one mapper across all module instances.
     */
    private static ReentrantLock lock;
    /**
     * Static and created lazily, then kept; nothing here sets it back to null.
     */
    private static ObjectMapper objectMapper;
    /**
     * The Context passed to the constructor, kept as given. Every Context-based helper and service
     * built here receives it.
     */
    private Context context;
    /**
     * Taken once from the application object, so every Retrofit built by provideRetrofit shares
     * this client and its connection pool.
     */
    private final OkHttpClient httpClient;
    /**
     * Created once per module. provideAppDataStore returns this same object, so all services share
     * one store.
     */
    private final AppDataStore prefs;

    static {
        // Created in the static initialiser, so the lock exists before any thread can call
        // createObjectMapper.
        ServiceModule.lock = new ReentrantLock();
    }

    public ServiceModule(final Context context) {
        this.context = context;
        // Casts the application context to MyApplication; any other Application class makes this
        // line throw ClassCastException.
        this.httpClient = ((MyApplication)context.getApplicationContext()).getHttpClient();
        // Built from the Context as given, not from its application context.
        this.prefs = new AppDataStore(context);
    }

    // Shared mapper that ignores JSON properties the models do not declare.
    public static ObjectMapper createObjectMapper() {
        // The null check runs before the lock is taken. Once the mapper is set, later calls skip
        // the lock and return the stored instance.
        if (ServiceModule.objectMapper == null) {
            ServiceModule.lock.lock();
            (ServiceModule.objectMapper = new ObjectMapper()).configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            ServiceModule.lock.unlock();
        }
        return ServiceModule.objectMapper;
    }

    /**
     * Every API binding follows this pattern: the Retrofit from provideRetrofit generates a proxy
     * for the interface, built anew on each call.
     */
    @Provides
    public AccountApi provideAccountApi(final Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }

    /**
     * Every service binding follows this pattern: the API proxy, the module Context and the shared
     * data store go to the service constructor.
     */
    @Provides
    public AccountService provideAccountService(final AccountApi accountApi, final AppDataStore appDataStore) {
        return new AccountService(accountApi, this.context, appDataStore);
    }

    /**
     * Builds a new UnitPriceLoader from the data store and the CommonService on each call.
     */
    @Provides
    public UnitPriceLoader provideActivityLauncher(final ObjectMapper objectMapper, final AppDataStore appDataStore, final CommonService commonService) {
        return new UnitPriceLoader(appDataStore, commonService);
    }

    /**
     * Helpers like this one take only the stored Context and are constructed fresh on each call.
     */
    @Provides
    public AddressGeocoder provideAddressGeocoder() {
        return new AddressGeocoder(this.context);
    }

    @Provides
    public AlarmApi provideAlarmApi(final Retrofit retrofit) {
        return retrofit.create(AlarmApi.class);
    }

    @Provides
    public AlarmService provideAlarmService(final AlarmApi alarmApi, final AppDataStore appDataStore) {
        return new AlarmService(alarmApi, this.context, appDataStore);
    }

    /**
     * Returns the store made in the constructor instead of building a new one, so every service
     * and loader sees the same AppDataStore.
     */
    @Provides
    public AppDataStore provideAppDataStore() {
        return this.prefs;
    }

    /**
     * ComponentProviderFactory reaches this for index 1; it returns a new ConsumptionPreferences
     * each time.
     */
    @Provides
    public ConsumptionPreferences provideAppSettings() {
        return new ConsumptionPreferences(this.context);
    }

    @Provides
    public AppointmentAPI provideAppointmentApi(final Retrofit retrofit) {
        return retrofit.create(AppointmentAPI.class);
    }

    @Provides
    public AppointmentService provideAppointmentService(final AppointmentAPI appointmentAPI, final AppDataStore appDataStore) {
        return new AppointmentService(appointmentAPI, this.context, appDataStore);
    }

    @Provides
    public BillForMobileApi provideBillForMobileApi(final Retrofit retrofit) {
        return retrofit.create(BillForMobileApi.class);
    }

    @Provides
    public BillForMobileService provideBillForMobileService(final BillForMobileApi billForMobileApi, final AppDataStore appDataStore) {
        return new BillForMobileService(billForMobileApi, this.context, appDataStore);
    }

    @Provides
    public CommonAPI provideCommonApi(final Retrofit retrofit) {
        return retrofit.create(CommonAPI.class);
    }

    /**
     * CommonService also feeds provideActivityLauncher, so ActivityProviderFactory passes the
     * result of this method in.
     */
    @Provides
    public CommonService provideCommonService(final CommonAPI commonAPI, final AppDataStore appDataStore) {
        return new CommonService(commonAPI, this.context, appDataStore);
    }

    @Provides
    public ConsumerAPI provideConsumerApi(final Retrofit retrofit) {
        return retrofit.create(ConsumerAPI.class);
    }

    /**
     * ComponentProviderFactory index 3 reaches this method, which returns a new
     * DashboardPreferences.
     */
    @Provides
    public DashboardPreferences provideConsumerHelper() {
        return new DashboardPreferences(this.context);
    }

    @Provides
    public ConsumerService provideConsumerService(final ConsumerAPI consumerAPI, final AppDataStore appDataStore) {
        return new ConsumerService(consumerAPI, this.context, appDataStore);
    }

    /**
     * Hands out the stored Context unchanged; ComponentProviderFactory uses it for index 2.
     */
    @Provides
    public Context provideContext() {
        return this.context;
    }

    /**
     * Returns a new TariffSummaryStore; ComponentProviderFactory reaches it with index 7.
     */
    @Provides
    public TariffSummaryStore provideCryptoHelper() {
        return new TariffSummaryStore(this.context);
    }

    @Provides
    public CustomerCareCenterAPI provideCustomerCareCenterApi(final Retrofit retrofit) {
        return retrofit.create(CustomerCareCenterAPI.class);
    }

    @Provides
    public CustomerCareCenterService provideCustomerCareCenterService(final CustomerCareCenterAPI customerCareCenterAPI, final AppDataStore appDataStore) {
        return new CustomerCareCenterService(customerCareCenterAPI, this.context, appDataStore);
    }

    @Provides
    public CustomerOperationsApi provideCustomerOperationsApi(final Retrofit retrofit) {
        return retrofit.create(CustomerOperationsApi.class);
    }

    @Provides
    public CustomerOperationsService provideCustomerOperationsService(final CustomerOperationsApi customerOperationsApi, final AppDataStore appDataStore) {
        return new CustomerOperationsService(customerOperationsApi, this.context, appDataStore);
    }

    @Provides
    public DigitalChannelsAPI provideDigitalChannelsApi(final Retrofit retrofit) {
        return retrofit.create(DigitalChannelsAPI.class);
    }

    @Provides
    public DigitalChannelsService provideDigitalChannelsService(final DigitalChannelsAPI digitalChannelsAPI, final AppDataStore appDataStore) {
        return new DigitalChannelsService(digitalChannelsAPI, this.context, appDataStore);
    }

    @Provides
    public DischargeApi provideDischargeApi(final Retrofit retrofit) {
        return retrofit.create(DischargeApi.class);
    }

    @Provides
    public DischargeService provideDischargeService(final DischargeApi dischargeApi, final AppDataStore appDataStore) {
        return new DischargeService(dischargeApi, this.context, appDataStore);
    }

    @Provides
    public EventAPI provideEventApi(final Retrofit retrofit) {
        return retrofit.create(EventAPI.class);
    }

    /**
     * EventBus.getDefault() returns the library's process-wide default bus, not a bus owned by
     * this module.
     */
    @Provides
    public EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    public EventService provideEventService(final EventAPI eventAPI, final AppDataStore appDataStore) {
        return new EventService(eventAPI, this.context, appDataStore);
    }

    @Provides
    public FreeConsumerApi provideFreeConsumerApi(final Retrofit retrofit) {
        return retrofit.create(FreeConsumerApi.class);
    }

    @Provides
    public FreeConsumerService provideFreeConsumerService(final FreeConsumerApi freeConsumerApi, final AppDataStore appDataStore) {
        return new FreeConsumerService(freeConsumerApi, this.context, appDataStore);
    }

    /**
     * Takes a PermissionManager. ApiProviderFactory index 13 supplies it through the same provider
     * field it uses for Retrofit.
     */
    @Provides
    public GeofenceManager provideGeofenceManager(final PermissionManager permissionManager) {
        return new GeofenceManager(permissionManager, this.context);
    }

    @Provides
    public GpdrApi provideGpdrApi(final Retrofit retrofit) {
        return retrofit.create(GpdrApi.class);
    }

    @Provides
    public GpdrService provideGpdrService(final GpdrApi gpdrApi, final AppDataStore appDataStore) {
        return new GpdrService(gpdrApi, this.context, appDataStore);
    }

    /**
     * Returns the client fetched from MyApplication in the constructor rather than building one.
     */
    @Provides
    public OkHttpClient provideHttpClient() {
        return this.httpClient;
    }

    /**
     * Like the other Context helpers, this builds a new HuaweiLocationProvider on every call.
     */
    @Provides
    public HuaweiLocationProvider provideHuaweiLocationProvider() {
        return new HuaweiLocationProvider(this.context);
    }

    @Provides
    public IOTAPI provideIotApi(final Retrofit retrofit) {
        return retrofit.create(IOTAPI.class);
    }

    @Provides
    public IOTService provideIotService(final IOTAPI iotapi, final AppDataStore appDataStore) {
        return new IOTService(iotapi, this.context, appDataStore);
    }

    /**
     * Example: ApiProviderFactory index 15 calls this, producing one new InvoiceApi proxy from the
     * Retrofit it fetched.
     */
    @Provides
    public InvoiceApi provideInvoiceApi(final Retrofit retrofit) {
        return retrofit.create(InvoiceApi.class);
    }

    @Provides
    public InvoiceService provideInvoiceService(final InvoiceApi invoiceApi, final AppDataStore appDataStore) {
        return new InvoiceService(invoiceApi, this.context, appDataStore);
    }

    // The maps API gets its own client instead of the shared one.
    @Provides
    public LocationApi provideLocationApi(final OkHttpClient okHttpClient, final ObjectMapper objectMapper) {
        // The base URL goes through ServerConfig.url. The call adapter and converter match
        // provideRetrofit, so LocationApi methods use the same RxJava types and the shared mapper.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(ServerConfig.url("https://maps.googleapis.com/maps/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper));
        // A default builder, rebuilt on every call, so each LocationApi proxy gets a client with
        // its own connection pool and default timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Builds a complete Retrofit per call and returns only the generated LocationApi proxy.
        return retrofitBuilder.client(builder.build()).build().create(LocationApi.class);
    }

    @Provides
    public LocationService provideLocationService(final LocationApi locationApi, final AppDataStore appDataStore) {
        // Receives the LocationApi built on the separate client, unlike the other services, whose
        // APIs come from provideRetrofit.
        return new LocationService(locationApi, this.context, appDataStore);
    }

    @Provides
    public LocationTracker provideLocationTracker() {
        return new LocationTracker(this.context);
    }

    /**
     * MockService gets the mapper and the shared client directly, without going through Retrofit.
     */
    @Provides
    public MockService provideMockService(final ObjectMapper objectMapper, final OkHttpClient okHttpClient) {
        return new MockService(objectMapper, okHttpClient);
    }

    @Provides
    public NotificationAPI provideNotificationApi(final Retrofit retrofit) {
        return retrofit.create(NotificationAPI.class);
    }

    @Provides
    public NotificationService provideNotificationService(final NotificationAPI notificationAPI, final AppDataStore appDataStore) {
        return new NotificationService(notificationAPI, this.context, appDataStore);
    }

    /**
     * Delegates to the static factory, so every module instance returns the same mapper.
     */
    @Provides
    public ObjectMapper provideObjectMapper() {
        return createObjectMapper();
    }

    @Provides
    public OutagesAPI provideOutagesApi(final Retrofit retrofit) {
        return retrofit.create(OutagesAPI.class);
    }

    @Provides
    public OutagesService provideOutagesService(final OutagesAPI outagesAPI, final AppDataStore appDataStore) {
        return new OutagesService(outagesAPI, this.context, appDataStore);
    }

    /**
     * ComponentProviderFactory index 0 reaches this; it returns a new PermissionManager on the
     * stored Context.
     */
    @Provides
    public PermissionManager provideLocationHelper() {
        return new PermissionManager(this.context);
    }

    /**
     * Builds a new Retrofit on every call, all on the shared client and lenient mapper. The RxJava
     * adapter lets API methods return Observables, and the Jackson converter maps request and
     * response bodies through the given mapper. The base URL passes through ServerConfig.url
     * first.
     */
    @Provides
    public Retrofit provideRetrofit(final OkHttpClient okHttpClient, final ObjectMapper objectMapper) {
        return new Retrofit.Builder().baseUrl(ServerConfig.url("https://api2.energy-retail.example/")).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(JacksonConverterFactory.create(objectMapper)).client(okHttpClient).build();
    }

    /**
     * The default branch of ComponentProviderFactory lands here; each call creates a new store.
     */
    @Provides
    public SavingPreferenceStore provideSavingPreferenceStore() {
        return new SavingPreferenceStore(this.context);
    }

    @Provides
    public SecurityDepositApi provideSecurityDepositApi(final Retrofit retrofit) {
        return retrofit.create(SecurityDepositApi.class);
    }

    @Provides
    public SecurityDepositService provideSecurityDepositService(final SecurityDepositApi securityDepositApi, final AppDataStore appDataStore) {
        return new SecurityDepositService(securityDepositApi, this.context, appDataStore);
    }

    /**
     * ComponentProviderFactory uses this for index 11; it returns a new LoginPreferences.
     */
    @Provides
    public LoginPreferences provideSessionConfig() {
        return new LoginPreferences(this.context);
    }

    @Provides
    public SurveyAPI provideSurveyApi(final Retrofit retrofit) {
        return retrofit.create(SurveyAPI.class);
    }

    @Provides
    public SurveyService provideSurveyService(final SurveyAPI surveyAPI, final AppDataStore appDataStore) {
        return new SurveyService(surveyAPI, this.context, appDataStore);
    }

    /**
     * Also backs the default branch of ApiProviderFactory, so unmatched indexes there end up here.
     */
    @Provides
    public UpdateInfoAPI provideUpdateInfoApi(final Retrofit retrofit) {
        return retrofit.create(UpdateInfoAPI.class);
    }

    /**
     * The last service binding. Like the rest, it passes the module Context as stored, not the
     * application context, to the service.
     */
    @Provides
    public UpdateInfoService provideUpdateInfoService(final UpdateInfoAPI updateInfoAPI, final AppDataStore appDataStore) {
        return new UpdateInfoService(updateInfoAPI, this.context, appDataStore);
    }
}
