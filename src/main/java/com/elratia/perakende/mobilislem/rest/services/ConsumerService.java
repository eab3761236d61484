/*
 * Issues consumption requests to ConsumerAPI for invoice comparison, profile values, neighbourhood
 * profile values and tariff summary, each as one asynchronous call that reports through a
 * RequestCallback. compareLatestInvoices and getTariffSummary take their identifiers from the
 * AppDataStore returned by getMySharedPreferences() rather than from arguments. The stored
 * account, contract account and contract numbers must therefore be set before those two run. Every
 * method wraps the listener in a ResponseSubscriber that forwards both outcomes unchanged, runs
 * the subscription on the io scheduler and delivers on the Android main thread.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.CompareLatestInvoicesRequestModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModel;
import com.elratia.perakende.mobilislem.nmodel.TRConsumptionProfileValuesModelForNeighborhood;
import com.elratia.perakende.mobilislem.nmodel.TariffResult;
import com.elratia.perakende.mobilislem.rest.api.ConsumerAPI;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.network.RequestCallback;
import app.prefs.AppDataStore;
import subscriber.ResponseSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Consumer service class
 * <p>
 * REST calling defined here
 */
public class ConsumerService extends BaseService<ConsumerAPI> {


    private ObjectMapper mObjectMapper;

    public ConsumerService(ConsumerAPI api, Context context, AppDataStore sharedPref) {
        super(api, context, sharedPref);

        mObjectMapper = new ObjectMapper();

    }

    /**
     * Builds the request body from stored preferences on each call, so a change to the stored
     * numbers takes effect on the next call.
     */
    public void compareLatestInvoices(final RequestCallback<ResponseModel<ResultModel<List<TRConsumptionModel>>>> listener) {


        CompareLatestInvoicesRequestModel tempObject = new CompareLatestInvoicesRequestModel();

        // The contract number field takes the stored account number and the partner field takes
        // the stored contract account number, both read at call time.
        tempObject.setContractNo( getMySharedPreferences().getAccountNumber());
        // A fixed window of 13 months backward is sent with every request.
        tempObject.setMonthsBackward( 13);
        tempObject.setPartner( getMySharedPreferences().getContractAccountNumber());

        final ResponseSubscriber<ResponseModel<ResultModel<List<TRConsumptionModel>>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<List<TRConsumptionModel>>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<List<TRConsumptionModel>>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<List<TRConsumptionModel>>> result) {
                listener.onResult(result);
            }
        };

        getApi()
                .compareLatestInvoices(tempObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * Takes no identifiers; the list is forwarded inside ResultModel and ResponseModel without
     * unwrapping.
     */
    public void getProfileValues(final RequestCallback<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>> listener) {


        final ResponseSubscriber<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<List<TRConsumptionProfileValuesModel>>> result) {
                listener.onResult(result);
            }
        };

        getApi()
                .getProfileValues()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * The three strings go unchanged to disctrictConsumptions; the date travels as text, so its
     * format is whatever the caller supplies.
     */
    public void getProfileValuesForNeighborhood(String profilContractNo, String contractAccountNumber, String dateTime,final RequestCallback<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>> listener) {


        final ResponseSubscriber<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>> subscriber = new ResponseSubscriber<ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>>>(listener) {
            @Override
            public void onErrorResult(ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>> error) {
                listener.onErrorResult(error);
            }

            @Override
            public void onResult(ResponseModel<ResultModel<TRConsumptionProfileValuesModelForNeighborhood>> result) {
                listener.onResult(result);
            }
        };

        getApi()
                .disctrictConsumptions(profilContractNo, contractAccountNumber, dateTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Reads the stored contract number when called and passes it to getTariffSummary.
     */
    public void getTariffSummary(final RequestCallback<ResponseModel<TariffResult>> responseListener) {
        final ResponseSubscriber<ResponseModel<TariffResult>> subscriber =
                new ResponseSubscriber<ResponseModel<TariffResult>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<TariffResult> error) {
                        responseListener.onErrorResult(error);
                    }

                    @Override
                    public void onResult(ResponseModel<TariffResult> result) {
                        responseListener.onResult(result);
                    }
                };
        // Here subscribeOn comes before observeOn, unlike the other methods; in RxJava subscribeOn
        // acts on the source wherever it sits, so the request still runs on io and the result
        // arrives on the main thread.
        getApi().getTariffSummary(getMySharedPreferences().getContractNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
