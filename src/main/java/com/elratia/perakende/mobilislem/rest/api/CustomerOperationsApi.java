/*
 * Retrofit interface for customer operations: fast payment logging, payment channels, customer
 * addresses by account or by coordinates, outages, a chain of location lookups, ticket creation
 * and categories, and a recourse query that needs no login. Each call returns an RxJava Observable
 * of ResponseModel; getMyOutages and getTicketCategories skip the ResultModel layer that the
 * others use. The location lookups take the ids of higher levels as query parameters, so a caller
 * walks them from cities downward using ids from earlier results.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.CreateTicketModel;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;
import com.elratia.perakende.mobilislem.nmodel.RecourseQueryViewModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CustomerOperationsApi {

    /**
     * Sent as an application/x-www-form-urlencoded body with the fields CustomerNo and Channel.
     * Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("/api/CustomerOperation/addFastPayLog")
    Observable<ResponseModel<ResultModel<String>>> logFastPay(@Field("CustomerNo") String CustomerNo, @Field("Channel") String platform);

    @GET("/api/CustomerOperation/getPaymentChannels")
    Observable<ResponseModel<ResultModel<List<TRPaymentChannel>>>> getPaymentChannels();

    /**
     * The customerNo argument is sent under the query name vkonto.
     */
    @GET("/api/CustomerOperation/getCustomeraddress")
    Observable<ResponseModel<ResultModel<GetCustomerAdress>>> getCustomeraddress(@Query("vkonto") String customerNo);
    @GET("/api/CustomerOperation/getCustomerAddressByCoords ")
    Observable<ResponseModel<ResultModel<GetCustomerAdress>>> getCustomerAddressByCoords(@Query("lat") String lat, @Query("lng") String lng);

    @GET("/api/CustomerOperation/GetMyOutages")
    Observable<ResponseModel<List<InquiryDetailViewModel>>> getMyOutages(@Query("accountNumber") String accountNumber);

    @GET("/api/CustomerOperation/getcities")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getCities();

    @GET("/api/CustomerOperation/getcounties")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getCounties(@Query("cityId") String cityId);

    /**
     * getBucak maps to the getTowns path with cityId and countyId. getTownships further down maps
     * to getDistrict and also needs villageId.
     */
    @GET("/api/CustomerOperation/getTowns")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getBucak(@Query("cityId") String cityId,@Query("countyId") String countyId);

    @GET("/api/CustomerOperation/getDistrict")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getTownships(@Query("cityId") String cityId,@Query("countyId") String countyId,@Query("villageId") String villageId);

    /**
     * getStreets takes townshipId while getKoy takes townId; each id is sent under the exact name
     * written.
     */
    @GET("/api/CustomerOperation/getStreets")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getStreets(@Query("cityId") String cityId,@Query("countyId") String countyId,@Query("townshipId") String townshipId);

    @GET("/api/CustomerOperation/getVillages")
    Observable<ResponseModel<ResultModel<List<TRLocationModel>>>> getKoy(@Query("cityId") String cityId,@Query("townId") String townId);

    @POST("/api/CustomerOperation/createTicket")
    Observable<ResponseModel<ResultModel<String>>> createTicket(@Body CreateTicketModel body);

    @POST("/api/CustomerOperation/NonLoginRecourseQuery")
    Observable<ResponseModel<ResultModel<InquiryDetailViewModel>>> nonLoginRecourseQuery(@Body RecourseQueryViewModel body);

    /**
     * The payload is a HashMap from String to String rather than a model class, keyed exactly as
     * the server returns it.
     */
    @GET("api/CustomerOperation/getTicketCategories")
    Observable<ResponseModel<HashMap<String,String>>> getTicketCategories();
}
