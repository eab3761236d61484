/*
 * Dagger factory for PushImageFetcher. get builds a new instance from the provider's Context on
 * each call, and the static helpers construct either the factory or the fetcher directly.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushImageFetcher_Factory implements Factory<PushImageFetcher> {
  private final Provider<Context> contextProvider;

  public PushImageFetcher_Factory(Provider<Context> contextProvider) {
    // This check runs only when JVM assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final PushImageFetcher get() {
      return new PushImageFetcher(contextProvider.get());
  }

  public static Factory<PushImageFetcher> create(Provider<Context> contextProvider) {
      return new PushImageFetcher_Factory(contextProvider);
  }

  /** Proxies {@link PushImageFetcher#PushImageFetcher(Context)}. */
  public static PushImageFetcher newPushImageFetcher(Context context) {
      return new PushImageFetcher(context);
  }
}
