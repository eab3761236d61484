/*
 * Retrofit endpoints that ask whether the customer with a given number has completed the survey
 * and send survey answers; both return a Boolean wrapped in ResultModel and ResponseModel.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SurveyRequestModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SurveyAPI {
   @GET("/api/survey/iscompleted")
   Observable<ResponseModel<ResultModel<Boolean>>> isCompletedSurvey(@Query("customerNumber") String customerNumber);
    @POST("/api/survey/SendAnswers")
    Observable<ResponseModel<ResultModel<Boolean>>> saveSurvey(@Body SurveyRequestModel request);

}
