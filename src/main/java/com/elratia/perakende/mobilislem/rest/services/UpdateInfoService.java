/*
 * Sends the contact data the customer reviewed to the server through the API's saveCollectedData.
 * The request runs on an I/O thread, and the response, successful or not, reaches the caller's
 * callback on the main thread. Unlike the other services, the request comes first in the argument
 * order and the response is not wrapped in a ResultModel.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoRequestModel;
import com.elratia.perakende.mobilislem.nmodel.SaveUpdateInfoResponseModel;
import com.elratia.perakende.mobilislem.rest.api.UpdateInfoAPI;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves the contact data the customer confirmed or corrected.
 */
public class UpdateInfoService extends BaseService<UpdateInfoAPI> {

    public UpdateInfoService(UpdateInfoAPI mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * The listener must be final because the anonymous subscriber below captures it.
     */
    public void saveCollectedData(SaveUpdateInfoRequestModel request, final RequestCallback<ResponseModel<SaveUpdateInfoResponseModel>> listener) {
        // The work starts at subscribe: it runs on Schedulers.io() and the result is delivered
        // through AndroidSchedulers.mainThread().
        getApi().saveCollectedData(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<SaveUpdateInfoResponseModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<SaveUpdateInfoResponseModel> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<SaveUpdateInfoResponseModel> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
