/*
 * Two Retrofit endpoints, with no session segment in their paths, for reading and updating
 * push-notification allowances: the read returns a list of allowance entries, the update posts a
 * request body and gets a string result.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.GetPushAllowanceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.UpdatePushAllowanceRequestModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface NotificationAPI {

    @POST("/api/account/updatePushAllowance")
    Observable<ResponseModel<String>> updatePushAllowance(@Body UpdatePushAllowanceRequestModel model);

    @GET("/api/account/getPushAllowance")
    Observable<ResponseModel<List<GetPushAllowanceResponseModel>>> getPushAllowance();
}
