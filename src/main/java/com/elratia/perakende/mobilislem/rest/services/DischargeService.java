/*
 * Wraps the discharge and digital-customer API calls: installation lookup, sending activation SMS
 * and validating the code, file uploads, survey and discharge completion, IBAN checking and
 * customer creation. Each method runs its request on the io scheduler, delivers on the Android
 * main thread and forwards the server response to the caller's RequestCallback. Most use a
 * ResponseSubscriber whose overrides pass onResult and onErrorResult through; sendSingleFile uses
 * a plain Subscriber and createDigitalCustomer overrides onNext, so these two route responses
 * differently. No method keeps state or reads stored preferences; every value sent comes from the
 * parameters.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.fragments.customeranket.AnketRequestModel;
import com.elratia.perakende.mobilislem.model.DischargeInstallationsResponseModel;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerRequestMode;
import com.elratia.perakende.mobilislem.nmodel.CreateDigitalCustomerResponseModel;
import com.elratia.perakende.mobilislem.nmodel.DCSendFileRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DCSendSingleFileRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DischargeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.IbanRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.DischargeApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request here calls observeOn before subscribeOn; in RxJava subscribeOn still moves the
 * source subscription to io, so callbacks land on the main thread as in the other services.
 */
public class DischargeService extends BaseService<DischargeApi> {
    public DischargeService(DischargeApi api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * Installations are looked up by phone number and customer number together, passed in that
     * order.
     */
    public void getInstallations(String phoneNumber, String customerNumber, final RequestCallback<ResponseModel<DischargeInstallationsResponseModel>> requestCallback) {
        getApi().getInstallations(phoneNumber, customerNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<DischargeInstallationsResponseModel>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<DischargeInstallationsResponseModel> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<DischargeInstallationsResponseModel> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Uses the raw ResponseModel type, so callers get no typed result body.
     */
    public void sendActivationSms(String customerNumber, final RequestCallback<ResponseModel> requestCallback) {
        getApi().sendActivationSms(customerNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Differs from sendActivationSms by also sending requestGuId with the customer number.
     */
    public void customerSendActivationSms(String customerNo, String requestGuId, final RequestCallback<ResponseModel> requestCallback) {
        getApi().customerSendActivationSms(customerNo, requestGuId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Sends the customer number, the entered code and a token; whether the code is valid is
     * decided by the server and this method only forwards its reply.
     */
    public void validateSmsCode(String customerNo, String verificationCode, String token, final RequestCallback<ResponseModel> requestCallback) {
        getApi().validateSmsCode(customerNo, verificationCode, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Uploads the whole file set described by the request model in one call; sendSingleFile
     * handles one file at a time.
     */
    public void sendFiles(DCSendFileRequestModel dcSendFileRequestModel, final RequestCallback<ResponseModel> requestCallback) {
        getApi().sendFiles(dcSendFileRequestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * A plain Rx Subscriber is used, so onRequestStart and onErrorResult are never called from
     * here and every emitted response goes to onResult, whatever it contains.
     */
    public void sendSingleFile(DCSendSingleFileRequestModel req, final RequestCallback<ResponseModel> requestCallback) {
        getApi().sendSingleFile(req).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseModel>() {

                    @Override
                    public void onCompleted() {

                        // onRequestFinish fires only on normal completion; on failure only onError
                        // is called, so a caller waiting for the finish signal must also handle
                        // onError.
                        requestCallback.onRequestFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallback.onError(e);
                    }

                    @Override
                    public void onNext(ResponseModel responseModel) {
                        requestCallback.onResult(responseModel);
                    }
                });
    }

    /**
     * Sends the survey model to the surveyComplete endpoint; the result body is an untyped
     * ResultModel.
     */
    public void completeCustomerSurvey(AnketRequestModel model, final RequestCallback<ResponseModel<ResultModel>> requestCallback) {
        getApi().surveyComplete(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * The caller-built discharge model is sent unchanged and the untyped result forwarded.
     */
    public void completeDischarge(DischargeRequestModel model, RequestCallback<ResponseModel<ResultModel>> requestCallback) {
        getApi().completeDischarge(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Whether the IBAN is valid is decided by the server; this method only forwards the response.
     */
    public void checkIsValidIban(IbanRequestModel model, RequestCallback<ResponseModel<ResultModel>> requestCallstack) {
        getApi().checkIsValidIban(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(requestCallstack) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> response) {
                        requestCallstack.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> response) {
                        requestCallstack.onErrorResult(response);
                    }
                });
    }

    /**
     * Sends the request model to the createCustomer endpoint and returns the created-customer
     * model inside a ResponseModel.
     */
    public void createDigitalCustomer(CreateDigitalCustomerRequestMode requestMode, RequestCallback<ResponseModel<CreateDigitalCustomerResponseModel>> requestCallback) {
        getApi().createCustomer(requestMode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<CreateDigitalCustomerResponseModel>>(requestCallback) {
                    @Override
                    public void onErrorResult(ResponseModel<CreateDigitalCustomerResponseModel> response) {
                        requestCallback.onErrorResult(response);
                    }

                    // Every emitted response goes straight to onResult
                    @Override
                    public void onNext(ResponseModel<CreateDigitalCustomerResponseModel> response) {
                        // Overriding onNext without calling super means ResponseSubscriber's own
                        // per-item handling does not run for these responses.
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<CreateDigitalCustomerResponseModel> response) {
                        requestCallback.onResult(response);
                    }
                });
    }
}
