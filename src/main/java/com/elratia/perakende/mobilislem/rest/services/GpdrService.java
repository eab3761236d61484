/*
 * Fetches GPDR content by type, logs a GPDR event, and requests a PDF for an account and partner
 * through GpdrApi, all on the io scheduler. The content lookup and the PDF request pass replies to
 * an optional RequestCallback and check it for null before each call; logging takes no callback.
 * Only the content lookup moves its callbacks to the main thread, so the PDF callback runs on a
 * background thread.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.DownloadPdfRequestModel;
import com.elratia.perakende.mobilislem.nmodel.Gpdr;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.rest.api.GpdrApi;

import subscriber.ResponseSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.prefs.AppDataStore;
import app.network.RequestCallback;

public class GpdrService extends BaseService<GpdrApi> {
    public GpdrService(GpdrApi api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * requestCallback may be null. In that case the overrides skip the call, so the request still
     * runs but its reply is dropped.
     */
    public void getGpdr(int type, RequestCallback<ResponseModel<Gpdr>> requestCallback) {
        getApi().getGpdr(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<Gpdr>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<Gpdr> response) {
                        if (requestCallback!= null){
                            requestCallback.onResult(response);
                        }
                    }

                    @Override
                    public void onErrorResult(ResponseModel<Gpdr> response) {
                        if (requestCallback != null){
                            requestCallback.onErrorResult(response);
                        }
                    }
                });
    }
    /**
     * Fire-and-forget: the subscriber drops both the reply and any failure, so neither reaches
     * the caller. Both scheduler steps use io because nothing here touches the UI.
     */
    public void logGpdr(String accountNumber, String partnerId, String gpdrCode){
        // The third argument is always the fixed string "mobil"; the other three are passed
        // through as given.
        getApi().logGpdr(accountNumber, partnerId, "mobil", gpdrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> { }, error -> { });
    }
    /**
     * Callbacks are observed on io, not on the main thread, so a listener that updates views must
     * switch threads itself. The account and partner ids are wrapped in a DownloadPdfRequestModel
     * before sending.
     */
    public void downloadPdf(String accountNo, String partnerId,RequestCallback<ResponseModel<String>> requestCallback){
        getApi().downloadPdf(new DownloadPdfRequestModel(accountNo, partnerId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<String>>(requestCallback) {

                    @Override
                    public void onErrorResult(ResponseModel<String> response) {
                        if (requestCallback!= null)
                        requestCallback.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<String> response) {
                        if (requestCallback!= null)
                        requestCallback.onResult(response);
                    }
                });
    }
}
