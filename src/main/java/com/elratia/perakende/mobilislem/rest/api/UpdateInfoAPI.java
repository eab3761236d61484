/*
 * Two Retrofit POST endpoints for customer-info updates: one fetches current customer info from a
 * request body, the other saves collected data. Each returns its model inside ResponseModel as an
 * RxJava Observable, with no session segment in the path.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.GetUpdateInfoRequestModel;
import com.elratia.perakende.mobilislem.nmodel.GetUpdateInfoResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoRequestModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoResponseModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdateInfoAPI {

    @POST("/api/customeroperation/getcustomerinfo")
    Observable<ResponseModel<GetUpdateInfoResponseModel>> getCustomerInfo(@Body GetUpdateInfoRequestModel requestModel);

    @POST("/api/customeroperation/savecollecteddata")
    Observable<ResponseModel<SaveUpdateInfoResponseModel>> saveCollectedData(@Body SaveUpdateInfoRequestModel requestModel);

}
