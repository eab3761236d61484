/*
 * Wraps AccountApi calls for account, sign-up, password, consent, logging and installation
 * requests and hands each response to a RequestCallback. Every method subscribes on the io
 * scheduler and observes on the Android main thread, so the HTTP call runs off the UI thread and
 * both callbacks arrive on it. Each anonymous ResponseSubscriber is built with the listener and
 * overrides onResult and onErrorResult to forward to it. A few methods also use the AppDataStore
 * from getMySharedPreferences: getMyAccount caches the account, editCustomer clears the account
 * validity date, getInstallations stores installation data, and logout and getInstallations read
 * the customer number.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;
import android.util.Log;

import com.elratia.perakende.mobilislem.nmodel.AccountResultModel;
import com.elratia.perakende.mobilislem.nmodel.CreatePasswordRequestModel;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingLogRequest;
import com.elratia.perakende.mobilislem.nmodel.DataCollectingRequest;
import com.elratia.perakende.mobilislem.nmodel.EditCustomerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.HasDepositObjectModel;
import com.elratia.perakende.mobilislem.nmodel.InstallationsWithDeviceInfoItem;
import com.elratia.perakende.mobilislem.nmodel.NewSMSCodeRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultContracts;
import com.elratia.perakende.mobilislem.nmodel.ResultKvkk;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SignUpRequestModel;
import com.elratia.perakende.mobilislem.nmodel.SmartDeviceInfo;
import com.elratia.perakende.mobilislem.nmodel.TRAccountAndContract;
import com.elratia.perakende.mobilislem.nmodel.TRCustomer;
import com.elratia.perakende.mobilislem.nmodel.UpdateCampaignRequestModel;
import com.elratia.perakende.mobilislem.rest.api.AccountApi;

import app.network.RequestCallback;

import subscriber.ResponseSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.prefs.AppDataStore;

public class AccountService extends BaseService<AccountApi> {

    /**
     * All three dependencies go to BaseService; the methods below reach the api through getApi and
     * the preferences through getMySharedPreferences.
     */
    public AccountService(AccountApi api, Context mContext, AppDataStore appDataStore) {
        super(api, mContext, appDataStore);
    }

    /**
     * When the stored account is valid and present, the listener gets a full start, result and
     * finish sequence from the cache synchronously, before the network call is even subscribed.
     * The server call then runs in every case, so on success the listener receives onResult a
     * second time with fresh data. Callers must therefore accept two results; with no usable cache
     * only the server result arrives.
     */
    public void getMyAccount(final RequestCallback<ResponseModel<AccountResultModel>> listener) {
        // Serve the cached account first while it is still valid, then refresh from the server.
        ResponseModel<AccountResultModel> cached = getMySharedPreferences().getAccountResult();
        // The cache is served only when isAccountValid holds and a saved result exists; if either
        // fails, nothing reaches the listener until the server answers.
        if (getMySharedPreferences().isAccountValid() && cached != null) {
            // A null listener is allowed here: the cache path and both callbacks below skip it,
            // while the server response is still saved.
            if (listener != null) {
                listener.onRequestStart();
                listener.onResult(cached);
                listener.onRequestFinish();
            }
        }

        // subscribeOn puts the request on the io scheduler wherever it sits in the chain, and
        // observeOn moves results to the main thread, so the preference write and listener calls
        // below run on the UI thread.
        getApi().getMyAccount().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<AccountResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<AccountResultModel> responseBodyResponseModel) {
                        // The fresh response is saved before the listener is called, so listener
                        // code that reads getAccountResult already sees it.
                        getMySharedPreferences().saveAccountResult(responseBodyResponseModel);
                        if (listener != null) {
                            listener.onResult(responseBodyResponseModel);
                        }
                    }

                    @Override
                    public void onErrorResult(ResponseModel<AccountResultModel> resultModelResponseModel) {
                        // Error responses are not saved, so any previously cached account stays in
                        // preferences and remains the last result the listener saw.
                        if (listener != null) {
                            listener.onErrorResult(resultModelResponseModel);
                        }
                    }
                }
        );


    }


    /**
     * Forwards the server's string result unchanged; unlike getMyAccount, the listener is called
     * without a null check, so it must not be null.
     */
    public void getObsalioHash(final RequestCallback<ResponseModel<ResultModel<String>>> listener) {

        getApi().getObsalioHash().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultModel<String>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<String>> stringResponseModel) {
                        listener.onResult(stringResponseModel);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<String>> resultModelResponseModel) {
                        listener.onErrorResult(resultModelResponseModel);

                    }
                }
        );

    }


    /**
     * Loads the account and contract list with no arguments and passes it straight to the listener
     * without caching it.
     */
    public void contracts(final RequestCallback<ResponseModel<List<TRAccountAndContract>>> responseListener) {

        getApi().contracts().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<List<TRAccountAndContract>>>(responseListener) {
                    @Override
                    public void onResult(ResponseModel<List<TRAccountAndContract>> listResponseModel) {
                        responseListener.onResult(listResponseModel);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<List<TRAccountAndContract>> listResponseModel) {
                        responseListener.onErrorResult(listResponseModel);
                    }
                }
        );

    }

    /**
     * Copies the six arguments into a CreatePasswordRequestModel and posts it; newPassword and
     * newPasswordRepeat are both sent as given, with no comparison on this side.
     */
    public void createPassword(String customerIdentifier,
                               String tempPassword,
                               String newPassword,
                               String newPasswordRepeat,
                               String deviceId,
                               String passwordPeriod,
                               final RequestCallback<ResponseModel<ResultModel<TRCustomer>>> responseListener) {

        CreatePasswordRequestModel requestModel = new CreatePasswordRequestModel();
        requestModel.setCustomerIdentifier(customerIdentifier);
        requestModel.setNewPassword(newPassword);
        requestModel.setNewPasswordRepeat(newPasswordRepeat);
        requestModel.setTempPassword(tempPassword);
        requestModel.setDeviceId(deviceId);
        requestModel.setPasswordPeriod(passwordPeriod);

        getApi().createPassword(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultModel<TRCustomer>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<TRCustomer>> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<TRCustomer>> resultModelResponseModel) {
                        responseListener.onResult(resultModelResponseModel);
                    }
                }
        );

    }

    /**
     * Forwards the edited account on success; on error only the listener is told and preferences
     * stay as they were.
     */
    public void editCustomer(EditCustomerRequestModel requestModel,final RequestCallback<ResponseModel<AccountResultModel>> responseListener){

            getApi().editCustomer(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                    new ResponseSubscriber<ResponseModel<AccountResultModel>>(responseListener) {
                        @Override
                        public void onErrorResult(ResponseModel<AccountResultModel> accountResultModelResponseModel) {
                            responseListener.onErrorResult(accountResultModelResponseModel);
                        }

                        @Override
                        public void onResult(ResponseModel<AccountResultModel> accountResultModelResponseModel) {
                            responseListener.onResult(accountResultModelResponseModel);
                            // Runs only on success and only after the listener returns, so
                            // listener code still sees the old validity date; getMyAccount serves
                            // its cache only while isAccountValid holds.
                            getMySharedPreferences().clearAccountValidDate();
                        }
                    }
            );
    }

    /**
     * Unlike signUp below, this also sets the birth date and posts to the signUpAPI endpoint
     * rather than signUp.
     */
    public void signUpAPIRequest(String customerName,
                                 String customerSurname,
                                 String phoneNumber,
                                 String citizenIdentityNumber,
                                 String birthdate,
                                 final RequestCallback<ResponseModel<ResultModel<String>>> responseListener) {
        SignUpRequestModel requestModel = new SignUpRequestModel();
        requestModel.setCustomerName(customerName);
        requestModel.setCustomerSurname(customerSurname);
        requestModel.setMobilePhoneNumber(phoneNumber);
        requestModel.setCitizenNumber(citizenIdentityNumber);
        requestModel.setBirthDate(birthdate);

        getApi().signUpAPI(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultModel<String>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<String>> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<String>> resultModelResponseModel) {
                        responseListener.onResult(resultModelResponseModel);
                    }
                });
    }

    /**
     * Builds the same request as signUpAPIRequest but without a birth date, and posts it to the
     * signUp endpoint.
     */
    public void signUp(String customerName,
                       String customerSurname,
                       String phoneNumber,
                       String citizenIdentityNumber,
                       final RequestCallback<ResponseModel<ResultModel<String>>> responseListener) {

        SignUpRequestModel requestModel = new SignUpRequestModel();
        requestModel.setCustomerName(customerName);
        requestModel.setCustomerSurname(customerSurname);
        requestModel.setMobilePhoneNumber(phoneNumber);
        requestModel.setCitizenNumber(citizenIdentityNumber);

        getApi().signUp(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultModel<String>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<String>> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<String>> resultModelResponseModel) {
                        responseListener.onResult(resultModelResponseModel);
                    }
                }
        );
    }


    /**
     * Sends the stored customer number as an int and forwards the Boolean result.
     */
    public void logout(final RequestCallback<ResponseModel<Boolean>> responseListener) {
        // Integer.parseInt runs before any request is built, so a null or non-numeric stored value
        // throws NumberFormatException straight to the caller and no callback fires; for example
        // "12345" is sent as 12345, while "2147483648" also throws because it exceeds the int
        // range.
        getApi().logout(Integer.parseInt(getMySharedPreferences().getCustomerNumber())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel<Boolean>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<Boolean> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }

                    @Override
                    public void onResult(ResponseModel<Boolean> resultModelResponseModel) {
                        responseListener.onResult(resultModelResponseModel);
                    }
                }
        );
    }

    /**
     * Posts the data-collecting request and forwards the ResultKvkk response; sendCustomerKvkk
     * posts the same request type to a different endpoint and gets ResultContracts back.
     */
    public void postDataCollecting(DataCollectingRequest requestModel, final RequestCallback<ResponseModel<ResultKvkk>> responseListener) {

        getApi().postDataCollecting(requestModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultKvkk>>(responseListener) {

                    @Override
                    public void onErrorResult(ResponseModel<ResultKvkk> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }


                    @Override
                    public void onResult(ResponseModel<ResultKvkk> resultModelResponseModel) {
                        responseListener.onResult(resultModelResponseModel);

                    }
                }
        );
    }

    public void sendCustomerKvkk(DataCollectingRequest requestModel, final RequestCallback<ResponseModel<ResultContracts>> responseListener) {

        getApi().sendCustomerKvkk(requestModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultContracts>>(responseListener) {

                    @Override
                    public void onErrorResult(ResponseModel<ResultContracts> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }


                    @Override
                    public void onResult(ResponseModel<ResultContracts> resultModelResponseModel) {
                        // Logs the result's string form under tag kvkk2 before the listener runs.
                        Log.d("kvkk2", resultModelResponseModel.getResult().toString());
                        responseListener.onResult(resultModelResponseModel);

                    }
                }
        );
    }

    /**
     * Sends the log string as given and forwards an untyped ResponseModel, so callers get no typed
     * result.
     */
    public void sendDaskPageLog(String logData, final RequestCallback<ResponseModel> responseListener) {

        getApi().sendDaskPageLog(logData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel>(responseListener) {

                    @Override
                    public void onErrorResult(ResponseModel resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }


                    @Override
                    public void onResult(ResponseModel resultModelResponseModel) {

                        responseListener.onResult(resultModelResponseModel);

                    }
                }
        );
    }

    /**
     * Same forwarding as sendDaskPageLog, but the log goes out as a DataCollectingLogRequest
     * object instead of a plain string.
     */
    public void sendDataCollectingKvkkLog(DataCollectingLogRequest request, final RequestCallback<ResponseModel> responseListener) {

        getApi().sendDataCollectingKvkkLog(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel>(responseListener) {

                    @Override
                    public void onErrorResult(ResponseModel resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }


                    @Override
                    public void onResult(ResponseModel resultModelResponseModel) {

                        responseListener.onResult(resultModelResponseModel);

                    }
                }
        );
    }

    /**
     * Takes the listener first and the model second, the reverse of the other methods, and
     * forwards a string response.
     */
    public void updateCampaign(final RequestCallback<ResponseModel<String>> responseListener, UpdateCampaignRequestModel model) {

        getApi().updateCampaign(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel<String>>(responseListener) {

                    @Override
                    public void onErrorResult(ResponseModel<String> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }


                    @Override
                    public void onResult(ResponseModel<String> resultModelResponseModel) {

                        responseListener.onResult(resultModelResponseModel);

                    }
                }
        );

    }

    /**
     * Asks the server for a new SMS code for the given guid and forwards the ResultModel<Object>
     * response unchanged.
     */
    public void sendNewSmsCode(String guid, final RequestCallback<ResponseModel<ResultModel<Object>>> listener) {

        NewSMSCodeRequestModel requestModel = new NewSMSCodeRequestModel();
        requestModel.setGuid(guid);

        getApi().sendNewSmsCode(guid).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(
                        new ResponseSubscriber<ResponseModel<ResultModel<Object>>>(listener) {
                            @Override
                            public void onResult(ResponseModel<ResultModel<Object>> responseModel) {
                                listener.onResult(responseModel);
                            }

                            @Override
                            public void onErrorResult(ResponseModel<ResultModel<Object>> errorModel) {
                                listener.onErrorResult(errorModel);
                            }

                        }
                );
    }

    /**
     * Sends the stored customer number as a string, without parsing it as logout does, then stores
     * installation data before notifying the listener.
     */
    public void getInstallations(final RequestCallback<ResponseModel<ResultModel<SmartDeviceInfo>>> responseListener) {

        getApi().installations(getMySharedPreferences().getCustomerNumber()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new ResponseSubscriber<ResponseModel<ResultModel<SmartDeviceInfo>>>(responseListener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<SmartDeviceInfo>> responseBodyResponseModel) {
                        List<InstallationsWithDeviceInfoItem> withDeviceList = responseBodyResponseModel.getResult().getResultObject().getInstallationsWithDeviceInfo();

                        // Both lists are passed to preferences on every successful response,
                        // whether empty or not.
                        getMySharedPreferences().saveInstallationsWithDevice(withDeviceList);
                        List<InstallationsWithDeviceInfoItem> withoutDeviceList = responseBodyResponseModel.getResult().getResultObject().getInstallations();
                        getMySharedPreferences().saveInstallationsWithoutDevice(withoutDeviceList);
                        // The first installation with a device becomes the active one.
                        if(withDeviceList.size() > 0) {
                            InstallationsWithDeviceInfoItem installationsWithDeviceInfoItem = withDeviceList.get(0);
                            getMySharedPreferences().saveActiveInstallationNumber(installationsWithDeviceInfoItem.getInstallationNumber());
                            getMySharedPreferences().saveActiveInstallationName(installationsWithDeviceInfoItem.getName());
                            getMySharedPreferences().saveActiveInstallation(installationsWithDeviceInfoItem);
                        }
                        // The listener is called only after preferences are updated, so it can
                        // read the new active installation.
                        responseListener.onResult(responseBodyResponseModel);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<SmartDeviceInfo>> resultModelResponseModel) {
                        responseListener.onErrorResult(resultModelResponseModel);
                    }
                }
        );
    }

    /**
     * Asks whether the given account number has a deposit and forwards the HasDepositObjectModel
     * response without storing it.
     */
    public void getHasDeposit(String accountNumber, final RequestCallback<ResponseModel<HasDepositObjectModel>> responseListener){

        getApi().getHasDeposit(accountNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ResponseSubscriber<ResponseModel<HasDepositObjectModel>>(responseListener) {
                    @Override
                    public void onResult(ResponseModel<HasDepositObjectModel> hasDepositObjectModelResponseModel) {
                        responseListener.onResult(hasDepositObjectModelResponseModel);

                    }

                    @Override
                    public void onErrorResult(ResponseModel<HasDepositObjectModel> hasDepositObjectModelResponseModel) {
                        responseListener.onErrorResult(hasDepositObjectModelResponseModel);
                    }
                }
        );


    }

}
