package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new VolleyNetworkAdapter from the Context the provider returns at that
 * moment.
 */
public final class VolleyNetworkAdapter_Factory implements Factory<VolleyNetworkAdapter> {
  private final Provider<Context> contextProvider;

  public VolleyNetworkAdapter_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VolleyNetworkAdapter get() {
    return new VolleyNetworkAdapter(contextProvider.get());
  }

  public static Factory<VolleyNetworkAdapter> create(Provider<Context> contextProvider) {
    return new VolleyNetworkAdapter_Factory(contextProvider);
  }

  /**
   * Builds the adapter from a given Context without the provider.
   */
  public static VolleyNetworkAdapter newVolleyNetworkAdapter(Context context) {
    return new VolleyNetworkAdapter(context);
  }
}
