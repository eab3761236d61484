/*
 * Dagger member injector for the consumption detail fragment: each static method writes one
 * dependency straight into a package-visible fragment field. injectMembers does no work, so every
 * field is set only when its static setter is called on the instance.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppDataStore;

public final class ConsumptionDetailFragment_MembersInjector implements MembersInjector<ConsumptionDetailFragment> {
    public static void injectEventBus(ConsumptionDetailFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectConsumerService(ConsumptionDetailFragment instance, ConsumerService consumerService) {
        instance.consumerService = consumerService;
    }

    public static void injectObjectMapper(ConsumptionDetailFragment instance, ObjectMapper objectMapper) {
        instance.objectMapper = objectMapper;
    }

    /**
     * This setter and injectPreferences both take an AppDataStore but fill different fields
     * (sessionInfo and consumerSession), so each field gets whatever instance is passed to its own
     * setter.
     */
    public static void injectRepository(ConsumptionDetailFragment instance, AppDataStore repository) {
        instance.sessionInfo = repository;
    }

    public static void injectPreferences(ConsumptionDetailFragment instance, AppDataStore preferences) {
        instance.consumerSession = preferences;
    }

    /**
     * The tracker argument is stored in the fragment's consumptionPresenter field.
     */
    public static void injectTracker(ConsumptionDetailFragment instance, ConsumptionChartDataListener tracker) {
        instance.consumptionPresenter = tracker;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(ConsumptionDetailFragment instance) {
    }
}
