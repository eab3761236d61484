/*
 * Supplies Obsalio instances for dependency injection, each built from the context provider;
 * newObsalio builds one directly from a given context.
 */
package com.obsalio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Obsalio_Factory implements Factory<Obsalio> {
  private final Provider<Context> contextProvider;

  public Obsalio_Factory(Provider<Context> contextProvider) {  
    // The assert runs only when assertions are enabled, so a null provider could otherwise fail
    // later in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Obsalio get() {  
      // Every get builds a new Obsalio, so nothing is cached here.
      return new Obsalio(contextProvider.get());
  }

  public static Factory<Obsalio> create(Provider<Context> contextProvider) {  
      return new Obsalio_Factory(contextProvider);
  }

  public static Obsalio newObsalio(Context context) { 
    return new Obsalio(context);
  }
}
