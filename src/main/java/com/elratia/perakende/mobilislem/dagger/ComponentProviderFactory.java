package com.elratia.perakende.mobilislem.dagger;

import android.content.Context;

import checks.NullChecker;

import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionManager;

import app.prefs.AppDataStore;
import prefs.AppSettings;
import prefs.ConsumerHelper;
import prefs.CryptoHelper;
import app.prefs.LoginPreferences;
import app.prefs.SavingPreferenceStore;

/**
 * Provider for the ServiceModule bindings that take no arguments, chosen by index. It holds no
 * dependency providers.
 */
public final class ComponentProviderFactory implements Provider
{
    /**
     * Index table: 0 PermissionManager, 1 AppSettings, 2 Context, 3 ConsumerHelper, 4
     * AddressGeocoder, 5 LocationTracker, 6 EventBus, 7 CryptoHelper, 8 AppDataStore, 9
     * ObjectMapper, 10 OkHttpClient, 11 LoginPreferences, and anything else SavingPreferenceStore.
     */
    public final int index;
    private final ServiceModule module;
    
    public ComponentProviderFactory(final ServiceModule module, final int index) {
        this.index = index;
        this.module = module;
    }
    
    // The index selects which module binding this provider serves.
    @Override
    public final Object get() {
        // Indexes 2, 6, 8, 9 and 10 return instances the module or library already holds. The rest
        // construct a new object on every get().
        switch (this.index) {
            case 0: {
                // Index 0 yields the PermissionManager that ApiProviderFactory index 13 expects
                // from its dependency provider.
                final PermissionManager provideLocationHelper = this.module.provideLocationHelper();
                NullChecker.checkNotNull(provideLocationHelper);
                return provideLocationHelper;
            }
            case 1: {
                final AppSettings provideAppSettings = this.module.provideAppSettings();
                NullChecker.checkNotNull(provideAppSettings);
                return provideAppSettings;
            }
            case 2: {
                final Context provideContext = this.module.provideContext();
                NullChecker.checkNotNull(provideContext);
                return provideContext;
            }
            case 3: {
                final ConsumerHelper provideConsumerHelper = this.module.provideConsumerHelper();
                NullChecker.checkNotNull(provideConsumerHelper);
                return provideConsumerHelper;
            }
            case 4: {
                final AddressGeocoder provideAddressGeocoder = this.module.provideAddressGeocoder();
                NullChecker.checkNotNull(provideAddressGeocoder);
                return provideAddressGeocoder;
            }
            case 5: {
                final LocationTracker provideLocationTracker = this.module.provideLocationTracker();
                NullChecker.checkNotNull(provideLocationTracker);
                return provideLocationTracker;
            }
            case 6: {
                final EventBus provideEventBus = this.module.provideEventBus();
                NullChecker.checkNotNull(provideEventBus);
                return provideEventBus;
            }
            case 7: {
                final CryptoHelper provideCryptoHelper = this.module.provideCryptoHelper();
                NullChecker.checkNotNull(provideCryptoHelper);
                return provideCryptoHelper;
            }
            case 8: {
                final AppDataStore provideAppDataStore = this.module.provideAppDataStore();
                NullChecker.checkNotNull(provideAppDataStore);
                return provideAppDataStore;
            }
            case 9: {
                final ObjectMapper provideObjectMapper = this.module.provideObjectMapper();
                NullChecker.checkNotNull(provideObjectMapper);
                return provideObjectMapper;
            }
            case 10: {
                final OkHttpClient provideHttpClient = this.module.provideHttpClient();
                NullChecker.checkNotNull(provideHttpClient);
                return provideHttpClient;
            }
            case 11: {
                final LoginPreferences provideSessionConfig = this.module.provideSessionConfig();
                NullChecker.checkNotNull(provideSessionConfig);
                return provideSessionConfig;
            }
            // Every index outside 0 to 11, including negatives, yields SavingPreferenceStore
            // without an error.
            default: {
                final SavingPreferenceStore provideSavingPreferenceStore = this.module.provideSavingPreferenceStore();
                NullChecker.checkNotNull(provideSavingPreferenceStore);
                return provideSavingPreferenceStore;
            }
        }
    }
}
