/*
 * Declares the account and customer endpoints as a Retrofit interface. Each method maps to one
 * HTTP call and returns an RxJava Observable of the server's ResponseModel envelope. Retrofit
 * builds the implementation, and the request runs only when the Observable is subscribed, so
 * callers choose threads and handle errors in the subscription. Request models are serialized as
 * bodies, and query values are appended to the URL.
 */
package com.elratia.perakende.mobilislem.rest.api;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.CreatePasswordRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingLogRequest;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingRequest;
import com.elratia.perakende.mobilislem.nmodel.EditCustomerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.HasDepositObjectModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultContracts;
import com.elratia.perakende.mobilislem.nmodel.ResultKvkk;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SignUpRequestModel;
import com.elratia.perakende.mobilislem.nmodel.SmartDeviceInfo;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.nmodel.TRCustomer;
import com.elratia.perakende.mobilislem.nmodel.UpdateCampaignRequestModel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {
    @POST("/api/account/signup")
    Observable<ResponseModel<ResultModel<String>>> signUp(@Body SignUpRequestModel requestModel);

    @GET("/api/account/myAccount")
    Observable<ResponseModel<AccountResultModel>> getMyAccount();

    @POST("/api/account/sendNewSmsCode")
    Observable<ResponseModel<ResultModel<Object>>> sendNewSmsCode(@Query("customerIdentifier") String customerIdentifier);

    @POST("/api/account/createPassword")
    Observable<ResponseModel<ResultModel<TRCustomer>>> createPassword(@Body CreatePasswordRequestModel createPasswordRequestModel);

    @GET("/api/account/contracts")
    Observable<ResponseModel<List<TRAccountAndContract>>> contracts();

    @POST("/api/account/editCustomer")
    Observable<ResponseModel<AccountResultModel>> editCustomer(@Body EditCustomerRequestModel editCustomerRequestModel);

    @POST("/api/account/updatecampaign")
    Observable<ResponseModel<String>> updateCampaign(@Body UpdateCampaignRequestModel updateCampaignRequestModel);

    @POST("(S())/api/account/signup")
    Observable<ResponseModel<ResultModel<String>>> signUpAPI(@Body SignUpRequestModel requestModel);

    @POST("/api/customer/datacollecting")
    Observable<ResponseModel<ResultKvkk>> postDataCollecting(@Body DataCollectingRequest request);

    /**
     * Takes the customer number as an int, written in decimal in the query. The other
     * customerNumber queries here take strings.
     */
    @GET("/api/prelogin/logout")
    Observable<ResponseModel<Boolean>> logout(@Query("customerNumber") int accountId);

    /**
     * Returns the raw ResponseModel, so the response is parsed with no declared result type.
     * sendDataCollectingKvkkLog below does the same.
     */
    @GET("/api/customer/daskPageLog")
    Observable<ResponseModel> sendDaskPageLog(@Query("customerNumber") String customerNumber);

    @POST("/api/customer/kvkk")
    Observable<ResponseModel<ResultContracts>> sendCustomerKvkk(@Body DataCollectingRequest dataCollectingRequest);

    @POST("/api/customer/datacollectingkvkklog")
    Observable<ResponseModel> sendDataCollectingKvkkLog(@Body DataCollectingLogRequest request);


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. The
     * leading slash on the other paths makes them resolve from the host root. The two forms differ
     * only when the base URL has a path.
     */
    @GET("api/Customer/hasDeposit")
    Observable<ResponseModel<HasDepositObjectModel>> getHasDeposit(@Query("customerNumber") String customerNumber);

    @GET("/api/installations/wrapper")
    Observable<ResponseModel<ResultModel<SmartDeviceInfo>>> installations(@Query("customerNumber") String customerNumber);

    @GET("/api/notifications/hashkey")
    Observable<ResponseModel<ResultModel<String>>> getObsalioHash();
}
