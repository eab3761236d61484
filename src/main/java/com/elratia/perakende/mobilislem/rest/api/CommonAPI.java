/*
 * Retrofit interface for two shared lookups: the bank list, and the unit price for one
 * installation. Each wraps its payload in ResultModel inside ResponseModel and delivers it through
 * an RxJava Observable.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.PaymentChannelModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.UnitPriceResponseModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonAPI {
    @GET("/api/common/banklist")
    Observable<ResponseModel<ResultModel<List<PaymentChannelModel>>>> getBankList();

    @GET("/api/common/unitPrice")
    Observable<ResponseModel<ResultModel<UnitPriceResponseModel>>> getUnitPrice(@Query("installationNumber") String installationNumber);
}
