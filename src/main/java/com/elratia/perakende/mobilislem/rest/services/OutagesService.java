/*
 * Both calls run on the io scheduler, deliver callbacks on the main thread and stamp the request
 * with the device's current date from today(). The reply nests a ResultModel inside a
 * ResponseModel, so listeners unwrap two levels to reach GetOutagesResponseModel.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.GetOutagesResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.OutagesAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Today's outages: those of the selected account, or those of a zone.
 */
public class OutagesService extends BaseService<OutagesAPI> {

    public OutagesService(OutagesAPI mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * Formats the device clock in its default time zone as a four-digit year, month and day joined
     * by hyphens. A new SimpleDateFormat per call avoids sharing that class across threads, since
     * it is not thread-safe.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public void getOutages(final RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>> listener) {
        // Uses the stored session id and the selected account, so the result reflects whichever
        // account is selected when the call is made.
        getApi().getOutages(getMySharedPreferences().getSessionId(), getMySharedPreferences().getAccountNumber(), today())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<GetOutagesResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<GetOutagesResponseModel>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<GetOutagesResponseModel>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }

    public void getZoneOutages(String cityId, String countyId, String townshipId, String streetId, final RequestCallback<ResponseModel<ResultModel<GetOutagesResponseModel>>> listener) {
        // Zone ids go in the order city, county, township, street, after the session id and before
        // the date. No account number is sent, so the query is not tied to an account.
        getApi().getZoneOutages(getMySharedPreferences().getSessionId(), cityId, countyId, townshipId, streetId, today())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<GetOutagesResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<GetOutagesResponseModel>> result) {
                        listener.onResult(result);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<GetOutagesResponseModel>> result) {
                        listener.onErrorResult(result);
                    }
                });
    }
}
