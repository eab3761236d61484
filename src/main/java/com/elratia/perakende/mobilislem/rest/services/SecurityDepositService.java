/*
 * Asks the server for the security deposit of a new subscription and passes its answer to the
 * caller's callback. calcDeposit starts the API call on an I/O thread and delivers the result on
 * the main thread, so the callback may update views directly.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositRequest;
import com.elratia.perakende.mobilislem.nmodel.SecurityDepositResponseModel;
import com.elratia.perakende.mobilislem.rest.api.SecurityDepositApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calculates the security deposit of a new subscription.
 */
public class SecurityDepositService extends BaseService<SecurityDepositApi> {

    /**
     * The API, context and preferences go straight to BaseService, and calls reach the API only
     * through getApi().
     */
    public SecurityDepositService(SecurityDepositApi mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    public void calcDeposit(final RequestCallback<ResponseModel<ResultModel<SecurityDepositResponseModel>>> listener, SecurityDepositRequest request) {
        // Nothing is sent until subscribe runs. The request then runs on Schedulers.io(), and
        // observeOn moves both result paths to the main thread, whichever order the two operators
        // stand in.
        getApi().calcDeposit(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<SecurityDepositResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<SecurityDepositResponseModel>> result) {
                        listener.onResult(result);
                    }

                    // Both overrides pass the result unchanged to the listener that
                    // ResponseSubscriber was built with; ResponseSubscriber decides which of the
                    // two is called.
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<SecurityDepositResponseModel>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
