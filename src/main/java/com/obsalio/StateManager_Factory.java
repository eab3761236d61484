/*
 * Supplies StateManager instances by drawing a Context, a Storage and a Gson from three providers
 * on each get() call. They are passed to the constructor in that order. create() wraps the
 * providers in this factory, and newStateManager() builds one directly from values.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateManager_Factory implements Factory<StateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<Gson> gsonProvider;

  public StateManager_Factory(
      Provider<Context> contextProvider,
      Provider<Storage> storageProvider,
      Provider<Gson> gsonProvider) {
    // These asserts reject null providers only when assertions are enabled at run time.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StateManager get() {
    return new StateManager(contextProvider.get(), storageProvider.get(), gsonProvider.get());
  }

  public static Factory<StateManager> create(
      Provider<Context> contextProvider,
      Provider<Storage> storageProvider,
      Provider<Gson> gsonProvider) {
    return new StateManager_Factory(contextProvider, storageProvider, gsonProvider);
  }

  public static StateManager newStateManager(
      Context context, Object storage, Gson gson) {
    // storage is typed Object and cast, so anything that is not a Storage throws
    // ClassCastException here.
    return new StateManager(context, (Storage) storage, gson);
  }
}
