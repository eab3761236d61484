/*
 * Two thin wrappers over NotificationAPI. Each runs its request on the io scheduler, switches
 * callbacks to the Android main thread and forwards both success and error results to the listener
 * untouched. Unlike the invoice and outage calls, neither sends a session id or account number
 * from AppDataStore, so neither depends on the stored session or account.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.GetPushAllowanceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.UpdatePushAllowanceRequestModel;
import com.elratia.perakende.mobilislem.rest.api.NotificationAPI;

import java.util.List;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads and changes which push notifications the customer allows.
 */
public class NotificationService extends BaseService<NotificationAPI> {

    public NotificationService(NotificationAPI mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * Returns the whole list of allowance entries in one response; nothing here filters or
     * reorders it.
     */
    public void getPushAllowance(final RequestCallback<ResponseModel<List<GetPushAllowanceResponseModel>>> listener) {
        getApi().getPushAllowance()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<List<GetPushAllowanceResponseModel>>>(listener) {
                    // Success and error both pass the same model type, so the listener has to read
                    // the model to tell what happened.
                    @Override
                    public void onResult(ResponseModel<List<GetPushAllowanceResponseModel>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<List<GetPushAllowanceResponseModel>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    /**
     * Sends the request object as given, without copying or checking it, and hands back the String
     * payload the server returns.
     */
    public void updatePushAllowance(UpdatePushAllowanceRequestModel request, final RequestCallback<ResponseModel<String>> listener) {
        getApi().updatePushAllowance(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<String>>(listener) {
                    @Override
                    public void onResult(ResponseModel<String> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<String> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
