/*
 * Exposes two CommonAPI lookups, the payment channel list and a unit price by code, as
 * asynchronous calls that report through a RequestCallback. Each method wraps the listener in a
 * ResponseSubscriber that forwards both outcomes unchanged, subscribes on the io scheduler and
 * delivers on the Android main thread. The methods share only the API handle and preferences held
 * by BaseService.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.PaymentChannelModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.UnitPriceResponseModel;
import com.elratia.perakende.mobilislem.rest.api.CommonAPI;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import subscriber.ResponseSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonService extends BaseService<CommonAPI> {
    /**
     * Instantiates a new service.
     *
     * @param api        app api
     * @param context    android context
     * @param sharedPref stored app preferences
     */
    public CommonService(CommonAPI api, Context context, AppDataStore sharedPref) {
        super(api, context, sharedPref);
    }


    /**
     * Takes no input; the list arrives nested in ResultModel inside ResponseModel and is forwarded
     * without unwrapping, so an empty list reaches the listener as is.
     */
    public void getBankList(final RequestCallback<ResponseModel<ResultModel<List<PaymentChannelModel>>>> listener){
        final ResponseSubscriber<ResponseModel<ResultModel<List<PaymentChannelModel>>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<List<PaymentChannelModel>>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<List<PaymentChannelModel>>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<List<PaymentChannelModel>>> res) {
                listener.onResult(res);
            }
        };

        // The request is subscribed on an io thread and the listener is called back on the main
        // thread.
        getApi().getBankList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The unit price code goes to the API exactly as given; this method does not check it for null
     * or empty.
     */
    public void getUnitPrice(String unitPriceCode, final RequestCallback<ResponseModel<ResultModel<UnitPriceResponseModel>>> listener){
        final ResponseSubscriber<ResponseModel<ResultModel<UnitPriceResponseModel>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<UnitPriceResponseModel>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<UnitPriceResponseModel>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<UnitPriceResponseModel>> result) {
                listener.onResult(result);
            }
        };

        getApi().getUnitPrice(unitPriceCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
