/*
 * Static setters that place injected dependencies into fields of the savings fragments: each
 * method assigns one argument to one field of the given instance and does nothing else. The class
 * is abstract and declares no instance members, so it only holds these static methods. The direct
 * field writes need each target field to be reachable from this package.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import app.prefs.AppDataStore;
import app.prefs.ConsumptionPreferences;
import app.prefs.SavingPreferenceStore;

public abstract class SavingTipFragmentMembersInjector implements MembersInjector<SavingTipListFragment> {
    public static void injectConsumerService(SavingTipListFragment instance, ConsumerService consumerService) {
        instance.consumerService = consumerService;
    }

    /**
     * The ConsumptionPreferences argument is stored in the invoiceCache field.
     */
    public static void injectSessionStore(SavingTipListFragment instance, ConsumptionPreferences invoiceCache) {
        instance.invoiceCache = invoiceCache;
    }

    public static void injectInvoiceService(SavingTipListFragment instance, InvoiceService invoiceService) {
        instance.invoiceService = invoiceService;
    }

    /**
     * The same SavingPreferenceStore type goes into a field named repository on the initial and
     * result fragments, and into savingsStorage on the tab and list fragments.
     */
    public static void injectSavingInitialRepository(SavingInitialFragment instance, SavingPreferenceStore repository) {
        instance.repository = repository;
    }

    public static void injectSavingResultRepository(SavingResultFragment instance, SavingPreferenceStore repository) {
        instance.repository = repository;
    }

    public static void injectSavingTabRepository(SavingTabFragment instance, SavingPreferenceStore savingRepository) {
        instance.savingsStorage = savingRepository;
    }

    public static void injectSavingTipListRepository(SavingTipListFragment instance, SavingPreferenceStore savingRepository) {
        instance.savingsStorage = savingRepository;
    }

    public static void injectSavingTabMapper(SavingTabFragment instance, ObjectMapper objectMapper) {
        instance.objectMapper = objectMapper;
    }

    public static void injectSavingTipListMapper(SavingTipListFragment instance, ObjectMapper objectMapper) {
        instance.objectMapper = objectMapper;
    }

    /**
     * AppDataStore goes to session on SavingInitialFragment but to sessionStore on
     * SavingTipListFragment.
     */
    public static void injectSavingInitialConfig(SavingInitialFragment instance, AppDataStore config) {
        instance.session = config;
    }

    public static void injectSavingTipListConfig(SavingTipListFragment instance, AppDataStore config) {
        instance.sessionStore = config;
    }
}
