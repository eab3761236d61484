/*
 * Retrofit interface for discharge and digital customer onboarding: sending activation SMS and
 * validating codes, creating customers, uploading files, checking an IBAN, completing a discharge,
 * listing installations, menu visibility and a satisfaction survey. Several methods use a raw
 * ResponseModel or ResultModel. Their payloads therefore carry no declared type, and callers must
 * cast whatever the converter produces.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.model.BillForMobileMenuResponseModel;
import com.elratia.perakende.mobilislem.model.DischargeInstallationsResponseModel;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerResponseModel;
import com.elratia.perakende.mobilislem.nmodel.DCSendFileRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DCSendSingleFileRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.IbanRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DischargeApi {

    @GET("/api/sms/customerSendActivationSms")
    Observable<ResponseModel> customerSendActivationSms(@Query("isCustomer")String isCustomer,@Query("mobilePhoneNumber")String mobilePhoneNumber);

    @POST("/api/digital-customer/create")
    Observable<ResponseModel<CreateDigitalCustomerResponseModel>> createCustomer(@Body CreateDigitalCustomerRequestMode body);

    /**
     * A POST with no body: smsCode, tckn and gsm all travel as URL query parameters.
     */
    @POST("/api/sms/customerValidateSmsCode")
    Observable<ResponseModel> validateSmsCode(@Query("smsCode") String smsCode, @Query("tckn") String tckn,@Query("gsm") String gsm);

    @POST("/api/digital-customer/file-single")
    Observable<ResponseModel> sendSingleFile(@Body DCSendSingleFileRequestModel body);

    @POST("/api/digital-customer/file")
    Observable<ResponseModel> sendFiles(@Body DCSendFileRequestModel body);

    @POST("/api/discharge/post")
    Observable<ResponseModel<ResultModel>> completeDischarge(@Body DischargeRequestModel body);

    @POST("/api/iban/post")
    Observable<ResponseModel<ResultModel>> checkIsValidIban(@Body IbanRequestModel body);

    /**
     * The same path is declared in BillForMobileApi with a Boolean payload. Here the payload is
     * decoded as BillForMobileMenuResponseModel, so the interface used decides the shape the
     * converter builds.
     */
    @GET ("api/ReadyFly/get")
    Observable<ResponseModel<BillForMobileMenuResponseModel>> getMenuVisible();

    /**
     * Sends only PageIndex and keyword, with no page size, and a null keyword is left out.
     */
    @GET("/api/discharge/get")
    Observable<ResponseModel<DischargeInstallationsResponseModel>> getInstallations(@Query("PageIndex") String index,@Query("keyword") String keyword);

    @POST("/api/survey/satisfaction")
    Observable<ResponseModel<ResultModel>> surveyComplete(@Body AnketRequestModel body);

    /**
     * Also a POST without a body, carrying only campaignId in the query string.
     */
    @POST("/api/sms/sendActivationSms")
    Observable<ResponseModel> sendActivationSms(@Query("campaignId")String campaignId);
}
