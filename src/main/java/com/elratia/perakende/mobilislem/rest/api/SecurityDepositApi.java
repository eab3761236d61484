/*
 * One Retrofit endpoint that posts a SecurityDepositRequest to compute a deposit and returns the
 * result wrapped in ResultModel inside ResponseModel as an RxJava Observable.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositRequest;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositResponseModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SecurityDepositApi {

    @POST("/api/securitydeposit/calcdeposit")
    Observable<ResponseModel<ResultModel<SecurityDepositResponseModel>>> calcDeposit(@Body SecurityDepositRequest request);
}
