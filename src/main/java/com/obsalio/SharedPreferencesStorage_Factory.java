/*
 * Supplies SharedPreferencesStorage instances. get() builds a new one from the provider's Context
 * on each call, and the static methods give the same construction from a provider or from a plain
 * Context.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesStorage_Factory implements Factory<SharedPreferencesStorage> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesStorage_Factory(Provider<Context> contextProvider) {
    // The null check runs only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesStorage get() {
    return new SharedPreferencesStorage(contextProvider.get());
  }

  public static Factory<SharedPreferencesStorage> create(Provider<Context> contextProvider) {
    return new SharedPreferencesStorage_Factory(contextProvider);
  }

  public static SharedPreferencesStorage newSharedPreferencesStorage(Context context) {
    return new SharedPreferencesStorage(context);
  }
}
