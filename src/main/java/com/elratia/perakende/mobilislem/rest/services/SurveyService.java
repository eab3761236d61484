/*
 * Wraps the two survey calls of the API: one asks whether a customer has completed the survey, the
 * other sends the answers. Each call runs on an I/O thread, and its result comes back on the main
 * thread to the caller's RequestCallback. Success and error results are passed on as they arrive.
 * The two calls share no state, so they may be made in any order.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.SurveyRequestModel;
import com.elratia.perakende.mobilislem.rest.api.SurveyAPI;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Tells whether the customer has answered the survey, and sends the answers.
 */
public class SurveyService extends BaseService<SurveyAPI> {

    public SurveyService(SurveyAPI mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * The Boolean inside the ResultModel is the server's answer for this customer number; this
     * method reads nothing from it and only forwards it.
     */
    public void isCompletedSurvey(final RequestCallback<ResponseModel<ResultModel<Boolean>>> listener, String customerNumber) {
        // subscribeOn puts the request on Schedulers.io() and observeOn moves delivery to the main
        // thread, so the listener may touch views.
        getApi().isCompletedSurvey(customerNumber)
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

    /**
     * Uses the same thread setup as isCompletedSurvey. The Boolean in the result is the server's
     * reply to the save, forwarded without being checked here.
     */
    public void saveSurvey(final RequestCallback<ResponseModel<ResultModel<Boolean>>> listener, SurveyRequestModel request) {
        getApi().saveSurvey(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<Boolean>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<Boolean>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<Boolean>> result) {
                        // An error result goes to onErrorResult only, so a caller that handles
                        // just onResult sees nothing when the save fails.
                        listener.onErrorResult(result);
                    }
                });
    }
}
