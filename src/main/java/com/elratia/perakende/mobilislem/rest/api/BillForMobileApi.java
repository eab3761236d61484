/*
 * Retrofit interface for the ReadyFly endpoints: paged installation listing, billing, e-invoice
 * approval and existence checks, the order list, mobile request updates, device data updates and
 * image processing. Each method returns an RxJava Observable of a ResponseModel wrapper around its
 * payload type, and @Body arguments are serialized by the converter configured on the Retrofit
 * instance. The two getList paths start with a slash and resolve from the host root. The other
 * paths resolve relative to the base URL, so a base URL that carries a path segment changes only
 * those.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdate;
import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdateResponse;
import com.elratia.perakende.mobilislem.model.BillForMobileRequestModel;
import com.elratia.perakende.mobilislem.model.GetProcessImageModel;
import com.elratia.perakende.mobilislem.model.InstallationsResponseModel;
import com.elratia.perakende.mobilislem.model.ProcessImageModel;
import com.elratia.perakende.mobilislem.model.ReadyFlyBilling;
import com.elratia.perakende.mobilislem.model.ReadyFlyUpdateDeviceData;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BillForMobileApi {
    /**
     * Query names go out with the exact capitalization written here, PageIndex and pageSize. For
     * example, index "0" and pageSize "20" yield ?PageIndex=0&pageSize=20.
     */
    @GET("/api/ReadyFly/getList")
    Observable<ResponseModel<InstallationsResponseModel>> getInstallations(@Query("PageIndex") String index, @Query("pageSize") String pageSize);

    /**
     * Calls the same endpoint as getInstallations and adds keyword. Retrofit drops a null query
     * value, so a null keyword sends the same request as getInstallations.
     */
    @GET("/api/ReadyFly/getList")
    Observable<ResponseModel<InstallationsResponseModel>> getInstallationsbyFilterText(@Query("PageIndex") String index, @Query("pageSize") String pageSize,@Query("keyword") String keyword);

    @POST("api/ReadyFly/billing")
    Observable<ResponseModel<Boolean>> billing(@Body ReadyFlyBilling body);

    @GET("api/ReadyFly/hasAppr")
    Observable<ResponseModel<Boolean>> hasEFaturaAppr(@Query("installationNumber") String installationNumber);

    @GET("api/ReadyFly/isExist")
    Observable<ResponseModel<Boolean>> isExist();

    @GET("api/ReadyFly/get")
    Observable<ResponseModel<Boolean>> getMenuVisible();

    @GET("api/ReadyFly/OrderList")
    Observable<ResponseModel<List<BillForMobileRequestModel>>> orderList(@Query("pageIndex") String pageIndex);

    @POST("api/ReadyFly/mobilRequestUpdate")
    Observable<ResponseModel<BillForMobilRequestUpdateResponse>> mobilRequestUpdate(@Body BillForMobilRequestUpdate body);

    @POST("api/ReadyFly/updateDeviceData")
    Observable<ResponseModel<Boolean>> updateDeviceData(@Body ReadyFlyUpdateDeviceData body);

    @POST("api/ReadyFly/processimage")
    Observable<ResponseModel<ProcessImageModel>> processImage(@Body GetProcessImageModel body);
}
