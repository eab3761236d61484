/*
 * Retrofit interface with a single POST that sends a DigitalCustomerSearchRequest and yields a
 * ResponseModel of DigitalCustomerSearchResult through an RxJava Observable.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import search.DigitalCustomerSearchRequest;
import search.DigitalCustomerSearchResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DigitalChannelsAPI {
    @POST("/api/digital-customer/search")
    Observable<ResponseModel<DigitalCustomerSearchResult>> getSearch(@Body DigitalCustomerSearchRequest body);
}
