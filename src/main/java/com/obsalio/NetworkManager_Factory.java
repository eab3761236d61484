/*
 * Builds NetworkManager instances for dependency injection from five providers: persistence
 * adapter, network adapter, state manager, Gson and response listener. Each get call pulls a value
 * from every provider and passes them straight to the NetworkManager constructor, so whether parts
 * are shared depends only on the providers. create wraps the providers in a factory, while
 * newNetworkManager builds one from objects that are already resolved.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<PersistenceAdapter> persistenceAdapterProvider;

  private final Provider<NetworkAdapter> networkAdapterProvider;

  private final Provider<StateManager> stateManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkManager.OnNetworkResponseListener> listenerProvider;

  public NetworkManager_Factory(Provider<PersistenceAdapter> persistenceAdapterProvider, Provider<NetworkAdapter> networkAdapterProvider, Provider<StateManager> stateManagerProvider, Provider<Gson> gsonProvider, Provider<NetworkManager.OnNetworkResponseListener> listenerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside get.
    assert persistenceAdapterProvider != null;
    this.persistenceAdapterProvider = persistenceAdapterProvider;
    assert networkAdapterProvider != null;
    this.networkAdapterProvider = networkAdapterProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final NetworkManager get() {  
      // The argument order must match the NetworkManager constructor's parameter order.
      return new NetworkManager(persistenceAdapterProvider.get(), networkAdapterProvider.get(), stateManagerProvider.get(), gsonProvider.get(), listenerProvider.get());
  }

  public static Factory<NetworkManager> create(Provider<PersistenceAdapter> persistenceAdapterProvider, Provider<NetworkAdapter> networkAdapterProvider, Provider<StateManager> stateManagerProvider, Provider<Gson> gsonProvider, Provider<NetworkManager.OnNetworkResponseListener> listenerProvider) {  
      return new NetworkManager_Factory(persistenceAdapterProvider, networkAdapterProvider, stateManagerProvider, gsonProvider, listenerProvider);
  }

  public static NetworkManager newNetworkManager(Object persistenceAdapter, Object networkAdapter, Object stateManager, Gson gson, Object listener) { 
    // Each cast throws ClassCastException if an argument has the wrong type, while a null passes
    // through unchanged.
    return new NetworkManager((PersistenceAdapter) persistenceAdapter, (NetworkAdapter) networkAdapter, (StateManager) stateManager, gson, (NetworkManager.OnNetworkResponseListener) listener);
  }
}
