/*
 * Sets dependencies directly on package-visible fields of the instant, monthly and
 * installation-selector fragments, with one static setter per field and fragment. Each setter is a
 * plain assignment with no null check and no ordering of its own, so a fragment sees a field as
 * null until its setter has run. The same AppDataStore type is stored under a different field name
 * in each fragment, and the instant fragment receives its UnitPriceLoader under a field named for
 * installation selection. The instance method injectMembers takes no part in this.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import com.elratia.perakende.mobilislem.activities.UnitPriceLoader;
import com.elratia.perakende.mobilislem.rest.services.AlarmService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppDataStore;

public final class ConsumptionMembersInjector implements MembersInjector {

    public static void injectMonthlyAlarmService(MonthlyConsumptionFragment fragment,AlarmService alarmService){fragment.alarmService=alarmService;}

    public static void injectInstantEventBus(InstantConsumptionFragment consumptionFragment, final EventBus eventBus){
        (consumptionFragment).eventBus=eventBus;
    }

    public static void injectMonthlyEventBus(MonthlyConsumptionFragment consumptionFragment, final EventBus eventBus){
        (consumptionFragment).eventBus=eventBus;
    }

    public static void injectSelectInstallationEventBus(SelectInstallationControllerFragment consumptionFragment, final EventBus eventBus){
        (consumptionFragment).eventBus=eventBus;
    }

    public static void injectMonthlyIotService(MonthlyConsumptionFragment fragment, IOTService iotService){fragment.iotService=iotService;}

    public static void injectInstantIotService(InstantConsumptionFragment instantConsumptionFragment,IOTService iotService){instantConsumptionFragment.iotService=iotService;}

    /**
     * The UnitPriceLoader goes into installationSelector, so code in the instant fragment reaches
     * this host object through that field name.
     */
    public static void injectInstantActivityHost(InstantConsumptionFragment instantConsumptionFragment, final UnitPriceLoader activityHost){
        instantConsumptionFragment.installationSelector=activityHost;
    }

    public static void injectInstantObjectMapper(InstantConsumptionFragment instantConsumptionFragment,ObjectMapper objectMapper){
        instantConsumptionFragment.objectMapper=objectMapper;
    }

    public static void injectMonthlyObjectMapper(MonthlyConsumptionFragment fragment,ObjectMapper mapper){
        fragment.objectMapper=mapper;
    }

    /**
     * The store lands in sessionManager here, in userSession for the monthly fragment and in
     * installationManager for the selector fragment, so renaming one field needs the matching
     * setter changed.
     */
    public static void injectInstantInstallationManager(InstantConsumptionFragment instantConsumptionFragment, final AppDataStore installationManager){
        (instantConsumptionFragment).sessionManager =installationManager;
    }

    public static void injectMonthlyInstallationManager(MonthlyConsumptionFragment fragment, final AppDataStore installationManager){
        fragment.userSession=installationManager;
    }

    public static void injectSelectInstallationManager(SelectInstallationControllerFragment fragment,final AppDataStore installationManager){
        fragment.installationManager =installationManager;
    }

    // Injection goes through the static methods above
    @Override
    public void injectMembers(Object instance) {
    }
}
