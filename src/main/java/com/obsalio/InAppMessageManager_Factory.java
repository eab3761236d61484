/*
 * Dagger factory that builds InAppMessageManager from five providers and takes a fresh value from
 * each on every get(). create() wraps the providers in a factory. newInAppMessageManager builds
 * directly from values already resolved and casts each untyped argument to its dependency type.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageManager_Factory implements Factory<InAppMessageManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ActionPerformer> actionPerformerProvider;

  private final Provider<RequestSender> requestSenderProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<ImageFetcher> imageFetcherProvider;

  public InAppMessageManager_Factory(
      Provider<Context> contextProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert actionPerformerProvider != null;
    this.actionPerformerProvider = actionPerformerProvider;
    assert requestSenderProvider != null;
    this.requestSenderProvider = requestSenderProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert imageFetcherProvider != null;
    this.imageFetcherProvider = imageFetcherProvider;
  }

  @Override
  public final InAppMessageManager get() {
    // Providers are queried in constructor-argument order.
    return new InAppMessageManager(
        contextProvider.get(),
        actionPerformerProvider.get(),
        requestSenderProvider.get(),
        stateManagerProvider.get(),
        imageFetcherProvider.get());
  }

  public static Factory<InAppMessageManager> create(
      Provider<Context> contextProvider,
      Provider<ActionPerformer> actionPerformerProvider,
      Provider<RequestSender> requestSenderProvider,
      Provider<StateManager> stateManagerProvider,
      Provider<ImageFetcher> imageFetcherProvider) {
    return new InAppMessageManager_Factory(
        contextProvider,
        actionPerformerProvider,
        requestSenderProvider,
        stateManagerProvider,
        imageFetcherProvider);
  }

  /**
   * A wrong argument type fails with ClassCastException at the cast, not at compile time.
   */
  public static InAppMessageManager newInAppMessageManager(
      Context context,
      Object actionPerformer,
      Object requestSender,
      Object stateManager,
      Object imageFetcher) {
    return new InAppMessageManager(
        context,
        (ActionPerformer) actionPerformer,
        (RequestSender) requestSender,
        (StateManager) stateManager,
        (ImageFetcher) imageFetcher);
  }
}
