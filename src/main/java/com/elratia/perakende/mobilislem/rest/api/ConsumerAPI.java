/*
 * Retrofit interface for consumption data: profile values, a comparison of recent invoices, a
 * tariff summary for a contract, and consumption figures for a city, neighborhood and group. Every
 * call returns an RxJava Observable, and only getTariffSummary receives its payload without the
 * ResultModel layer.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.CompareLatestInvoicesRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModelForNeighborhood;
import com.elratia.perakende.mobilislem.nmodel.TariffResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ConsumerAPI {

    /**
     * POST sent with no body and no parameters, so nothing in this call itself identifies the
     * consumer.
     */
    @POST("/api/Consumption/GetProfileValues")
    Observable<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>> getProfileValues();

    @POST("/api/consumption/CompareLatestInvoices")
    Observable<ResponseModel<ResultModel<List<TRConsumptionModel>>>> compareLatestInvoices(@Body CompareLatestInvoicesRequestModel body);

    @GET("/api/tariff/summary")
    Observable<ResponseModel<TariffResult>> getTariffSummary(@Query("contractNumber") String contractNumber);

    /**
     * The query names City, Neighborhood and Group are sent capitalized as written, and a null
     * argument drops that parameter from the URL.
     */
    @GET("/api/consumption/disctrictConsumptions")
    Observable<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>> disctrictConsumptions(@Query("City") String city,@Query("Neighborhood") String neighborhood,@Query("Group") String group);
}
