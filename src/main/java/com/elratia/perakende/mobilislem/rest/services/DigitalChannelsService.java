/*
 * Runs a digital-customer search on the io scheduler and delivers the result to the caller's
 * callback on the Android main thread, forwarding both result and error-result responses unchanged
 * through a ResponseSubscriber.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.api.DigitalChannelsAPI;

import search.DigitalCustomerSearchRequest;
import search.DigitalCustomerSearchResult;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

public class DigitalChannelsService extends BaseService<DigitalChannelsAPI> {

    public DigitalChannelsService(DigitalChannelsAPI api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * The search request object goes to the API exactly as the caller built it, and the typed
     * search result comes back inside a ResponseModel.
     */
    public void getSearch(DigitalCustomerSearchRequest request,
                          final RequestCallback<ResponseModel<DigitalCustomerSearchResult>> singleRequestCallback) {
        // observeOn before subscribeOn still leaves the network call on io, since subscribeOn
        // applies to the source wherever it is placed.
        getApi().getSearch(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<DigitalCustomerSearchResult>>(singleRequestCallback) {
                    @Override
                    public void onResult(ResponseModel<DigitalCustomerSearchResult> response) {
                        singleRequestCallback.onResult(response);

                    }

                    @Override
                    public void onErrorResult(ResponseModel<DigitalCustomerSearchResult> response) {
                        singleRequestCallback.onErrorResult(response);
                    }
                });
    }
}
