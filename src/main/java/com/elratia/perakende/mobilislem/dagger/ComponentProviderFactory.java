/*
 * Serves thirteen no-input ServiceModule bindings from a single Provider class, choosing the
 * binding by a fixed index. Each get() calls the matching no-argument module method and
 * null-checks the result. Cases 2, 6, 8, 9 and 10 return objects that the module or a library
 * holds once, so repeated calls hand back the same instance. The other cases build a new object on
 * every call.
 */
package com.elratia.perakende.mobilislem.dagger;

import android.content.Context;

import dagger.internal.Preconditions;

import com.elratia.perakende.mobilislem.utils.AddressGeocoder;
import com.elratia.perakende.mobilislem.utils.LocationTracker;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import permissions.PermissionManager;

import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.DashboardPreferences;
import app.prefs.TariffSummaryStore;
import app.prefs.LoginPreferences;
import app.prefs.SavingPreferenceStore;

public final class ComponentProviderFactory implements Provider
{
    /**
     * Index table: 0 PermissionManager, 1 ConsumptionPreferences, 2 Context, 3 DashboardPreferences, 4
     * AddressGeocoder, 5 LocationTracker, 6 EventBus, 7 TariffSummaryStore, 8 AppDataStore, 9
     * ObjectMapper, 10 OkHttpClient, 11 LoginPreferences, and anything else SavingPreferenceStore.
     */
    public final int index;
    /**
     * The only dependency. The module keeps the Context, HTTP client and data store that several
     * cases hand out.
     */
    private final ServiceModule module;
    
    /**
     * No range check is done here. An index outside 0 to 11 selects SavingPreferenceStore through
     * the default branch.
     */
    public ComponentProviderFactory(final ServiceModule module, final int index) {
        this.index = index;
        this.module = module;
    }
    
    // The index selects which module binding this provider serves.
    @Override
    public final Object get() {
        // Example: index 8 returns the AppDataStore the module created in its constructor, the
        // same object its REST services receive. Index 12 and index -1 both fall to the default.
        switch (this.index) {
            case 0: {
                // Each call builds a fresh PermissionManager on the module's Context, so two
                // consumers never share one instance.
                final PermissionManager provideLocationHelper = this.module.provideLocationHelper();
                Preconditions.checkNotNull(provideLocationHelper);
                return provideLocationHelper;
            }
            case 1: {
                final ConsumptionPreferences provideAppSettings = this.module.provideAppSettings();
                Preconditions.checkNotNull(provideAppSettings);
                return provideAppSettings;
            }
            case 2: {
                // Returns the Context the module stored exactly as passed to its constructor, not
                // necessarily the application context.
                final Context provideContext = this.module.provideContext();
                Preconditions.checkNotNull(provideContext);
                return provideContext;
            }
            case 3: {
                final DashboardPreferences provideConsumerHelper = this.module.provideConsumerHelper();
                Preconditions.checkNotNull(provideConsumerHelper);
                return provideConsumerHelper;
            }
            case 4: {
                final AddressGeocoder provideAddressGeocoder = this.module.provideAddressGeocoder();
                Preconditions.checkNotNull(provideAddressGeocoder);
                return provideAddressGeocoder;
            }
            case 5: {
                final LocationTracker provideLocationTracker = this.module.provideLocationTracker();
                Preconditions.checkNotNull(provideLocationTracker);
                return provideLocationTracker;
            }
            case 6: {
                // EventBus.getDefault() gives the process-wide default bus, so every get() yields
                // the same bus.
                final EventBus provideEventBus = this.module.provideEventBus();
                Preconditions.checkNotNull(provideEventBus);
                return provideEventBus;
            }
            case 7: {
                final TariffSummaryStore provideCryptoHelper = this.module.provideCryptoHelper();
                Preconditions.checkNotNull(provideCryptoHelper);
                return provideCryptoHelper;
            }
            case 8: {
                final AppDataStore provideAppDataStore = this.module.provideAppDataStore();
                Preconditions.checkNotNull(provideAppDataStore);
                return provideAppDataStore;
            }
            case 9: {
                // Goes through the static createObjectMapper, so all module instances share one
                // lenient mapper.
                final ObjectMapper provideObjectMapper = this.module.provideObjectMapper();
                Preconditions.checkNotNull(provideObjectMapper);
                return provideObjectMapper;
            }
            case 10: {
                // Returns the same OkHttpClient the module took from the application in its
                // constructor.
                final OkHttpClient provideHttpClient = this.module.provideHttpClient();
                Preconditions.checkNotNull(provideHttpClient);
                return provideHttpClient;
            }
            case 11: {
                final LoginPreferences provideSessionConfig = this.module.provideSessionConfig();
                Preconditions.checkNotNull(provideSessionConfig);
                return provideSessionConfig;
            }
            default: {
                // Catch-all for any index past 11, including negative ones.
                final SavingPreferenceStore provideSavingPreferenceStore = this.module.provideSavingPreferenceStore();
                Preconditions.checkNotNull(provideSavingPreferenceStore);
                return provideSavingPreferenceStore;
            }
        }
    }
}
