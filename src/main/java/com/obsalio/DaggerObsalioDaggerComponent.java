/*
 * Builds the Obsalio dependency graph by wrapping each class factory or module factory in
 * DoubleCheck, so each binding is created at most once per component and only on its first get().
 * Bindings are chained in dependency order: Context and storage first, then persistence,
 * networking, request sending, actions, in-app messages and notifications, and finally PushManager
 * and LocationManager. The inject methods fill the fields of the objects passed in from these
 * shared providers, and the accessors return the same instances directly.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Wires the Obsalio object graph once, during construction. Every field is assigned in initialize
 * and never reassigned, so the accessors and inject methods below always read the same providers
 * for the component's lifetime.
 */
public final class DaggerObsalioDaggerComponent implements ObsalioDaggerComponent {
    /**
     * Fields named after a concrete class wrap that class's generated factory. Fields starting
     * with provide or provides wrap a module method, and that method builds an interface binding
     * from the concrete provider.
     */
    private Provider<Gson> provideGsonProvider;
    private Provider<Context> provideContextProvider;
    private Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;
    private Provider<Gson> provideGsonForStorageProvider;
    private Provider<SQLitePersistenceAdapter> sQLitePersistenceAdapterProvider;
    private Provider<PersistenceAdapter> providePersistenceAdapterProvider;
    private Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider;
    private Provider<NetworkAdapter> provideVolleyNetworkAdapterProvider;
    private Provider<NetworkManager$OnNetworkResponseListener> provideNetworkResponseListenerProvider;
    private Provider<Obsalio> obsalioProvider;
    private Provider<Storage> provideStorageProvider;
    private Provider<StateManager> stateManagerProvider;
    private Provider<NetworkManager> networkManagerProvider;
    private Provider<NetworkRequester> provideNetworkManagerProvider;
    private Provider<RequestSender> requestSenderProvider;
    private Provider<EventSender> provideRequestSenderProvider;
    private Provider<ActionPerformer> provideActionPerformerProvider;
    private Provider<PushImageFetcher> pushImageFetcherProvider;
    private Provider<ImageFetcher> providesImageFetcherProvider;
    private Provider<InAppMessageProvider> provideInAppMessageProvider;
    private Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider;
    private Provider<NotificationHelper> providesNotificationHelperProvider;
    private Provider<CarouselPushManager> carouselPushManagerProvider;
    private Provider<CarouselBuilder> provideCarouselBuilderProvider;
    private Provider<PushManager> pushManagerProvider;
    /**
     * Members injectors are not wrapped in DoubleCheck, because they hold no instance themselves.
     * Each one reads the scoped providers whenever inject runs, so every injected object receives
     * the same shared instances.
     */
    private MembersInjector<ObsalioGcmListenerService> obsalioGcmListenerServiceMembersInjector;
    private MembersInjector<ObsalioGcmRegistrationService> obsalioGcmRegistrationServiceMembersInjector;
    private MembersInjector<ObsalioGcmRegistrationJobService> obsalioGcmRegistrationJobServiceMembersInjector;
    /**
     * These fields are declared out of assignment order. Only the order of the statements in
     * initialize matters, not the order of the declarations.
     */
    private Provider<ActionManager> actionManagerProvider;
    private Provider<LocationManager> locationManagerProvider;
    private MembersInjector<ObsalioGeofenceService> obsalioGeofenceServiceMembersInjector;
    private MembersInjector<ObsalioPushBroadcastReceiver> obsalioPushBroadcastReceiverMembersInjector;
    private MembersInjector<ObsalioReceiverLocationMode> obsalioReceiverLocationModeMembersInjector;
    private MembersInjector<ObsalioReceiverLocationProvider> obsalioReceiverLocationProviderMembersInjector;
    private Provider<InAppMessageManager> inAppMessageManagerProvider;
    private MembersInjector<ObsalioActivityWebView> obsalioActivityWebViewMembersInjector;
    private MembersInjector<ObsalioActivityWebViewFullScreen> obsalioActivityWebViewFullScreenMembersInjector;

    /**
     * Package-private, so instances come only from the builder, which already rejects a missing
     * module. The assert runs only when assertions are enabled. Without them, a null builder fails
     * at the first builder.obsalioDaggerModule read in initialize.
     */
    DaggerObsalioDaggerComponent(DaggerObsalioDaggerComponent$Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The returned builder has no module yet, so its build() throws until obsalioDaggerModule has
     * been called on it.
     */
    public static DaggerObsalioDaggerComponent$Builder builder() {
        return new DaggerObsalioDaggerComponent$Builder();
    }

    /**
     * Each factory receives the current value of the provider fields passed to it, so every field
     * must be assigned before any later statement reads it; moving a statement above its
     * dependencies would pass null. No get() is called here, so no binding is constructed until an
     * accessor or inject first asks for it.
     */
    private void initialize(final DaggerObsalioDaggerComponent$Builder builder) {

        // Context comes first because most later bindings depend on it, including
        // SharedPreferencesStorage, the SQLite and Volley adapters, Obsalio, the image fetcher and
        // LocationManager.
        this.provideContextProvider =
                DoubleCheck.provider(ObsalioDaggerModule_ProvideContextFactory.create(builder.obsalioDaggerModule));

        this.sharedPreferencesStorageProvider =
                DoubleCheck.provider(SharedPreferencesStorage_Factory.create(provideContextProvider));

        // The Storage interface binding is built from the concrete SharedPreferencesStorage
        // provider, and both must exist before StateManager is created below.
        this.provideStorageProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideStorageFactory.create(
                                builder.obsalioDaggerModule, sharedPreferencesStorageProvider));

        // This Gson binding is shared by StateManager, NetworkManager and PushManager, and it is
        // the only one of the two Gson providers that they receive.
        this.provideGsonProvider =
                DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonFactory.create(builder.obsalioDaggerModule));

        this.stateManagerProvider =
                DoubleCheck.provider(
                        StateManager_Factory.create(
                                provideContextProvider, provideStorageProvider, provideGsonProvider));

        // This is a separate Gson binding, and within this component only the SQLite persistence
        // adapter reads it.
        this.provideGsonForStorageProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideGsonForStorageFactory.create(
                                builder.obsalioDaggerModule));

        this.sQLitePersistenceAdapterProvider =
                DoubleCheck.provider(SQLitePersistenceAdapter_Factory.create(
                    this.  provideContextProvider, provideGsonForStorageProvider));

        // NetworkManager receives this PersistenceAdapter binding rather than the concrete SQLite
        // adapter provider.
        this.providePersistenceAdapterProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvidePersistenceAdapterFactory.create(
                                builder.obsalioDaggerModule, sQLitePersistenceAdapterProvider));

        this.volleyNetworkAdapterProvider =
                DoubleCheck.provider(VolleyNetworkAdapter_Factory.create(provideContextProvider));

        // This NetworkAdapter binding wraps the concrete Volley adapter and is likewise what
        // NetworkManager receives.
        this.provideVolleyNetworkAdapterProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory.create(
                                builder.obsalioDaggerModule, volleyNetworkAdapterProvider));

        // Must come before line 107, because the network response listener is built from
        // obsalioProvider.
        this.obsalioProvider = DoubleCheck.provider(Obsalio_Factory.create(provideContextProvider));

        // This listener binding is built from obsalioProvider, so the Obsalio factory must already
        // be assigned; NetworkManager below in turn needs this listener.
        this.provideNetworkResponseListenerProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideNetworkResponseListenerFactory.create(
                                builder.obsalioDaggerModule, obsalioProvider));

        // NetworkManager reads five providers, all assigned above. Its first get() builds, or
        // reuses, the persistence adapter, network adapter, StateManager, Gson and listener
        // instances.
        this.networkManagerProvider =
                DoubleCheck.provider(
                        NetworkManager_Factory.create(
                                providePersistenceAdapterProvider,
                                provideVolleyNetworkAdapterProvider,
                                stateManagerProvider,
                                provideGsonProvider,
                                provideNetworkResponseListenerProvider));

        // RequestSender depends on this NetworkRequester binding and not on the concrete
        // NetworkManager provider.
        this.provideNetworkManagerProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideNetworkManagerFactory.create(
                                builder.obsalioDaggerModule, networkManagerProvider));

        this.requestSenderProvider =
                DoubleCheck.provider(RequestSender_Factory.create(stateManagerProvider, provideNetworkManagerProvider));

        // The EventSender binding is built from the concrete RequestSender provider. ActionManager
        // and LocationManager take this binding, while InAppMessageManager, PushManager and the
        // web view injectors take requestSenderProvider directly.
        this.provideRequestSenderProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideRequestSenderFactory.create(
                                builder.obsalioDaggerModule, requestSenderProvider));

        this.actionManagerProvider =
                DoubleCheck.provider(ActionManager_Factory.create(stateManagerProvider, provideRequestSenderProvider));

        // The ActionPerformer binding comes from ActionManager, so the action manager must be
        // wired before in-app messages and push are.
        this.provideActionPerformerProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideActionPerformerFactory.create(
                                builder.obsalioDaggerModule, actionManagerProvider));

        this.pushImageFetcherProvider =
                DoubleCheck.provider(PushImageFetcher_Factory.create(provideContextProvider));

        // The ImageFetcher binding is shared by InAppMessageManager, CarouselPushManager and
        // PushManager.
        this.providesImageFetcherProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvidesImageFetcherFactory.create(
                                builder.obsalioDaggerModule, pushImageFetcherProvider));

        // InAppMessageManager needs the action performer, the request sender, the state manager
        // and the image fetcher, so it can only be wired after all four.
        this.inAppMessageManagerProvider =
                DoubleCheck.provider(
                        InAppMessageManager_Factory.create(
                                provideContextProvider,
                                provideActionPerformerProvider,
                                requestSenderProvider,
                                stateManagerProvider,
                                providesImageFetcherProvider));

        this.provideInAppMessageProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideInAppMessageProviderFactory.create(
                                builder.obsalioDaggerModule, inAppMessageManagerProvider));

        // The no-op members injector sets no fields on the helper after construction, so the
        // helper gets only its constructor arguments.
        this.obsalioNotificationHelperProvider =
                DoubleCheck.provider(
                        ObsalioNotificationHelper_Factory.create(
                                MembersInjectors.noOp(), provideContextProvider, stateManagerProvider));

        this.providesNotificationHelperProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvidesNotificationHelperFactory.create(
                                builder.obsalioDaggerModule, obsalioNotificationHelperProvider));

        // The carousel manager needs both the image fetcher and the notification helper binding,
        // so it follows both of them.
        this.carouselPushManagerProvider =
                DoubleCheck.provider(
                        CarouselPushManager_Factory.create(
                                provideContextProvider,
                                providesImageFetcherProvider,
                                providesNotificationHelperProvider));

        this.provideCarouselBuilderProvider =
                DoubleCheck.provider(
                        ObsalioDaggerModule_ProvideCarouselBuilderFactory.create(
                                builder.obsalioDaggerModule, carouselPushManagerProvider));

        // PushManager takes eight providers and is wired after every one of them. The three GCM
        // injectors below and the push broadcast receiver injector all read pushManagerProvider.
        this.pushManagerProvider =
                DoubleCheck.provider(
                        PushManager_Factory.create(
                                stateManagerProvider,
                                provideActionPerformerProvider,
                                requestSenderProvider,
                                provideGsonProvider,
                                provideInAppMessageProvider,
                                provideCarouselBuilderProvider,
                                providesImageFetcherProvider,
                                providesNotificationHelperProvider));

        // The listener service receives only the scoped PushManager when injected.
        this.obsalioGcmListenerServiceMembersInjector =
                ObsalioGcmListenerService_MembersInjector.create(pushManagerProvider);

        // The registration service and the registration job service below get the same two
        // providers, so both see one StateManager and one PushManager.
        this.obsalioGcmRegistrationServiceMembersInjector =
                ObsalioGcmRegistrationService_MembersInjector.create(
                        stateManagerProvider, pushManagerProvider);

        this.obsalioGcmRegistrationJobServiceMembersInjector =
                ObsalioGcmRegistrationJobService_MembersInjector.create(
                        stateManagerProvider, pushManagerProvider);

        // LocationManager needs only Context, StateManager and the EventSender binding, but it
        // must be assigned before the geofence and location receiver injectors that read it.
        this.locationManagerProvider =
                DoubleCheck.provider(
                        LocationManager_Factory.create(
                                provideContextProvider, stateManagerProvider, provideRequestSenderProvider));

        this.obsalioGeofenceServiceMembersInjector =
                ObsalioGeofenceService_MembersInjector.create(locationManagerProvider);

        // The push broadcast receiver also gets the CarouselBuilder binding, and that binding is
        // the same scoped instance PushManager holds.
        this.obsalioPushBroadcastReceiverMembersInjector =
                ObsalioPushBroadcastReceiver_MembersInjector.create(
                        pushManagerProvider, provideCarouselBuilderProvider);

        // Both location receivers are injected with the same LocationManager instance.
        this.obsalioReceiverLocationModeMembersInjector =
                ObsalioReceiverLocationMode_MembersInjector.create(locationManagerProvider);

        this.obsalioReceiverLocationProviderMembersInjector =
                ObsalioReceiverLocationProvider_MembersInjector.create(locationManagerProvider);

        // The windowed and full-screen web views get the same StateManager and RequestSender
        // providers, so both share one instance of each.
        this.obsalioActivityWebViewMembersInjector =
                ObsalioActivityWebView_MembersInjector.create(
                        stateManagerProvider, requestSenderProvider);

        this.obsalioActivityWebViewFullScreenMembersInjector =
                ObsalioActivityWebViewFullScreen_MembersInjector.create(
                        stateManagerProvider, requestSenderProvider);
    }

    /**
     * Delegates to the members injector, which sets the service's fields from the scoped
     * providers. Calling it again on the same object assigns the same instances again.
     */
    @Override
    public void inject(ObsalioGcmListenerService service) {
        obsalioGcmListenerServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(ObsalioGcmRegistrationService service) {
        obsalioGcmRegistrationServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(ObsalioGcmRegistrationJobService service) {
        obsalioGcmRegistrationJobServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(ObsalioGeofenceService service) {
        obsalioGeofenceServiceMembersInjector.injectMembers(service);
    }

    /**
     * The receiver is given both the PushManager and the CarouselBuilder held by this component.
     */
    @Override
    public void inject(ObsalioPushBroadcastReceiver receiver) {
        obsalioPushBroadcastReceiverMembersInjector.injectMembers(receiver);
    }

    @Override
    public void inject(ObsalioReceiverLocationMode receiver) {
        obsalioReceiverLocationModeMembersInjector.injectMembers(receiver);
    }

    @Override
    public void inject(ObsalioReceiverLocationProvider receiver) {
        obsalioReceiverLocationProviderMembersInjector.injectMembers(receiver);
    }

    @Override
    public void inject(ObsalioActivityWebView webView) {
        obsalioActivityWebViewMembersInjector.injectMembers(webView);
    }

    @Override
    public void inject(ObsalioActivityWebViewFullScreen fullScreen) {
        obsalioActivityWebViewFullScreenMembersInjector.injectMembers(fullScreen);
    }

    /**
     * Each accessor calls get() on a DoubleCheck provider. The first call builds the instance and
     * any dependencies not yet built, and later calls return that same instance. For example, a
     * first pushManager() call builds StateManager, which in turn builds Context, Storage and
     * Gson.
     */
    @Override
    public Context context() {
        return provideContextProvider.get();
    }

    @Override
    public com.obsalio.Obsalio obsalio() {
        return obsalioProvider.get();
    }

    @Override
    public StateManager stateManager() {
        return stateManagerProvider.get();
    }

    @Override
    public NetworkManager networkManager() {
        return networkManagerProvider.get();
    }

    /**
     * The PushManager returned here is the same instance injected into the GCM services and the
     * push broadcast receiver.
     */
    @Override
    public PushManager pushManager() {
        return pushManagerProvider.get();
    }

    /**
     * This returns the concrete RequestSender, and the EventSender binding used by ActionManager
     * and LocationManager is built from this same provider.
     */
    @Override
    public RequestSender requestSender() {
        return requestSenderProvider.get();
    }

    @Override
    public ActionManager actionManager() {
        return actionManagerProvider.get();
    }

    @Override
    public LocationManager locationManager() {
        return locationManagerProvider.get();
    }

    @Override
    public InAppMessageManager inAppMessageManager() {
        // If an inject or pushManager call has already created the in-app message manager, this
        // returns that instance; otherwise this call creates it.
        return inAppMessageManagerProvider.get();
    }
}
