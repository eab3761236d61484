/*
 * Fetches free-consumer application lists and installations, and submits new requests, through
 * FreeConsumerApi. Each call runs on the io scheduler and its reply reaches the caller's
 * RequestCallback on the Android main thread. Both lookups send the account number together with
 * the fixed string "4". The installation lookup uses a plain or a filtered endpoint depending on
 * whether the caller gave filter text. Apart from that choice, the forwarding subscribers are
 * identical.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.model.FreeConsumerInstallationsResponseModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestListResponseModel;
import com.elratia.perakende.mobilislem.model.FreeConsumerRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.FreeConsumerApi;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.prefs.AppDataStore;
import app.network.RequestCallback;

public class FreeConsumerService extends BaseService<FreeConsumerApi> {



    public FreeConsumerService(FreeConsumerApi api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * Lists the applications for the account. The second argument is always the literal "4" and is
     * never taken from the caller.
     */
    public void getApplicationList(String accountNumber, RequestCallback<ResponseModel<FreeConsumerRequestListResponseModel>> responseListener) {
        getApi().getApplicationList(accountNumber, "4")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<FreeConsumerRequestListResponseModel>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<FreeConsumerRequestListResponseModel> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<FreeConsumerRequestListResponseModel> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * The filter text chooses the endpoint: null, empty or whitespace-only text uses the
     * unfiltered call, and anything else uses the filtered one. For example, "  " trims to length
     * 0 and takes the first branch, while " abc " takes the second.
     */
    public void getInstallations(String accountNumber, String filterText, RequestCallback<ResponseModel<FreeConsumerInstallationsResponseModel>> responseListener) {

        if(filterText == null || filterText.trim().length() <= 0) {
            getApi().getInstallations(accountNumber, "4")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResponseSubscriber<ResponseModel<FreeConsumerInstallationsResponseModel>>(responseListener) {
                        @Override
                        public void onErrorResult(ResponseModel<FreeConsumerInstallationsResponseModel> response) {
                            responseListener.onErrorResult(response);
                        }

                        @Override
                        public void onResult(ResponseModel<FreeConsumerInstallationsResponseModel> response) {
                            responseListener.onResult(response);
                        }
                    });
        }
        else {
            // filterText is sent as received, with any leading or trailing spaces kept, because
            // trim was used only for the emptiness check.
            getApi().getInstallationsbyFilterText(accountNumber, "4", filterText)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResponseSubscriber<ResponseModel<FreeConsumerInstallationsResponseModel>>(responseListener) {
                        @Override
                        public void onErrorResult(ResponseModel<FreeConsumerInstallationsResponseModel> response) {
                            responseListener.onErrorResult(response);
                        }

                        @Override
                        public void onResult(ResponseModel<FreeConsumerInstallationsResponseModel> response) {
                            responseListener.onResult(response);
                        }
                    });
        }
    }

    /**
     * Sends the request model as given. The reply's ResultModel has no type argument, so the
     * listener gets no typed result object.
     */
    public void sendFreeConsumerRequest(FreeConsumerRequestModel freeConsumerRequestModel,  RequestCallback<ResponseModel<ResultModel>> responseListener) {
        getApi().sendFreeConsumerRequest(freeConsumerRequestModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel> response) {
                        responseListener.onResult(response);
                    }
                });
    }
}
