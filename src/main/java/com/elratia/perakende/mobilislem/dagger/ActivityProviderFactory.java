/*
 * Supplies a UnitPriceLoader to the dependency graph. It resolves a mapper, the app data store and
 * a CommonService from their providers and hands them to ServiceModule, which builds the loader.
 */
package com.elratia.perakende.mobilislem.dagger;

import dagger.internal.Preconditions;

import com.elratia.perakende.mobilislem.activities.UnitPriceLoader;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import app.prefs.AppDataStore;

/**
 * Provider for the single UnitPriceLoader binding. Each get() pulls all three dependencies
 * afresh and builds a new helper.
 */
public final class ActivityProviderFactory implements Provider
{
    private final ServiceModule module;
    private final Provider<AppDataStore> prefsProvider;
    private final Provider<ObjectMapper> mapperProvider;
    private final Provider<CommonService> serviceProvider;
    
    public ActivityProviderFactory(final ServiceModule module, final Provider<ObjectMapper> mapperProvider, final Provider<AppDataStore> prefsProvider, final Provider<CommonService> serviceProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.prefsProvider = prefsProvider;
        this.serviceProvider = serviceProvider;
    }
    
    @Override
    public final Object get() {
        // The constructor's parameter order matches this call's argument order. The three get()
        // calls run left to right before the module method is invoked.
        final UnitPriceLoader provideActivityLauncher = this.module.provideActivityLauncher(this.mapperProvider.get(), this.prefsProvider.get(), this.serviceProvider.get());
        // checkNotNull throws NullPointerException on a null result, so callers never receive
        // null.
        Preconditions.checkNotNull(provideActivityLauncher);
        return provideActivityLauncher;
    }
}
