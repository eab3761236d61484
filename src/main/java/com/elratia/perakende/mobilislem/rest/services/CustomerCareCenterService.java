/*
 * Sends complaints and loads the customer care center list through CustomerCareCenterAPI as
 * asynchronous calls that report to a RequestCallback. complaint picks a member or a guest
 * endpoint from a flag and attaches the stored session id in either case; getAllCenters takes no
 * input. Both wrap the listener in a ResponseSubscriber that forwards each outcome unchanged,
 * subscribe on the io scheduler and deliver on the Android main thread.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.ComplaintRequest;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.elratia.perakende.mobilislem.rest.api.CustomerCareCenterAPI;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import subscriber.ResponseSubscriber;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerCareCenterService extends BaseService<CustomerCareCenterAPI> {
    public CustomerCareCenterService(CustomerCareCenterAPI api, Context context, AppDataStore sharedPref) {
        super(api, context, sharedPref);
    }

    /**
     * The Observable is chosen before the subscriber is built. With isMember true it calls
     * complaintMember(sessionId, obj), and with false it calls complaintGuest(sessionId, obj);
     * both use the same session id from preferences.
     */
    public void complaint(boolean isMember, ComplaintRequest obj, final RequestCallback<ResponseModel<ResultModel<String>>> listener) {
        Observable<ResponseModel<ResultModel<String>>> call =
                isMember ? getApi().complaintMember(getMySharedPreferences().getSessionId(), obj)
                        : getApi().complaintGuest(getMySharedPreferences().getSessionId(), obj);
        final ResponseSubscriber<ResponseModel<ResultModel<String>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<String>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<String>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<String>> result) {
                listener.onResult(result);
            }
        };

        // Uses the same scheduling as the other services: subscription on io, callbacks on the
        // main thread.
        call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Requests every center with no filter; the list is forwarded nested in ResultModel inside
     * ResponseModel.
     */
    public void getAllCenters(final RequestCallback<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>> listener) {

        final ResponseSubscriber<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<List<TRCustomerCareCenter>>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<List<TRCustomerCareCenter>>> result) {
                listener.onResult(result);
            }
        };

        getApi().getAllCenters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);

    }
}
