/*
 * Dagger-style factory that keeps one provider per PushManager dependency and builds a new
 * PushManager from them on every get call, with static helpers that do the same from providers or
 * from already-resolved objects.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
    /**
     * Each provider is resolved only inside get, so dependencies are looked up anew on every call,
     * not when the factory is built.
     */
    private final Provider<StateManager> stateManagerProvider;

    private final Provider<ActionPerformer> actionPerformerProvider;

    private final Provider<RequestSender> requestSenderProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<InAppMessageProvider> inAppMessageProvider;

    private final Provider<CarouselBuilder> carouselBuilderProvider;

    private final Provider<ImageFetcher> imageFetcherProvider;

    private final Provider<NotificationHelper> notificationHelperProvider;

    public PushManager_Factory(Provider<StateManager> stateManagerProvider, Provider<ActionPerformer> actionPerformerProvider,
            Provider<RequestSender> requestSenderProvider, Provider<Gson> gsonProvider,Provider<InAppMessageProvider> inAppMessageProvider,
                               Provider<CarouselBuilder> carouselBuilderProvider, Provider<ImageFetcher> imageFetcherProvider,
                               Provider<NotificationHelper> notificationHelperProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // accepted here and fails later with a NullPointerException in get.
        assert stateManagerProvider != null;
        this.stateManagerProvider = stateManagerProvider;
        assert actionPerformerProvider != null;
        this.actionPerformerProvider = actionPerformerProvider;
        assert requestSenderProvider != null;
        this.requestSenderProvider = requestSenderProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert inAppMessageProvider != null;
        this.inAppMessageProvider = inAppMessageProvider;
        assert carouselBuilderProvider != null;
        this.carouselBuilderProvider = carouselBuilderProvider;
        assert imageFetcherProvider != null;
        this.imageFetcherProvider = imageFetcherProvider;
        assert notificationHelperProvider != null;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    /**
     * Returns a new instance per call; this factory does no caching or scoping of its own.
     */
    @Override
    public final PushManager get() {
        return new PushManager(stateManagerProvider.get(), actionPerformerProvider.get(), requestSenderProvider.get(), gsonProvider.get(), inAppMessageProvider.get(), carouselBuilderProvider.get(), imageFetcherProvider.get(), notificationHelperProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<PushManager> create(Provider<StateManager> stateManagerProvider, Provider<ActionPerformer> actionPerformerProvider,
            Provider<RequestSender> requestSenderProvider, Provider<Gson> gsonProvider,Provider<InAppMessageProvider> inAppMessageProvider,
                                          Provider<CarouselBuilder> carouselBuilderProvider, Provider<ImageFetcher> imageFetcherProvider,
                                          Provider<NotificationHelper> notificationHelperProvider) {
        return new PushManager_Factory(stateManagerProvider, actionPerformerProvider, requestSenderProvider, gsonProvider, inAppMessageProvider, carouselBuilderProvider, imageFetcherProvider, notificationHelperProvider);
    }

    /**
     * Builds a PushManager from already-resolved objects typed as Object; each one is cast to its
     * expected type, so a wrong argument throws ClassCastException at this call.
     */
    public static PushManager newPushManager(Object stateManager, Object actionPerformer, Object requestSender, Gson gson, Object inAppMessageProvider,
                                             Object carouselBuilder, Object imageFetcher, Object notificationHelper) {
        return new PushManager((StateManager) stateManager, (ActionPerformer)actionPerformer, (RequestSender)requestSender, gson, (InAppMessageProvider) inAppMessageProvider, (CarouselBuilder) carouselBuilder, (ImageFetcher) imageFetcher, (NotificationHelper) notificationHelper);
    }
}
