package com.obsalio;

import android.content.Context;

import com.google.gson.d;

import dagger.a.b_2;

import javax.inject.Provider;

/**
 * Each get() builds a new adapter, which opens the database and starts its own executor thread.
 */
public final class SQLitePersistenceAdapter_Factory implements b_2<SQLitePersistenceAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<d> gsonProvider;

  public SQLitePersistenceAdapter_Factory(
      Provider<Context> contextProvider, Provider<d> gsonProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SQLitePersistenceAdapter get() {
    return new SQLitePersistenceAdapter(contextProvider.get(), gsonProvider.get());
  }

  public static b_2<SQLitePersistenceAdapter> create(
      Provider<Context> contextProvider, Provider<d> gsonProvider) {
    return new SQLitePersistenceAdapter_Factory(contextProvider, gsonProvider);
  }

  public static SQLitePersistenceAdapter newSQLitePersistenceAdapter(
      Context context, d gson) {
    return new SQLitePersistenceAdapter(context, gson);
  }
}
