/*
 * Builds and holds a private Koin container that wires the SDK's shared components together.
 * startKoin creates it from two modules: a network module that binds NMApiInterface, and a main
 * module that binds every other component. Each binding is a small function object that pulls its
 * dependencies from the resolving Scope and either calls a constructor or calls a provide helper.
 * Each provide helper picks a GMS or HMS implementation using ServiceGuard. All bindings are lazy
 * singletons, so nothing is built until first requested, and each type then has one instance per
 * container. updateNetwork only acts after startKoin, swapping the network module so
 * NMApiInterface is rebuilt on its next request.
 */
package com.obsalio

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.koinApplication
import org.koin.dsl.module

internal object ObsalioKoin {

    /**
     * A var because updateNetwork replaces it with a freshly built Module. startKoin loads
     * whatever it holds at that moment. Since updateNetwork returns before reassigning when the
     * container is absent, this stays the NetworkModule build until the container exists.
     */
    var networkModule = module(createdAtStart = false, moduleDeclaration = NetworkModule)
    /**
     * Loaded once by startKoin and never unloaded here, so its singletons live as long as the
     * container does.
     */
    val mainModule = module(createdAtStart = false, moduleDeclaration = MainModule)

    /**
     * Called only from a single definition, so the GMS or HMS choice is made once, on first
     * resolution of NMInstallReferrer, and that instance is reused afterwards. A later change in
     * what ServiceGuard reports does not swap it.
     */
    private fun provideInstallReferrer(
        context: Context,
        storage: ObsalioStateManager,
        requestSender: ObsalioRequestSender,
        logger: ObsalioLogger
    ): NMInstallReferrer {

        return if (ServiceGuard.isGmsAvailable(context))
            GmsInstallReferrer(context, storage, requestSender, logger)
        else
            HMSInstallReferrer(context, storage, requestSender, logger)
    }

    /**
     * Same once-per-container choice as provideInstallReferrer, made when NMLocationManager is
     * first resolved.
     */
    private fun provideLocationManager(
        context: Context,
        storage: ObsalioStateManager,
        requestSender: ObsalioRequestSender,
        logger: ObsalioLogger
    ): NMLocationManager {

        return if (ServiceGuard.isGmsAvailable(context))
            GmsLocationManager(context, storage, requestSender, logger)
        else
            HmsLocationManager(context, storage, requestSender, logger)
    }

    /**
     * The context is used only for the availability check; neither token registrar implementation
     * receives it.
     */
    private fun provideTokenRegistrar(
        context: Context,
        storage: ObsalioStateManager,
        pushManager: PushManager,
        requestSender: ObsalioRequestSender,
        logger: ObsalioLogger
    ) : NMTokenRegistrar {

        return if (ServiceGuard.isGmsAvailable(context))
            GmsTokenRegistrar(storage, pushManager, requestSender, logger)
        else
            HmsTokenRegistrar(storage, pushManager, requestSender, logger)
    }

    /**
     * Uses koinApplication rather than the global startKoin, so this container is not registered
     * globally and is reached only through nmKoinInstance. Calling this again replaces
     * nmKoinInstance with a new container. Components already handed out by the earlier one keep
     * their instances.
     */
    @JvmStatic
    fun startKoin(context: Context) {
        nmKoinInstance = koinApplication {
            // Registers the given Context in the container; every p1.get() as Context in the
            // definitions below resolves to this object.
            androidContext(context)
            // Both modules go into one container because each resolves types declared in the
            // other: networkModule needs ObsalioStateManager, and mainModule needs NMApiInterface.
            modules(networkModule, mainModule)
        }
    }

    /**
     * Reading this before startKoin throws UninitializedPropertyAccessException. updateNetwork
     * guards with isInitialized; any other reader must ensure startKoin has already run.
     */
    lateinit var nmKoinInstance : KoinApplication

    // Replaces the loaded network module with a freshly built one.
    @JvmStatic
    fun updateNetwork() {
        // Without this guard, the unloadModules call below would throw when updateNetwork runs
        // before startKoin. With it, such a call silently does nothing.
        if (!::nmKoinInstance.isInitialized) {
            return
        }

        // Must run before networkModule is reassigned, or the loaded module could no longer be
        // referenced for unloading. Unloading drops the cached NMApiInterface, so the next request
        // builds it again. Singletons in mainModule that were already created with it, such as
        // ObsalioServiceHost, keep the instance they received.
        nmKoinInstance.koin.unloadModules(listOf(networkModule))
        // Keeping the new Module in networkModule lets the next updateNetwork unload exactly this
        // one. Repeated calls therefore each replace the previous network module instead of
        // stacking definitions.
        networkModule = module(createdAtStart = false, moduleDeclaration = UpdatedNetworkModule)
        // Adds the module to the existing container, so the new definition can again resolve
        // ObsalioStateManager from mainModule. Because the single is lazy, no NMApiInterface is
        // built until the next request for one.
        nmKoinInstance.modules(networkModule)
    }

    private object NetworkModule : Function1<Module, Unit> {
        private object ApiInterfaceDefinition : Function2<Scope, ParametersHolder, NMApiInterface> {
            override fun invoke(p1: Scope, p2: ParametersHolder) : NMApiInterface {
                // ObsalioStateManager is declared in mainModule. This resolves because both
                // modules are loaded into the same container, so networkModule cannot be loaded on
                // its own.
                return NMNetworkModule.getApiInterface(p1.get(), p1.get() as ObsalioStateManager)
            }
        }

        override fun invoke(p1: Module) {
            // it is the ParametersHolder passed to get. No definition in this file reads its p2,
            // so parameters supplied at resolution never change what is built.
            p1.single {
                ApiInterfaceDefinition.invoke(this, it)
            }
        }
    }

    private object MainModule : Function1<Module, Unit> {
        private object InstallReferrerDefinition : Function2<Scope, ParametersHolder, NMInstallReferrer> {
            override fun invoke(p1: Scope, p2: ParametersHolder): NMInstallReferrer {
                return provideInstallReferrer(p1.get() as Context,
                    p1.get() as ObsalioStateManager,
                    p1.get() as ObsalioRequestSender,
                    p1.get() as ObsalioLogger)
            }
        }
        /**
         * ContractsCallback is consumed by PushManager and ObsalioExecutor. Its first argument is
         * an untyped get(), so Koin resolves whatever type ContractsCallback declares for that
         * parameter.
         */
        private object ActionDispatcherDefinition : Function2<Scope, ParametersHolder, ContractsCallback> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ContractsCallback {
                return ContractsCallback(p1.get(), p1.get() as ActionManager, p1.get() as ObsalioRequestSender, p1.get() as ImageFetcher, p1.get() as ObsalioLogger)
            }
        }
        private object ObsalioLoggerDefinition : Function2<Scope, ParametersHolder, ObsalioLogger> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioLogger {
                return ObsalioLogger()
            }
        }
        private object LocationManagerDefinition : Function2<Scope, ParametersHolder, NMLocationManager> {
            override fun invoke(p1: Scope, p2: ParametersHolder): NMLocationManager {
                return provideLocationManager(p1.get() as Context, p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender, p1.get() as ObsalioLogger)
            }
        }
        private object CarouselManagerDefinition : Function2<Scope, ParametersHolder, NMCarouselManager> {
            override fun invoke(p1: Scope, p2: ParametersHolder): NMCarouselManager {
                return NMCarouselManager(p1.get() as Context, p1.get() as ImageFetcher, p1.get() as ObsalioCarouselStore)
            }
        }
        private object ActionManagerDefinition : Function2<Scope, ParametersHolder, ActionManager> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ActionManager {
                return ActionManager(p1.get() as Context, p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender, p1.get() as ObsalioLogger)
            }
        }
        /**
         * Takes twelve dependencies. The first resolution of ObsalioExecutor therefore builds
         * every listed component not yet created, along with their own dependencies, including
         * ObsalioServiceHost and through it NMApiInterface from networkModule.
         */
        private object ObsalioExecutorDefinition : Function2<Scope, ParametersHolder, ObsalioExecutor> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioExecutor {
                return ObsalioExecutor(p1.get() as Context,
                    p1.get() as ObsalioStateManager,
                    p1.get() as ObsalioRequestSender,
                    p1.get() as NMLocationManager,
                    p1.get() as ActionManager,
                    p1.get() as ObsalioServiceHost,
                    p1.get() as ContractsCallback,
                    p1.get() as PushManager,
                    p1.get() as ObsalioLogger,
                    p1.get() as ObsalioLifecycleHelper,
                    p1.get() as NMInstallReferrer,
                    p1.get() as ReferrerEventHandler)
            }
        }
        /**
         * Depends on ObsalioExecutor. First resolving ObsalioCallbacks, or
         * ObsalioLifeCycleObserver or ObsalioActivityCallbacks, which take it, also builds the
         * executor and its whole dependency chain.
         */
        private object ObsalioCallbacksDefinition : Function2<Scope, ParametersHolder, ObsalioCallbacks> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioCallbacks {
                return ObsalioCallbacks(p1.get() as Context,
                    p1.get() as ObsalioStateManager,
                    p1.get() as ObsalioRequestSender,
                    p1.get() as ObsalioExecutor,
                    p1.get() as NMLocationManager,
                    p1.get() as ObsalioLogger)
            }
        }
        /**
         * PushManager pulls in ContractsCallback, the carousel manager and store, and
         * ImageFetcher. Both NMTokenRegistrar and ObsalioExecutor take it, so whichever of those
         * resolves first creates it.
         */
        private object NotificationHandlerDefinition : Function2<Scope, ParametersHolder, PushManager> {
            override fun invoke(p1: Scope, p2: ParametersHolder): PushManager {
                return PushManager(p1.get(), p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender, p1.get() as ContractsCallback, p1.get() as NMCarouselManager,
                p1.get() as ImageFetcher, p1.get() as ObsalioCarouselStore, p1.get() as ObsalioLogger)
            }
        }
        private object LifeCycleObserverDefinition : Function2<Scope, ParametersHolder, ObsalioLifeCycleObserver> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioLifeCycleObserver {
                return ObsalioLifeCycleObserver(p1.get() as ObsalioCallbacks)
            }
        }
        private object TokenRegistrarDefinition : Function2<Scope, ParametersHolder, NMTokenRegistrar> {
            override fun invoke(p1: Scope, p2: ParametersHolder): NMTokenRegistrar {
                return provideTokenRegistrar(p1.get() as Context,
                    p1.get() as ObsalioStateManager,
                    p1.get() as PushManager,
                    p1.get() as ObsalioRequestSender, p1.get() as ObsalioLogger)
            }
        }
        private object SessionHelperDefinition : Function2<Scope, ParametersHolder, ObsalioActivityCallbacks> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioActivityCallbacks {
                return ObsalioActivityCallbacks(p1.get() as ObsalioStateManager,
                    p1.get() as ObsalioRequestSender,
                    p1.get() as ObsalioCallbacks)
            }
        }
        private object CarouselStoreDefinition : Function2<Scope, ParametersHolder, ObsalioCarouselStore> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioCarouselStore {
                return ObsalioCarouselStore(p1.get() as Context, p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender, p1.get() as ObsalioLogger)
            }
        }
        private object DataCollectorDefinition : Function2<Scope, ParametersHolder, ReferrerEventHandler> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ReferrerEventHandler {
                return ReferrerEventHandler(p1.get(), p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender, p1.get() as ObsalioLogger)
            }
        }
        /**
         * ObsalioRequestSender wraps ObsalioServiceHost. Since most definitions take
         * ObsalioRequestSender, this is the path by which nearly every component reaches the
         * network layer.
         */
        private object EventTrackerDefinition : Function2<Scope, ParametersHolder, ObsalioRequestSender> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioRequestSender {
                return ObsalioRequestSender(p1.get() as ObsalioServiceHost, p1.get() as ObsalioStateManager, p1.get() as ObsalioLogger)
            }
        }
        /**
         * The only mainModule definition that resolves NMApiInterface. ObsalioServiceHost, and so
         * everything built on ObsalioRequestSender, cannot be created unless networkModule is
         * loaded in the same container.
         */
        private object RequestSenderDefinition : Function2<Scope, ParametersHolder, ObsalioServiceHost> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioServiceHost {
                return ObsalioServiceHost(p1.get(), p1.get() as ObsalioApiRepository, p1.get() as NMApiInterface, p1.get() as ObsalioStateManager, p1.get() as ObsalioLogger)
            }
        }
        private object ConfigDefinition : Function2<Scope, ParametersHolder, ObsalioLifecycleHelper> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioLifecycleHelper {
                return ObsalioLifecycleHelper(p1.get(), p1.get() as ObsalioStateManager, p1.get() as ObsalioRequestSender)
            }
        }
        /**
         * Consumers ask for the ImageFetcher interface, so PushImageFetcher is bound only here.
         */
        private object ImageFetcherDefinition : Function2<Scope, ParametersHolder, ImageFetcher> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ImageFetcher {
                return PushImageFetcher(p1.get())
            }
        }
        /**
         * Nearly every definition, plus the network module, takes this single ObsalioStateManager.
         * Its first two arguments are untyped get() calls that resolve the types of its
         * constructor parameters.
         */
        private object ObsalioClientDefinition : Function2<Scope, ParametersHolder, ObsalioStateManager> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioStateManager {
                return ObsalioStateManager(p1.get(), p1.get(), p1.get() as ObsalioLogger)
            }
        }
        private object EventQueueDefinition : Function2<Scope, ParametersHolder, ObsalioApiRepository> {
            override fun invoke(p1: Scope, p2: ParametersHolder): ObsalioApiRepository {
                return ObsalioApiRepository(p1.get() as ObsalioStateManager, p1.get() as Context, p1.get() as ObsalioLogger)
            }
        }
        /**
         * StorageInterface is bound to SharedPreferencesStorage here. Its single argument is
         * resolved from the SharedPreferencesStorage constructor's parameter type.
         */
        private object SharedPreferencesStorageDefinition : Function2<Scope, ParametersHolder, StorageInterface> {
            override fun invoke(p1: Scope, p2: ParametersHolder): StorageInterface {
                return SharedPreferencesStorage(p1.get())
            }
        }
        /**
         * With createdAtStart false and every binding a lazy single, declaration order here does
         * not decide when or in what order instances are built. Each instance is created on its
         * first get, through whichever dependency chain asks first.
         */
        override fun invoke(p1: Module) {
            // Each single yields one shared instance per container, so the same ObsalioLogger and
            // ObsalioStateManager are handed to every consumer.
            p1.single {
                ObsalioLoggerDefinition.invoke(this, it)
            }
            p1.single {
                SharedPreferencesStorageDefinition.invoke(this, it)
            }
            p1.single {
                EventQueueDefinition.invoke(this, it)
            }
            p1.single {
                ObsalioClientDefinition.invoke(this, it)
            }
            p1.single {
                ImageFetcherDefinition.invoke(this, it)
            }
            p1.single {
                ConfigDefinition.invoke(this, it)
            }
            p1.single {
                RequestSenderDefinition.invoke(this, it)
            }
            p1.single {
                EventTrackerDefinition.invoke(this, it)
            }
            p1.single {
                DataCollectorDefinition.invoke(this, it)
            }
            p1.single {
                SessionHelperDefinition.invoke(this, it)
            }
            p1.single {
                LifeCycleObserverDefinition.invoke(this, it)
            }
            p1.single {
                LocationManagerDefinition.invoke(this, it)
            }
            p1.single {
                TokenRegistrarDefinition.invoke(this, it)
            }
            p1.single {
                InstallReferrerDefinition.invoke(this, it)
            }
            p1.single {
                ActionManagerDefinition.invoke(this, it)
            }
            p1.single {
                ActionDispatcherDefinition.invoke(this, it)
            }
            p1.single {
                CarouselStoreDefinition.invoke(this, it)
            }
            p1.single {
                CarouselManagerDefinition.invoke(this, it)
            }
            p1.single {
                NotificationHandlerDefinition.invoke(this, it)
            }
            p1.single {
                ObsalioExecutorDefinition.invoke(this, it)
            }
            p1.single {
                ObsalioCallbacksDefinition.invoke(this, it)
            }
        }
    }

    /**
     * Builds the same NMApiInterface binding as NetworkModule. The difference is when
     * getApiInterface runs: at the first request after updateNetwork, with the container's current
     * ObsalioStateManager.
     */
    private object UpdatedNetworkModule : Function1<Module, Unit> {
        private object UpdatedApiInterfaceDefinition : Function2<Scope, ParametersHolder, NMApiInterface> {
            override fun invoke(p1: Scope, p2: ParametersHolder) : NMApiInterface {
                return NMNetworkModule.getApiInterface(p1.get(), p1.get() as ObsalioStateManager)
            }
        }

        /**
         * Like the original network module, this resolves ObsalioStateManager from mainModule, so
         * it only works once loaded into nmKoinInstance.
         */
        override fun invoke(p1: Module) {
            p1.single {
                UpdatedApiInterfaceDefinition.invoke(this, it)
            }
        }
    }
}
