package com.obsalio;

import android.content.Context;

import dagger.a.b_2;

import javax.inject.Provider;

/**
 * Each get() builds a new VolleyNetworkAdapter from the Context the provider returns at that
 * moment.
 */
public final class VolleyNetworkAdapter_Factory implements b_2<VolleyNetworkAdapter> {
  private final Provider<Context> contextProvider;

  public VolleyNetworkAdapter_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VolleyNetworkAdapter get() {
    return new VolleyNetworkAdapter(contextProvider.get());
  }

  public static b_2<VolleyNetworkAdapter> create(Provider<Context> contextProvider) {
    return new VolleyNetworkAdapter_Factory(contextProvider);
  }

  /**
   * Builds the adapter from a given Context without the provider.
   */
  public static VolleyNetworkAdapter newVolleyNetworkAdapter(Context context) {
    return new VolleyNetworkAdapter(context);
  }
}
