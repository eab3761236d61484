/*
 * Dagger helpers that place an IOTService into the edit and wizard survey fragments by direct
 * field assignment. The generic injectMembers entry point does nothing.
 */
package com.elratia.perakende.mobilislem.fragments.anket.edit;

import com.elratia.perakende.mobilislem.rest.services.IOTService;

import dagger.MembersInjector;

public final class AnketMembersInjector implements MembersInjector {

    /**
     * Overwrites any service already set on the fragment.
     */
    public static void injectEditService(AnketEditFragment instance, IOTService service) {
        instance.iotService = service;
    }

    public static void injectWizardService(AnketWizardFragment instance, IOTService service) {
        instance.iotService = service;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
