/*
 * Reads and sets a budget value for the current customer through AlarmApi. Both methods read the
 * customer number from the stored preferences at call time, run the request on the io scheduler,
 * and hand the outcome to the caller's RequestCallback on the Android main thread. getBudget
 * passes the number and chapterId as two separate arguments, while setAlarm packs them with the
 * amount into a BudgetRequestModel. No result is kept between calls.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.BudgetRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.AlarmApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlarmService extends BaseService<AlarmApi>{

    public AlarmService(AlarmApi mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    public void getBudget(String chapterId, final RequestCallback<ResponseModel<ResultModel<Integer>>> listener) {
        // The number is read fresh on every call, so a change saved in AppDataStore applies to the
        // next request. Nothing here checks it, so whatever getCustomerNumber returns is sent.
        String custNumber = getMySharedPreferences().getCustomerNumber();

        // subscribeOn(Schedulers.io()) moves the network call off the caller's thread no matter
        // where it sits in the chain. observeOn(mainThread) runs both callbacks on the UI thread,
        // so listeners may touch views.
        getApi().getBudget(custNumber, chapterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<Integer>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<Integer>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<Integer>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    public void setAlarm(int amount, String chapterId, final RequestCallback<ResponseModel<ResultModel<Boolean>>> listener) {
        String custNumber = getMySharedPreferences().getCustomerNumber();
        BudgetRequestModel req = new BudgetRequestModel();
        req.setBudget(amount);
        req.setCustomerNumber( custNumber);
        // chapterId fills the installation number field of the body. getBudget sends the same
        // string as its second argument.
        req.setInstallationNumber(chapterId);

        getApi().setBudget( req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<Boolean>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<Boolean>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<Boolean>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
