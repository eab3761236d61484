/*
 * Retrofit interface that lists customer care branches and files complaints as a guest or as a
 * member. Both complaint calls put a session id into the URL path and send the same
 * ComplaintRequest body.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.ComplaintRequest;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface CustomerCareCenterAPI {
    @GET("/api/appointments/v2/branches")
    Observable<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>> getAllCenters();

    /**
     * sid is inserted without URL encoding, so it must already be path-safe. With sid "abc" the
     * request goes to /(S(abc))/api/ComplaintGuest, and complaintMember follows the same pattern.
     */
    @POST("/(S({sid}))/api/ComplaintGuest")
    Observable<ResponseModel<ResultModel<String>>> complaintGuest(@Path(encoded = true,value = "sid") String sid, @Body ComplaintRequest body);

    @POST("/(S({sid}))/api/ComplaintMember")
    Observable<ResponseModel<ResultModel<String>>> complaintMember(@Path(encoded = true,value = "sid") String sid, @Body ComplaintRequest body);
}
