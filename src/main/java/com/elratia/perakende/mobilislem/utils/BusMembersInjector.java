/*
 * Dagger members injector that fills ProfessionPickerFragment's mBus field with the EventBus
 * supplied by the bound provider.
 */
package com.elratia.perakende.mobilislem.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BusMembersInjector implements MembersInjector<ProfessionPickerFragment> {
    private final Provider<EventBus> busProvider;

    public BusMembersInjector(Provider<EventBus> busProvider) {
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(ProfessionPickerFragment instance) {
        // The provider is queried on every injection, so whether fragments share one bus depends
        // on how the EventBus binding is scoped.
        injectMBus(instance, busProvider.get());
    }

    public static void injectMBus(ProfessionPickerFragment instance, EventBus bus) {
        instance.mBus = bus;
    }
}
