/*
 * Wraps each endpoint of BillForMobileApi in a one-shot asynchronous call that reports back
 * through a RequestCallback. Every public method follows the same pattern. It builds an anonymous
 * ResponseSubscriber that forwards onErrorResult and onResult unchanged to the caller's listener,
 * then takes the Observable from getApi(). It subscribes on the io scheduler and observes on the
 * Android main thread. The methods keep no state of their own beyond what BaseService holds, and
 * need no call order; subscribe returns without waiting, and the outcome reaches the listener
 * through the subscriber.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdate;
import com.elratia.perakende.mobilislem.model.BillForMobilRequestUpdateResponse;
import com.elratia.perakende.mobilislem.model.BillForMobileRequestModel;
import com.elratia.perakende.mobilislem.model.GetProcessImageModel;
import com.elratia.perakende.mobilislem.model.InstallationsResponseModel;
import com.elratia.perakende.mobilislem.model.ProcessImageModel;
import com.elratia.perakende.mobilislem.model.ReadyFlyBilling;
import com.elratia.perakende.mobilislem.model.ReadyFlyUpdateDeviceData;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.api.BillForMobileApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import subscriber.ResponseSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound to BillForMobileApi through the BaseService type parameter, so getApi() returns that
 * interface without casts.
 */
public class BillForMobileService extends BaseService<BillForMobileApi> {


    /**
     * Passes the API, context and preference store straight to BaseService; this class adds no
     * fields of its own.
     */
    public BillForMobileService(BillForMobileApi api, Context context, AppDataStore sharedPref) {
        super(api, context, sharedPref);
    }

    public void billing(ReadyFlyBilling readyFlyBilling, final RequestCallback<ResponseModel<Boolean>> listener){
        // The subscriber gets the listener in its constructor and also overrides both result hooks
        // to pass the ResponseModel through untouched, so the caller sees exactly what
        // ResponseSubscriber classifies as success or error.
        final ResponseSubscriber<ResponseModel<Boolean>> subscriber =  new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<Boolean> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<Boolean> result) {
                listener.onResult(result);
            }
        };

        // subscribeOn(Schedulers.io()) moves the subscription off the calling thread, while
        // observeOn(AndroidSchedulers.mainThread()) delivers results on the UI thread so the
        // listener may touch views; every method below repeats this chain.
        getApi().billing(readyFlyBilling)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Fetches installations for a contract account, optionally narrowed by a filter text; both
     * endpoints receive the same fixed second argument, and a single subscriber serves whichever
     * branch runs.
     */
    public void getInstallations(String contractAccountNumber, String filterText, final RequestCallback<ResponseModel<InstallationsResponseModel>> listener) {
        final ResponseSubscriber<ResponseModel<InstallationsResponseModel>> subscriber = new ResponseSubscriber<ResponseModel<InstallationsResponseModel>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<InstallationsResponseModel> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<InstallationsResponseModel> result) {
                listener.onResult(result);
            }
        };

        // A null, empty or whitespace-only filter falls back to the unfiltered endpoint: "  "
        // trims to length 0 and calls getInstallations, while " ab " calls
        // getInstallationsbyFilterText with the text still untrimmed.
        if (filterText != null && filterText.trim().length() > 0)
            getApi().getInstallationsbyFilterText(contractAccountNumber, "4", filterText)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        else
            getApi().getInstallations(contractAccountNumber, "4")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(subscriber);

    }

    /**
     * Takes no arguments and forwards the Boolean flag from getMenuVisible; how the flag is used
     * is left to the listener.
     */
    public void getMenuVisible(final RequestCallback<ResponseModel<Boolean>> listener) {

        final ResponseSubscriber<ResponseModel<Boolean>> subscriber = new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<Boolean> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<Boolean> result) {
                listener.onResult(result);
            }
        };

        getApi().getMenuVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Sends the contract number to hasEFaturaAppr; the Boolean stays wrapped in ResponseModel and
     * is not unwrapped here.
     */
    public void hasEFaturaAppr(String contractNo, final RequestCallback<ResponseModel<Boolean>> listener) {
        final ResponseSubscriber<ResponseModel<Boolean>> subscriber = new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<Boolean> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<Boolean> result) {
                listener.onResult(result);
            }
        };
        getApi().hasEFaturaAppr(contractNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Nothing here caches the answer, so each call subscribes anew and the listener receives a
     * fresh ResponseModel.
     */
    public void isExist(final RequestCallback<ResponseModel<Boolean>> listener) {
        final ResponseSubscriber<ResponseModel<Boolean>> subscriber = new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<Boolean> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<Boolean> result) {
                listener.onResult(result);
            }
        };
        getApi().isExist()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The update model is handed to the API as given, with no validation or copying in this
     * method, and the typed update response is forwarded.
     */
    public void mobilRequestUpdate(BillForMobilRequestUpdate mobilRequestUpdate, final RequestCallback<ResponseModel<BillForMobilRequestUpdateResponse>> listener) {
        final ResponseSubscriber<ResponseModel<BillForMobilRequestUpdateResponse>> subscriber = new ResponseSubscriber<ResponseModel<BillForMobilRequestUpdateResponse>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<BillForMobilRequestUpdateResponse> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<BillForMobilRequestUpdateResponse> result) {
                listener.onResult(result);
            }
        };
        getApi().mobilRequestUpdate(mobilRequestUpdate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Retrieves the request list for a contract number; an empty list or missing payload reaches
     * the listener unchanged.
     */
    public void orderList(String contractNo, final RequestCallback<ResponseModel<List<BillForMobileRequestModel>>> listener) {
        final ResponseSubscriber<ResponseModel<List<BillForMobileRequestModel>>> subscriber = new ResponseSubscriber<ResponseModel<List<BillForMobileRequestModel>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<List<BillForMobileRequestModel>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<List<BillForMobileRequestModel>> result) {
                listener.onResult(result);
            }
        };

        getApi().orderList(contractNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Posts the image request model and forwards the ProcessImageModel response with the same
     * scheduling as the other methods.
     */
    public void processImage(GetProcessImageModel getProcessImageModel, final RequestCallback<ResponseModel<ProcessImageModel>> listener) {
        final ResponseSubscriber<ResponseModel<ProcessImageModel>> subscriber = new ResponseSubscriber<ResponseModel<ProcessImageModel>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ProcessImageModel> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ProcessImageModel> result) {
                listener.onResult(result);
            }
        };

        getApi().processImage(getProcessImageModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Sends the device data and forwards the Boolean ResponseModel, mirroring billing.
     */
    public void updateDeviceData(ReadyFlyUpdateDeviceData readyFlyUpdateDeviceData, final RequestCallback<ResponseModel<Boolean>> listener){

        final ResponseSubscriber<ResponseModel<Boolean>> subscriber = new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<Boolean> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<Boolean> result) {
                listener.onResult(result);
            }
        };

        getApi().updateDeviceData(readyFlyUpdateDeviceData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
