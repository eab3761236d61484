/*
 * Dagger members injector for AnketViewFragment: its static methods write an IOTService into the
 * fragment's iotService field and an AppDataStore into its userSession field, while injectMembers
 * itself sets nothing.
 */
package com.elratia.perakende.mobilislem.fragments.anket.view;

import com.elratia.perakende.mobilislem.rest.services.IOTService;

import app.prefs.AppDataStore;
import dagger.MembersInjector;

public final class AnketViewMembersInjector implements MembersInjector<AnketViewFragment> {
    public static void injectService(AnketViewFragment anketViewFragment, IOTService iOTService) {
        anketViewFragment.iotService = iOTService;
    }

    public static void injectTracker(AnketViewFragment anketViewFragment, AppDataStore appDataStore) {
        anketViewFragment.userSession = appDataStore;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(AnketViewFragment instance) {
    }
}
