/*
 * Retrofit interface for free consumer applications: paged installation listing with an optional
 * keyword filter, a paged list of submitted applications, and submission of a new request. The
 * paths have no leading slash, so they resolve relative to the base URL.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationsResponseModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestListResponseModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface FreeConsumerApi {
    @GET("api/freeConsumer/get")
    Observable<ResponseModel<FreeConsumerInstallationsResponseModel>> getInstallations(@Query("PageIndex") String index, @Query("pageSize") String pageSize);

    /**
     * Calls the same path as getInstallations and adds keyword. Passing null for keyword drops the
     * parameter and makes the request identical to getInstallations.
     */
    @GET("api/freeConsumer/get")
    Observable<ResponseModel<FreeConsumerInstallationsResponseModel>> getInstallationsbyFilterText(@Query("PageIndex") String index, @Query("pageSize") String pageSize,@Query("keyword") String keyword);

    @GET("api/freeConsumer/getApplicationList")
    Observable<ResponseModel<FreeConsumerRequestListResponseModel>> getApplicationList(@Query("PageIndex") String index, @Query("pageSize") String pageSize);

    /**
     * The result uses a raw ResultModel, so its payload has no declared type.
     */
    @POST("api/freeConsumer/post")
    Observable<ResponseModel<ResultModel>> sendFreeConsumerRequest(@Body FreeConsumerRequestModel body);
}
