/*
 * Wraps the event and distance notification endpoints of EventAPI so that each request runs on the
 * io scheduler and its result reaches the caller on the Android main thread. Each callback-based
 * method builds a ResponseSubscriber from the caller's listener and passes onResult and
 * onErrorResult on to that listener unchanged. The one exception is the geofence preference
 * lookup, which first writes the installation number and coordinates onto the result. The distance
 * check instead returns a Retrofit Call that has not run yet, so the caller must execute it.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.CheckDistanceRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationResponseModel;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesGeofenceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseDTO;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.EventAPI;

import subscriber.ResponseSubscriber;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.prefs.AppDataStore;
import app.network.RequestCallback;

public class EventService extends BaseService<EventAPI> {

    public EventService(EventAPI api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * Posts the activity notification settings. The listener is handed to ResponseSubscriber's
     * constructor and is also called from both overrides, so success and error replies reach it on
     * the main thread.
     */
    public void setActivityNotification(final EventNotificationRequestModel eventNotificationRequestModel, final RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> responseListener) {
        // observeOn(main thread) decides where the callbacks run, and subscribeOn(io) decides
        // where the request is made. In RxJava 1 the order of these two in the chain does not
        // change this.
        getApi().setActivityNotification(eventNotificationRequestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<EventNotificationResponseModel>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Follows the same flow as setActivityNotification but takes the distance request model. The
     * reply uses the same EventNotificationResponseModel wrapper, so one listener type serves both
     * methods.
     */
    public void setDistanceNotification(final DistanceNotificationRequestModel distanceNotificationRequestModel, final RequestCallback<ResponseModel<ResultModel<EventNotificationResponseModel>>> responseListener) {
        getApi().setDistanceNotification(distanceNotificationRequestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<EventNotificationResponseModel>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<EventNotificationResponseModel>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<EventNotificationResponseModel>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Fetches the preferences for one account and installation pair, passing both strings on
     * unchanged.
     */
    public void getNotificationPreferences(String accountNumber, String installationNumber, RequestCallback<ResponseModel<ResultModel<NotificationPreferencesResponseModel>>> requestResponse) {
        getApi().getNotificationPreferences(accountNumber, installationNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<NotificationPreferencesResponseModel>>>(requestResponse) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<NotificationPreferencesResponseModel>> response) {
                        requestResponse.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<NotificationPreferencesResponseModel>> response) {
                        requestResponse.onResult(response);
                    }
                });
    }

    /**
     * lat and lng are not sent to the API, which receives only the account and installation
     * numbers. They are used only to stamp the reply.
     */
    public void getNotificationPreferencesForGeofence(String accountNumber, final String installationNumber, RequestCallback<ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>>> requestResponse, final double lat, final double lng) {
        getApi().getNotificationPreferencesForGeofence(accountNumber, installationNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>>>(requestResponse) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>> response) {
                        // The installation number and coordinates are written onto the result
                        // object before the listener runs, so the listener gets a preferences
                        // object that already records which installation and location it belongs
                        // to. Error replies are forwarded without this step.
                        response.getResult().getResultObject().setInstallationNumber(installationNumber);
                        response.getResult().getResultObject().setLat(lat);
                        response.getResult().getResultObject().setLng(lng);
                        requestResponse.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>> response) {
                        requestResponse.onErrorResult(response);
                    }
                });
    }

    /**
     * Returns the Retrofit Call without running it. No scheduler or subscriber is attached, so the
     * caller chooses the thread by calling execute or enqueue, and the reply is the untyped
     * ResponseDTO.
     */
    public Call<ResponseDTO> checkDistanceNotification(CheckDistanceRequestModel checkDistanceRequestModel) {
        return getApi().checkDistanceNotification(checkDistanceRequestModel);
    }
}
