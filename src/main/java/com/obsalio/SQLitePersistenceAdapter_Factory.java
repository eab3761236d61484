/*
 * Supplies SQLitePersistenceAdapter instances. get() draws a Context and a Gson from the held
 * providers and constructs a new adapter on each call. create() wraps the providers in this
 * factory, and newSQLitePersistenceAdapter() builds an adapter directly from values. The Gson
 * passed in is the one the adapter uses to write and read stored JSON.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SQLitePersistenceAdapter_Factory implements Factory<SQLitePersistenceAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public SQLitePersistenceAdapter_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SQLitePersistenceAdapter get() {
    return new SQLitePersistenceAdapter(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<SQLitePersistenceAdapter> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SQLitePersistenceAdapter_Factory(contextProvider, gsonProvider);
  }

  public static SQLitePersistenceAdapter newSQLitePersistenceAdapter(
      Context context, Gson gson) {
    return new SQLitePersistenceAdapter(context, gson);
  }
}
