/*
 * Retrofit endpoints that query outages for a date, either by account number or by city, county,
 * township and street ids, with the session id placed in the path.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OutagesAPI {


    /**
     * Here sid is not marked encoded, so Retrofit percent-encodes it, while accountNumber and date
     * are inserted as given; every getZoneOutages query value is percent-encoded.
     */
    @GET("/(S({sid}))/api/customerOperation/getoutages")
    Observable<ResponseModel<ResultModel<GetOutagesResponseModel>>> getOutages(
            @Path("sid") String sid,
            @Query(value = "accountNumber", encoded = true) String accountNumber,
            @Query(value = "date", encoded = true) String date
    );

    @GET("/(S({sid}))/api/customerOperation/getzoneoutages")
    Observable<ResponseModel<ResultModel<GetOutagesResponseModel>>> getZoneOutages(
            @Path("sid") String sid,
            @Query(value = "cityId") String cityId,
            @Query(value = "countyId") String countyId,
            @Query(value = "townshipId") String townshipId,
            @Query(value = "streetId") String streetId,
            @Query(value = "date") String date
    );
}
