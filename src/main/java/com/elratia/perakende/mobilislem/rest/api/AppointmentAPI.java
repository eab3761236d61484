/*
 * Declares the appointment and subscription endpoints as a Retrofit interface whose methods return
 * RxJava Observables of ResponseModel. The lookup methods step down by their parameters: a plate
 * code gives districts, a district id plus an appointment type id gives branches, and a branch id
 * gives available times. createAppointment, updateAppointment and cancelAppointment act on
 * bookings. The subscription calls send an SMS code, call daskCheck, fetch the contract form and
 * post the completed subscription. Paths with and without a leading slash are mixed, which matters
 * only when the base URL has a path.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.fragments.onboard.CompleteModel;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.fragments.onboard.SendSmsResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.elratia.perakende.mobilislem.model.AppointmentCalculateDepositRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentCalculatePriceResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateUpdateFastSubsriptionRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;
import com.elratia.perakende.mobilislem.model.AppointmentHesCodeModel;
import com.elratia.perakende.mobilislem.model.AppointmentHesCodeResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentHistoryFastSubscriptionResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentIsElratiaCustomerRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentUpdateRequestModel;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;
import com.elratia.perakende.mobilislem.model.DaskCheckRequestModel;
import com.elratia.perakende.mobilislem.model.DistrictReponseModel;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFRequestModel;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFResponseModel;
import com.elratia.perakende.mobilislem.model.SubscriptionModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModelData;

import search.DigitalCustomerSearchRequest;
import search.DigitalCustomerSearchResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppointmentAPI {

    /**
     * Takes no parameters. The district lookup below is keyed by plate code rather than by a city
     * id.
     */
    @GET("/api/customeroperation/getcitiesfromservice")
    Observable<ResponseModel<ResultModel<List<CitiesReponseModel>>>> getAppointmentCities();

    /**
     * Posts the deposit request to the SecurityDeposit path rather than an appointment path, and
     * gets the calculated price model back.
     */
    @POST("/api/SecurityDeposit/CalcDeposit")
    Observable<ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>>> calculatePrice(@Body AppointmentCalculateDepositRequestModel requestModel);

    /**
     * Returns a raw ResultModel, so its result is parsed with no declared type.
     */
    @POST("/api/subscription/post")
    Observable<ResponseModel<ResultModel>> completeSubscription(@Body CompleteModel requestModel);

    @GET("api/appointments/v2/types")
    Observable<ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>>> getAppointmentTypes();

    /**
     * plateCode and the other int query values can't be null, so they are always sent, as decimal
     * text.
     */
    @GET("/api/customeroperation/getDistrictsByPlateCode")
    Observable<ResponseModel<ResultModel<List<DistrictReponseModel>>>> getAppointmentDisctrict(@Query("platecode") int plateCode);

    @GET("/api/customeroperation/getBranchesbyDistrictId")
    Observable<ResponseModel<ResultModel<List<BranchResponseModel>>>> getBranchesbyDistrict(@Query("districtId") int districtId, @Query("appointmentTypeId") int appointmentTypeId);

    @POST("/api/appointments/v2/createAppointment")
    Observable<ResponseModel<ResultModel<AppointmentCreateResponseModel>>> createAppointment(@Body AppointmentCreateRequestModel requestModel);

    /**
     * Filters booked appointments by citizen or tax number and an appointmentStatus string.
     * Retrofit leaves a null status out of the query.
     */
    @GET("api/appointments/v2")
    Observable<ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>>> getCreatedAppointments(@Query("citizenOrTaxNumber") String taxNumber, @Query("appointmentStatus") String appointmentStatus);

    /**
     * The int passed as isActive is sent under the query name reason.
     */
    @GET("api/appointments/v2/getAvailableTimeList")
    Observable<ResponseModel<ResultModel<List<AppointmentAvailableTimeModel>>>> getAvailableTimeList(@Query("branchId") int branchId, @Query("reason") int isActive);

    @POST("/api/appointments/checkHesCode")
    Observable<ResponseModel<AppointmentHesCodeResponseModel>> hesCodeControl(@Body AppointmentHesCodeModel requestModel);

    @POST("/api/appointments/IsElratiaCustomer")
    Observable<ResponseModel<Boolean>> isElratiaCustomerControl(@Body AppointmentIsElratiaCustomerRequestModel requestModel);

    @POST("/api/appointments/v2/UpdateAppointment")
    Observable<ResponseModel<ResultModel>> updateAppointment(@Body AppointmentUpdateRequestModel requestModel);

    /**
     * Cancels through a GET, with the appointment id carried only in the query string.
     */
    @GET("/api/appointments/v2/CancelAppointment")
    Observable<ResponseModel<ResultModel>> cancelAppointment(@Query("appointmentId") String appointmentId);

    /**
     * The coordinates go as strings, so the server receives them exactly as the caller formatted
     * them, including the decimal separator.
     */
    @GET("api/appointments/v2/GetBranchesByLocation")
    Observable<ResponseModel<ResultModel<List<BranchResponseModel>>>> getBranchesByLocation(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude);

    @GET("api/appointments/v2/getMaxOperationCount")
    Observable<ResponseModel<ResultModel<List<Integer>>>> getMaxOperationCount();

    /**
     * Takes no body and no parameters, so the POST carries an empty body.
     */
    @POST("/api/subscription/sendSmsCode")
    Observable<ResponseModel<ResultModel<SendSmsResponseModel>>> sendSmsForSubscription();
    @POST("api/subscription/daskCheck")
    Observable<ResponseModel<ResultModel>> getDaskCheck(@Body DaskCheckRequestModel daskCheckRequestModel);

    @GET("api/appointment/GetFastSubscriptionAppointment")
    Observable<ResponseModel<AppointmentHistoryFastSubscriptionResponseModel>> getFastSubscriptionAppointment(@Query("appointmentId") String appointmentId);

    /**
     * Wraps its result in ResultModelData instead of the ResultModel used by the other calls.
     */
    @POST("api/subscription/getPssContractFormByteArray")
    Observable<ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>>> getPssContractForm(@Body OnBoardApprovalsPDFRequestModel onBoardApprovalsPDFRequestModel);

    @POST("api/digital-customer/search")
    Observable<ResponseModel<DigitalCustomerSearchResult>> getSearch(@Body DigitalCustomerSearchRequest digitalCustomerSearchRequest);

    /**
     * Shares its path with getSubscriptiontype. The value passed as email is sent under the query
     * name anglageNumber.
     */
    @GET("api/subscription/get")
    Observable<ResponseModel<SubscriptionModel>> getSubscription(@Query("anglageNumber") String email);

    /**
     * Adds type and status to the same query. Retrofit leaves out a null query value, so passing
     * null for both sends the same request as getSubscription.
     */
    @GET("api/subscription/get")
    Observable<ResponseModel<SubscriptionModel>> getSubscriptiontype(@Query("anglageNumber") String email,
                                                                      @Query("type") String type,
                                                                      @Query("status") String status);

    /**
     * Returns the list directly inside ResponseModel, with no ResultModel wrapper.
     */
    @GET("api/appointments/GetFastSubscriptionParameters")
    Observable<ResponseModel<List<AppointmentFastSubscriptionModel>>> getFastSubscription();

    /**
     * Posts a KvkkLogRequestModel to the CustomerOperation path. The raw ResultModel leaves the
     * result type undeclared.
     */
    @POST("api/CustomerOperation/insertKvkkLog")
    Observable<ResponseModel<ResultModel>> insertKvkkLog(@Body KvkkLogRequestModel kvkkLogRequestModel);

    @POST("/api/appointments/CreateUpdateActivityFastSubscription")
    Observable<ResponseModel<ResultModel<Boolean>>> createUpdateFastSubscription(@Body AppointmentCreateUpdateFastSubsriptionRequestModel createUpdateFastSubsriptionRequestModel);


}
