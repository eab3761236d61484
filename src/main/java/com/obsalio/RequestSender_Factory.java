/*
 * Builds a RequestSender on each get() call from a StateManager and a NetworkRequester taken from
 * the providers held since construction. So each call makes a new sender unless a provider returns
 * a shared instance. The static helpers give the same construction from providers or from plain
 * values.
 */
package com.obsalio;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestSender_Factory implements Factory<RequestSender> {
  private final Provider<StateManager> stateManagerProvider;

  private final Provider<NetworkRequester> networkRequesterProvider;

  public RequestSender_Factory(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkRequesterProvider) {
    // These null checks run only when assertions are enabled at run time.
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert networkRequesterProvider != null;
    this.networkRequesterProvider = networkRequesterProvider;
  }

  @Override
  public RequestSender get() {
    return new RequestSender(stateManagerProvider.get(), networkRequesterProvider.get());
  }

  public static Factory<RequestSender> create(
      Provider<StateManager> stateManagerProvider,
      Provider<NetworkRequester> networkRequesterProvider) {
    return new RequestSender_Factory(stateManagerProvider, networkRequesterProvider);
  }

  public static RequestSender newRequestSender(
      Object stateManager, Object networkRequester) {
    // Arguments are typed Object and cast here, so passing anything other than a StateManager and
    // a NetworkRequester throws ClassCastException.
    return new RequestSender((StateManager) stateManager, (NetworkRequester) networkRequester);
  }
}
