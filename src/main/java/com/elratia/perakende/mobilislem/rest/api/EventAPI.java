/*
 * Retrofit interface for IoT notification settings: reading preferences, setting activity and
 * distance notifications, and checking a distance notification. Every method except
 * checkDistanceNotification returns an RxJava Observable. That one returns a plain Retrofit Call,
 * which the caller runs with execute or enqueue.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.CheckDistanceRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DistanceNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationRequestModel;
import com.elratia.perakende.mobilislem.nmodel.EventNotificationResponseModel;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesGeofenceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.NotificationPreferencesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseDTO;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface EventAPI {

    @GET("/api/iot/getNotificationPreferences")
    Observable<ResponseModel<ResultModel<NotificationPreferencesResponseModel>>> getNotificationPreferences(
        @Query("partnerId") String partnerId,
        @Query("installationId") String installationId
    );

    /**
     * Uses the same endpoint and parameters as getNotificationPreferences but decodes the payload
     * into NotificationPreferencesGeofenceResponseModel, so one response shape can feed either
     * model.
     */
    @GET("/api/iot/getNotificationPreferences")
    Observable<ResponseModel<ResultModel<NotificationPreferencesGeofenceResponseModel>>> getNotificationPreferencesForGeofence(
            @Query("partnerId") String partnerId,
            @Query("installationId") String installationId
    );
    @POST("/api/iot/setActivityNotification")
    Observable<ResponseModel<ResultModel<EventNotificationResponseModel>>> setActivityNotification(
        @Body EventNotificationRequestModel body
    );
    @POST("/api/iot/setDistanceNotification")
    Observable<ResponseModel<ResultModel<EventNotificationResponseModel>>> setDistanceNotification(
            @Body DistanceNotificationRequestModel body
    );

    /**
     * execute blocks the calling thread, while enqueue delivers the result on a callback. A Call
     * runs only once, so a retry needs clone. ResponseDTO is returned directly, without the
     * ResponseModel wrapper.
     */
    @POST("/api/iot/checkDistanceNotification")
    Call<ResponseDTO> checkDistanceNotification(
            @Body CheckDistanceRequestModel body
    );
}
