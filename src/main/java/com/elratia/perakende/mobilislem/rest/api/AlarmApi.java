/*
 * Reads and writes a budget alarm value. The GET sends the customer and installation numbers as
 * capitalised query parameters and gets an Integer back. The POST sends a BudgetRequestModel body
 * and gets a Boolean back.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.BudgetRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AlarmApi {

    @GET("/api/alarms/budget")
    Observable<ResponseModel<ResultModel<Integer>>> getBudget(@Query("CustomerNumber") String customerNumber, @Query("InstallationNumber") String installationNumber);

    @POST("/api/alarms/budget")
    Observable<ResponseModel<ResultModel<Boolean>>> setBudget(@Body BudgetRequestModel budgetRequestModel);


}
