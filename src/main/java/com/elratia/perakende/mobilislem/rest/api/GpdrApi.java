/*
 * Retrofit interface that fetches a region's consent text, logs a consent record and requests a
 * contract PDF, each through an RxJava Observable.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.DownloadPdfRequestModel;
import com.elratia.perakende.mobilislem.nmodel.Gpdr;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GpdrApi {
    @GET("/api/CustomerOperation/getHtmlByRegionId")
    Observable<ResponseModel<Gpdr>> getGpdr(@Query("regionId") int regionId);

    /**
     * Form-encoded POST whose field names, including PasaportNumber, are sent exactly as written,
     * and null values are left out. The ResponseModel<Void> payload carries nothing.
     */
    @FormUrlEncoded
    @POST("/api/customeroperation/AddKvkkLog")
    Observable<ResponseModel<Void>> logGpdr(@Field("namesurname") String namesurname, @Field("tckn") String tckn,@Field("channel") String channel,@Field("PasaportNumber")String passportNumber);

    @POST("/api/Download/ContractPdf")
    Observable<ResponseModel<String>> downloadPdf(@Body DownloadPdfRequestModel body);
}
