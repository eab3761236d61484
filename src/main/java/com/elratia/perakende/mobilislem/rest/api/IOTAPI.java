/*
 * Retrofit interface for IoT meter features: applying for a device, requesting instant
 * consumption, reading the profile and reactive rates, consumption over hourly to yearly periods,
 * and getting or sending a survey. Every GET takes PartnerId and InstallationId as query
 * parameters. The five consumption calls share the same parameters and ConsumptionPeriodResult
 * payload, differing only in path. Every call returns an RxJava Observable of ResponseModel, and
 * only applyForDevice skips ResultModel.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.model.IOTApplyRequest;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionRequest;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionResponse;
import com.elratia.perakende.mobilislem.model.IOTSurveyResults;
import com.elratia.perakende.mobilislem.model.ReactiveRateModel;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResult;
import com.elratia.perakende.mobilislem.nmodel.IOTSurveyPostRequest;
import com.elratia.perakende.mobilislem.nmodel.IotProfileResponse;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IOTAPI {
    /**
     * The payload is declared as org.json JSONObject rather than a model class, so its contents
     * depend on how the configured converter fills it.
     */
    @POST("/api/customer/applyforiotdevice")
    Observable<ResponseModel<JSONObject>> applyForDevice(@Body IOTApplyRequest request);

    @POST("/api/iot/requestInstantConsumption")
    Observable<ResponseModel<ResultModel<IOTInstantConsumptionResponse>>> requestInstantConsumption(@Body IOTInstantConsumptionRequest request);

    @GET("/api/iot/getProfile")
    Observable<ResponseModel<ResultModel<IotProfileResponse>>> getProfile(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId);

    @GET("/api/iot/getReactiveRates")
    Observable<ResponseModel<ResultModel<ReactiveRateModel>>> getReactiveRates(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId);

    /**
     * StartTimestamp is passed as a String exactly as given, so the caller chooses its format. The
     * four calls below follow the same pattern for their own periods.
     */
    @GET("/api/iot/getHourlyConsumption")
    Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> getHourlyConsumption(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId, @Query("StartTimestamp") String StartTimestamp);

    @GET("/api/iot/getDailyConsumption")
    Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> getDailyConsumption(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId, @Query("StartTimestamp") String StartTimestamp);

    @GET("/api/iot/getWeeklyConsumption")
    Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> getWeeklyConsumption(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId, @Query("StartTimestamp") String StartTimestamp);

    @GET("/api/iot/getMonthlyConsumption")
    Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> getMonthlyConsumption(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId, @Query("StartTimestamp") String StartTimestamp);

    @GET("/api/iot/getYearlyConsumption")
    Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> getYearlyConsumption(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId, @Query("StartTimestamp") String StartTimestamp);

    @GET("/api/iot/getSurveyResults")
    Observable<ResponseModel<ResultModel<IOTSurveyResults>>> getSurveyResults(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId);

    /**
     * Adds a customerType query parameter taken from type. sendSurvey uses the same path with
     * POST, sends an IOTSurveyPostRequest body and returns the same AnketModal payload.
     */
    @GET("/api/iot/survey")
    Observable<ResponseModel<ResultModel<AnketModal>>> getSurvey(@Query("PartnerId") String partnerId, @Query("InstallationId") String installationId,@Query("customerType") String type);

    @POST("/api/iot/survey")
    Observable<ResponseModel<ResultModel<AnketModal>>> sendSurvey(@Body IOTSurveyPostRequest body);
}
