/*
 * Dagger factory for CarouselPushManager. Each get() calls the constructor with the Context,
 * ImageFetcher and NotificationHelper its providers return at that moment, and create wraps three
 * providers into such a factory.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see CarouselPushManager
 */
public final class CarouselPushManager_Factory implements Factory<CarouselPushManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public CarouselPushManager_Factory(
      Provider<Context> contextProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    // These null checks run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageFetcherProvider != null;
    this.imageFetcherProvider = imageFetcherProvider;
    assert notificationHelperProvider != null;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public final CarouselPushManager get() {
    // Builds a new instance on every call and queries all three providers each time; nothing is
    // cached in this factory.
    return new CarouselPushManager(
        contextProvider.get(),
        imageFetcherProvider.get(),
        notificationHelperProvider.get());
  }

  public static Factory<CarouselPushManager> create(
      Provider<Context> contextProvider,
      Provider<ImageFetcher> imageFetcherProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new CarouselPushManager_Factory(
        contextProvider, imageFetcherProvider, notificationHelperProvider);
  }

  /** Proxies {@link CarouselPushManager#CarouselPushManager(Context, ImageFetcher, NotificationHelper)}. */
  public static CarouselPushManager newCarouselPushManager(
      Context context, Object imageFetcher, Object notificationHelper) {
    // Casts the two untyped arguments, throwing ClassCastException if either is of another type.
    return new CarouselPushManager(context, (ImageFetcher) imageFetcher, (NotificationHelper) notificationHelper);
  }
}
