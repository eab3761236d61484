/*
 * Supplies REST service objects, one LocationApi and a Retrofit instance from a ServiceModule,
 * using one class for every kind and an integer to pick between them. Each ServiceFactory is built
 * with a module, two argument providers and an index. get() switches on that index, takes one
 * value from each provider, casts them to the types the chosen module method expects, and returns
 * the method's non-null result. Indices 0–19 and 21 pair an API interface with AppDataStore, while
 * 20 and every other index pair an OkHttpClient with an ObjectMapper. The providers must be wired
 * to match the index, because the casts are the only type check.
 */
package com.elratia.perakende.mobilislem.dagger;

import app.prefs.AppDataStore;

import dagger.internal.Preconditions;

import com.elratia.perakende.mobilislem.rest.api.AccountApi;
import com.elratia.perakende.mobilislem.rest.api.AlarmApi;
import com.elratia.perakende.mobilislem.rest.api.AppointmentAPI;
import com.elratia.perakende.mobilislem.rest.api.BillForMobileApi;
import com.elratia.perakende.mobilislem.rest.api.CommonAPI;
import com.elratia.perakende.mobilislem.rest.api.ConsumerAPI;
import com.elratia.perakende.mobilislem.rest.api.CustomerCareCenterAPI;
import com.elratia.perakende.mobilislem.rest.api.CustomerOperationsApi;
import com.elratia.perakende.mobilislem.rest.api.DigitalChannelsAPI;
import com.elratia.perakende.mobilislem.rest.api.DischargeApi;
import com.elratia.perakende.mobilislem.rest.api.EventAPI;
import com.elratia.perakende.mobilislem.rest.api.FreeConsumerApi;
import com.elratia.perakende.mobilislem.rest.api.GpdrApi;
import com.elratia.perakende.mobilislem.rest.api.IOTAPI;
import com.elratia.perakende.mobilislem.rest.api.InvoiceApi;
import com.elratia.perakende.mobilislem.rest.api.LocationApi;
import com.elratia.perakende.mobilislem.rest.api.NotificationAPI;
import com.elratia.perakende.mobilislem.rest.api.OutagesAPI;
import com.elratia.perakende.mobilislem.rest.api.SecurityDepositApi;
import com.elratia.perakende.mobilislem.rest.api.SurveyAPI;
import com.elratia.perakende.mobilislem.rest.api.UpdateInfoAPI;
import com.elratia.perakende.mobilislem.rest.services.AccountService;
import com.elratia.perakende.mobilislem.rest.services.AlarmService;
import com.elratia.perakende.mobilislem.rest.services.AppointmentService;
import com.elratia.perakende.mobilislem.rest.services.BillForMobileService;
import com.elratia.perakende.mobilislem.rest.services.CommonService;
import com.elratia.perakende.mobilislem.rest.services.ConsumerService;
import com.elratia.perakende.mobilislem.rest.services.CustomerCareCenterService;
import com.elratia.perakende.mobilislem.rest.services.CustomerOperationsService;
import com.elratia.perakende.mobilislem.rest.services.DigitalChannelsService;
import com.elratia.perakende.mobilislem.rest.services.DischargeService;
import com.elratia.perakende.mobilislem.rest.services.EventService;
import com.elratia.perakende.mobilislem.rest.services.FreeConsumerService;
import com.elratia.perakende.mobilislem.rest.services.GpdrService;
import com.elratia.perakende.mobilislem.rest.services.IOTService;
import com.elratia.perakende.mobilislem.rest.services.InvoiceService;
import com.elratia.perakende.mobilislem.rest.services.LocationService;
import com.elratia.perakende.mobilislem.rest.services.NotificationService;
import com.elratia.perakende.mobilislem.rest.services.OutagesService;
import com.elratia.perakende.mobilislem.rest.services.SecurityDepositService;
import com.elratia.perakende.mobilislem.rest.services.SurveyService;
import com.elratia.perakende.mobilislem.rest.services.UpdateInfoService;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceFactory implements Provider {
    /**
     * Selects the module method that get() calls; it is final, so an instance yields the same kind
     * of object on every call.
     */
    public final int index;
    /**
     * The module whose provide methods build the results; every branch of get() delegates to it.
     */
    private final ServiceModule module;
    /**
     * Source of the first argument: the API object for indices 0–19 and 21, and the OkHttpClient
     * for 20 and the default branch.
     */
    private final Provider firstProvider;
    /**
     * Source of the second argument: the AppDataStore for indices 0–19 and 21, and the
     * ObjectMapper for 20 and the default branch.
     */
    private final Provider secondProvider;
    /**
     * Stores the arguments without checking them, with lhs becoming firstProvider and rhs
     * secondProvider. If their results do not match the casts for this index, the mismatch only
     * shows up as a ClassCastException when get() is called.
     */
    public ServiceFactory(ServiceModule module, Provider lhs, Provider rhs, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = lhs;
        this.secondProvider = rhs;
    }

    @Override
    public final Object get() {
        // Indices 0–19 call the service provide methods in the order listed, each with an API cast
        // from firstProvider and an AppDataStore cast from secondProvider. For example, index 3
        // calls provideBillForMobileService, 6 calls provideCustomerOperationsService and 7 calls
        // provideCustomerCareCenterService.
        switch (index) {
            case 0: {
                // The module's result goes through Preconditions before it is returned; the same
                // pattern repeats in every case.
                AccountService accountService = module.provideAccountService((AccountApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                // checkNotNull throws NullPointerException when the module returns null, so a null
                // result never reaches the caller.
                Preconditions.checkNotNull(accountService);
                return accountService;
            }
            case 1: {
                AlarmService alarmService = module.provideAlarmService((AlarmApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(alarmService);
                return alarmService;
            }
            case 2: {
                AppointmentService appointmentService = module.provideAppointmentService((AppointmentAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(appointmentService);
                return appointmentService;
            }
            case 3: {
                BillForMobileService service = module.provideBillForMobileService((BillForMobileApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(service);
                return service;
            }
            case 4: {
                CommonService commonService = module.provideCommonService((CommonAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(commonService);
                return commonService;
            }
            case 5: {
                ConsumerService consumerService = module.provideConsumerService((ConsumerAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(consumerService);
                return consumerService;
            }
            case 6: {
                CustomerOperationsService customerOperationsService = module.provideCustomerOperationsService((CustomerOperationsApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(customerOperationsService);
                return customerOperationsService;
            }
            case 7: {
                CustomerCareCenterService customerCareCenterService = module.provideCustomerCareCenterService((CustomerCareCenterAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(customerCareCenterService);
                return customerCareCenterService;
            }
            case 8: {
                DigitalChannelsService digitalChannelsService =  module.provideDigitalChannelsService((DigitalChannelsAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(digitalChannelsService);
                return digitalChannelsService;
            }
            case 9: {
                DischargeService dischargeService =  module.provideDischargeService((DischargeApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(dischargeService);
                return dischargeService;
            }
            case 10: {
                EventService eventService =  module.provideEventService((EventAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(eventService);
                return eventService;
            }
            case 11: {
                FreeConsumerService freeConsumerService =  module.provideFreeConsumerService((FreeConsumerApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(freeConsumerService);
                return freeConsumerService;
            }
            case 12: {
                GpdrService gpdrService =  module.provideGpdrService((GpdrApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(gpdrService);
                return gpdrService;
            }
            case 13: {
                IOTService iotService =  module.provideIotService((IOTAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(iotService);
                return iotService;
            }
            case 14: {
                InvoiceService invoiceService =  module.provideInvoiceService((InvoiceApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(invoiceService);
                return invoiceService;
            }
            case 15: {
                NotificationService notificationService =  module.provideNotificationService((NotificationAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(notificationService);
                return notificationService;
            }
            case 16: {
                OutagesService outagesService =  module.provideOutagesService((OutagesAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(outagesService);
                return outagesService;
            }
            case 17: {
                SecurityDepositService securityDepositService =  module.provideSecurityDepositService((SecurityDepositApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(securityDepositService);
                return securityDepositService;
            }
            case 18: {
                SurveyService surveyService =  module.provideSurveyService((SurveyAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(surveyService);
                return surveyService;
            }
            case 19: {
                UpdateInfoService updateInfoService =  module.provideUpdateInfoService((UpdateInfoAPI) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(updateInfoService);
                return updateInfoService;
            }
            // This branch builds an API object rather than a service, from an HTTP client and a
            // JSON mapper. Because it yields a LocationApi, a ServiceFactory with index 20 fits as
            // the firstProvider of one with index 21.
            case 20: {
                LocationApi locationApi =  module.provideLocationApi((OkHttpClient) firstProvider.get(),(ObjectMapper) secondProvider.get());
                Preconditions.checkNotNull(locationApi);
                return locationApi;
            }

            case 21: {
                LocationService locationService =  module.provideLocationService((LocationApi) firstProvider.get(),(AppDataStore) secondProvider.get());
                Preconditions.checkNotNull(locationService);
                return locationService;
            }

            // Any index without its own case lands here, for example 22, 100 or -1. Such an index
            // is not rejected and instead produces a Retrofit built from an OkHttpClient and an
            // ObjectMapper.
            default: {
                Retrofit retrofit =  module.provideRetrofit((OkHttpClient) firstProvider.get(),(ObjectMapper) secondProvider.get());
                Preconditions.checkNotNull(retrofit);
                return retrofit;
            }
        }
    }
}
