/*
 * Serves twenty-one module bindings through one Provider class. Each instance holds a fixed index,
 * and get() dispatches on it to the matching ServiceModule method, passing in the object from its
 * single wrapped provider. For twenty of those bindings that object is cast to a Retrofit, and the
 * module turns it into a REST interface proxy. For index 13 it is cast to a PermissionManager and
 * yields a GeofenceManager instead. Every result passes a null check before it is returned.
 */
package com.elratia.perakende.mobilislem.dagger;

import dagger.internal.Preconditions;

import com.elratia.perakende.mobilislem.geofence.GeofenceManager;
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
import com.elratia.perakende.mobilislem.rest.api.NotificationAPI;
import com.elratia.perakende.mobilislem.rest.api.OutagesAPI;
import com.elratia.perakende.mobilislem.rest.api.SecurityDepositApi;
import com.elratia.perakende.mobilislem.rest.api.SurveyAPI;
import com.elratia.perakende.mobilislem.rest.api.UpdateInfoAPI;

import javax.inject.Provider;

import permissions.PermissionManager;

import retrofit2.Retrofit;

/**
 * The raw Provider type means get() returns Object, so callers must cast the result to the type
 * their index selects.
 */
public final class ApiProviderFactory implements Provider
{
    /**
     * Fixed at construction. Values 0 to 19 pick a specific case, and any other value, whether
     * negative or 20 and above, falls to the UpdateInfoAPI default.
     */
    public final int index;
    private final ServiceModule module;
    /**
     * A raw provider whose object type must match the index: a Retrofit for every index except 13,
     * which needs a PermissionManager. A mismatch fails with ClassCastException inside get().
     */
    private final Provider retrofitProvider;
    
    /**
     * The index comes last, after the module and provider, and no range check is done here.
     */
    public ApiProviderFactory(final ServiceModule module, final Provider retrofitProvider, final int index) {
        this.index = index;
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }
    
    // The index selects which module binding this provider serves.
    @Override
    public final Object get() {
        // Example: index 15 calls provideInvoiceApi, which runs retrofit.create(InvoiceApi.class)
        // on the fetched Retrofit. Index 25 has no case and returns an UpdateInfoAPI.
        switch (this.index) {
            case 0: {
                // The wrapped provider is asked for its object on every get(), and the module's
                // retrofit.create builds a new interface proxy each time.
                final AlarmApi provideAlarmApi = this.module.provideAlarmApi((Retrofit)this.retrofitProvider.get());
                // checkNotNull throws NullPointerException on a null result, so get() never
                // returns null.
                Preconditions.checkNotNull(provideAlarmApi);
                return provideAlarmApi;
            }
            case 1: {
                final IOTAPI provideIotApi = this.module.provideIotApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideIotApi);
                return provideIotApi;
            }
            case 2: {
                final AccountApi provideAccountApi = this.module.provideAccountApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideAccountApi);
                return provideAccountApi;
            }
            case 3: {
                final AppointmentAPI provideAppointmentApi = this.module.provideAppointmentApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideAppointmentApi);
                return provideAppointmentApi;
            }
            case 4: {
                final BillForMobileApi provideBillForMobileApi = this.module.provideBillForMobileApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideBillForMobileApi);
                return provideBillForMobileApi;
            }
            // Every case repeats the same three steps: call the module with the cast object,
            // null-check the result, return it. Only the module method and the cast differ.
            case 5: {
                final CommonAPI provideCommonApi = this.module.provideCommonApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideCommonApi);
                return provideCommonApi;
            }
            case 6: {
                final ConsumerAPI provideConsumerApi = this.module.provideConsumerApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideConsumerApi);
                return provideConsumerApi;
            }
            case 7: {
                final CustomerCareCenterAPI provideCustomerCareCenterApi = this.module.provideCustomerCareCenterApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideCustomerCareCenterApi);
                return provideCustomerCareCenterApi;
            }
            case 8: {
                final CustomerOperationsApi provideCustomerOperationsApi = this.module.provideCustomerOperationsApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideCustomerOperationsApi);
                return provideCustomerOperationsApi;
            }
            case 9: {
                final DigitalChannelsAPI provideDigitalChannelsApi = this.module.provideDigitalChannelsApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideDigitalChannelsApi);
                return provideDigitalChannelsApi;
            }
            case 10: {
                final DischargeApi provideDischargeApi = this.module.provideDischargeApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideDischargeApi);
                return provideDischargeApi;
            }
            case 11: {
                final EventAPI provideEventApi = this.module.provideEventApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideEventApi);
                return provideEventApi;
            }
            case 12: {
                final FreeConsumerApi provideFreeConsumerApi = this.module.provideFreeConsumerApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideFreeConsumerApi);
                return provideFreeConsumerApi;
            }
            case 13: {
                // The only case where the provider's object is not a Retrofit. It is cast to
                // PermissionManager, and the module pairs it with its stored Context to build the
                // GeofenceManager.
                final GeofenceManager provideGeofenceManager = this.module.provideGeofenceManager((PermissionManager)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideGeofenceManager);
                return provideGeofenceManager;
            }
            case 14: {
                // Renumbering cases would silently change what existing instances built with a
                // given index return.
                final GpdrApi provideGpdrApi = this.module.provideGpdrApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideGpdrApi);
                return provideGpdrApi;
            }
            case 15: {
                final InvoiceApi provideInvoiceApi = this.module.provideInvoiceApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideInvoiceApi);
                return provideInvoiceApi;
            }
            case 16: {
                final NotificationAPI provideNotificationApi = this.module.provideNotificationApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideNotificationApi);
                return provideNotificationApi;
            }
            case 17: {
                final OutagesAPI provideOutagesApi = this.module.provideOutagesApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideOutagesApi);
                return provideOutagesApi;
            }
            case 18: {
                final SecurityDepositApi provideSecurityDepositApi = this.module.provideSecurityDepositApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideSecurityDepositApi);
                return provideSecurityDepositApi;
            }
            case 19: {
                final SurveyAPI provideSurveyApi = this.module.provideSurveyApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideSurveyApi);
                return provideSurveyApi;
            }
            // Catch-all for every index not matched above, so an out-of-range index yields an
            // UpdateInfoAPI instead of an error.
            default: {
                // This branch still expects a Retrofit, so an unmatched index combined with a
                // PermissionManager provider fails on this cast.
                final UpdateInfoAPI provideUpdateInfoApi = this.module.provideUpdateInfoApi((Retrofit)this.retrofitProvider.get());
                Preconditions.checkNotNull(provideUpdateInfoApi);
                return provideUpdateInfoApi;
            }
        }
    }
}
