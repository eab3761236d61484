/*
 * Wraps the customer-operations API calls so screens get results through a RequestCallback instead
 * of handling Rx directly. Most methods follow one pattern: call getApi(), run the request on the
 * io scheduler, deliver on the Android main thread, and pass a ResponseSubscriber built around the
 * callback whose overrides forward onResult and onErrorResult unchanged. The location lookups each
 * take the ids of the parent levels chosen earlier. createTicket sends the ids picked through them
 * together with customer data read from stored preferences. Payment channels are cached in those
 * preferences, and the city-and-district lookup reuses that cache through getPaymentChannels and
 * filters the list locally.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.nmodel.CreateTicketModel;
import com.elratia.perakende.mobilislem.nmodel.GetCustomerAdress;
import com.elratia.perakende.mobilislem.nmodel.InquiryDetailViewModel;
import com.elratia.perakende.mobilislem.nmodel.RecourseQueryViewModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.TRLocationModel;
import com.elratia.perakende.mobilislem.nmodel.TRPaymentChannel;
import com.elratia.perakende.mobilislem.rest.api.CustomerOperationsApi;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * getApi() and getMySharedPreferences() come from BaseService, which receives the api, context and
 * data store from the constructor; this class adds no fields of its own.
 */
public class CustomerOperationsService extends BaseService<CustomerOperationsApi> {

    public CustomerOperationsService(CustomerOperationsApi api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
    }

    /**
     * Fetches ticket categories as a string-to-string map, forwarded as returned with no caching
     * or reshaping.
     */
    public void getTicketCategories(final RequestCallback<ResponseModel<HashMap<String, String>>> requestCallback) {
        // subscribeOn moves the network call to the io pool and observeOn delivers the callback
        // methods on the main thread so they can touch views; without observeOn the callbacks
        // would run on an io thread. The overrides below only pass the response on untouched.
        getApi().getTicketCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<HashMap<String, String>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<HashMap<String, String>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<HashMap<String, String>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Top of the location chain: it takes no input and returns the city list whose ids feed
     * getCounties, getBucak and the other lookups.
     */
    public void getCities(final RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Lists the counties of one city; cityId is passed through as given, with no check for null or
     * empty.
     */
    public void getCounties(String cityId, final RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getCounties(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Needs city, county and bucak ids, sent to the API in that order; a township id from this
     * result is what getStreets and createTicket take as townshipId.
     */
    public void getTownships(String cityId, String countyId, String bucakId, final RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getTownships(cityId, countyId, bucakId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * The third level here is townshipId, not bucakId, so a street lookup needs a result from
     * getTownships first.
     */
    public void getStreets(String cityId, String countyId, String townshipId, final RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getStreets(cityId, countyId, townshipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }


    /**
     * Skips the county level: only cityId and bucakId go to the API.
     */
    public void getKoy(String cityId, String bucakId, final RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getKoy(cityId, bucakId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Builds one CreateTicketModel from the address ids picked through the location lookups plus
     * note, category and apartment number, posts it, and forwards the single string result.
     */
    public void createTicket(String cityId, String countyId, String bucakId, String koyId, String townshipId, String streetId, String ticketTypeId, String note, String apartmentNo, final RequestCallback<ResponseModel<ResultModel<String>>> requestCallback) {

        CreateTicketModel createTicketModel = new CreateTicketModel();
        // Customer number, phone number and installation number come from stored preferences, not
        // from parameters, so they must be saved before this method is called.
        createTicketModel.setCustomerNo(getMySharedPreferences().getCustomerNumber());
        createTicketModel.setPhoneNumber(getMySharedPreferences().getMobilePhoneNumber());
        createTicketModel.setTesisatNo(getMySharedPreferences().getInstallationNumber());
        createTicketModel.setCityId(cityId);
        createTicketModel.setCountyId(countyId);
        // Parameter names and model fields do not match one to one: bucakId goes to the township
        // field, koyId to the village field and townshipId to the district field; keep this
        // mapping when adding parameters.
        createTicketModel.setTownshipId(bucakId);
        createTicketModel.setVillageId(koyId);
        createTicketModel.setDistrictId(townshipId);
        createTicketModel.setStreetId(streetId);
        createTicketModel.setNote(note);
        createTicketModel.setCategoryId(ticketTypeId);
        createTicketModel.setApartmentNo(apartmentNo);

        getApi().createTicket(createTicketModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<String>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<String>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<String>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * The stored customer number alone picks whose outages are fetched; the list is not wrapped in
     * a ResultModel, unlike the location calls.
     */
    public void getMyOutages(final RequestCallback<ResponseModel<List<InquiryDetailViewModel>>> requestCallback) {
        getApi().getMyOutages(getMySharedPreferences().getCustomerNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<List<InquiryDetailViewModel>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<List<InquiryDetailViewModel>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<List<InquiryDetailViewModel>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * On a cache hit only onResult is called, synchronously on the caller's thread, and no network
     * request is made.
     */
    public void getPaymentChannels(final RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>> requestCallback) {

        // A non-empty stored list is served without calling the API
        ResponseModel<ResultModel<List<TRPaymentChannel>>> savedResult = getMySharedPreferences().getPaymentChannels();

        // A stored but empty list counts as a miss, so the API is asked again.
        if (savedResult != null && savedResult.getResult().getResultObject().size() > 0) {
            requestCallback.onResult(savedResult);
        } else {
            // observeOn comes before subscribeOn here, but in RxJava subscribeOn applies to the
            // source wherever it is placed, so threading matches the other methods.
            getApi().getPaymentChannels()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRPaymentChannel>>>>(requestCallback) {
                        @Override
                        public void onResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> response) {
                            // Only non-empty responses are saved, so an empty reply never
                            // overwrites a good cached list and the next call retries the API.
                            if (response != null && response.getResult().getResultObject().size() > 0) {
                                getMySharedPreferences().savePaymentChannels(response);
                            }
                            // The response is forwarded whether or not it was cached, including an
                            // empty list.
                            requestCallback.onResult(response);
                        }

                        @Override
                        public void onErrorResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> response) {
                            requestCallback.onErrorResult(response);
                        }
                    });
        }
    }

    /**
     * Narrows the full channel list to one city and district; because it goes through
     * getPaymentChannels, no request is made when a non-empty list is already stored.
     */
    public void getPaymentChannelWithCityAndDistrict(String city, String district, final RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>> requestCallback) {
        // The wrapping callback forwards start, finish, isActive and error calls unchanged to the
        // caller's callback, so only onResult behaves differently.
        getPaymentChannels(new RequestCallback<ResponseModel<ResultModel<List<TRPaymentChannel>>>>() {
            @Override
            public void onRequestStart() {
                requestCallback.onRequestStart();
            }

            @Override
            public void onRequestFinish() {
                requestCallback.onRequestFinish();
            }

            @Override
            public boolean isActive() {
                return requestCallback.isActive();
            }

            @Override
            public void onResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> response) {

                // On the cached path this response is the object handed back by the preferences
                // store.
                List<TRPaymentChannel> allChannels = response.getResult().getResultObject();

                ArrayList<TRPaymentChannel> filteredChannels = new ArrayList<>();

                for (TRPaymentChannel channel : allChannels) {
                    // Both names must match, ignoring case: for city "Izmir" and district
                    // "Bornova", a channel with "IZMIR" and "bornova" is kept, while one with the
                    // right city and another district is dropped.
                    if (channel.getCityName().equalsIgnoreCase(city) && channel.getDistrictName().equalsIgnoreCase(district)) {
                        filteredChannels.add(channel);
                    }
                }
                // The filtered list replaces the list inside the same response object rather than
                // a new one; with no match, onResult still fires with an empty list instead of an
                // error.
                response.getResult().setResultObject(filteredChannels);
                requestCallback.onResult(response);
            }

            @Override
            public void onErrorResult(ResponseModel<ResultModel<List<TRPaymentChannel>>> response) {
                requestCallback.onErrorResult(response);
            }

            @Override
            public void onError(Throwable e) {
                requestCallback.onError(e);
            }
        });
    }


    /**
     * Looks the address up by the stored account number, not by the customer number used elsewhere
     * in this class.
     */
    public void getCustomerAdress(RequestCallback<ResponseModel<ResultModel<GetCustomerAdress>>> requestCallback) {
        getApi().getCustomeraddress(getMySharedPreferences().getAccountNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<GetCustomerAdress>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<GetCustomerAdress>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<GetCustomerAdress>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    public void getCustomerAdressByCoordinates(Double latitude, Double longitude, RequestCallback<ResponseModel<ResultModel<GetCustomerAdress>>> requestCallback) {
        // String.valueOf turns each Double into text, so 41.5 becomes "41.5"; a null coordinate
        // becomes the string "null" rather than failing here.
        getApi().getCustomerAddressByCoords(String.valueOf(latitude), String.valueOf(longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<GetCustomerAdress>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<GetCustomerAdress>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<GetCustomerAdress>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Sends the payment attempt id together with the fixed value "2" as the second argument.
     */
    public void logFastPay(String paymentTryId, final RequestCallback<ResponseModel<ResultModel<String>>> requestCallback) {
        getApi().logFastPay(paymentTryId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<String>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<String>> response) {
                        // Both handlers check the callback for null before forwarding, unlike the
                        // other methods in this class.
                        if (requestCallback != null) {
                            requestCallback.onResult(response);
                        }
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<String>> response) {
                        if (requestCallback != null) {
                            requestCallback.onErrorResult(response);
                        }
                    }
                });
    }

    /**
     * Reads no stored customer data; everything sent comes from the caller's model.
     */
    public void nonLoginRecourseQuery(RecourseQueryViewModel queryViewModel, final RequestCallback<ResponseModel<ResultModel<InquiryDetailViewModel>>> requestCallback) {
        getApi().nonLoginRecourseQuery(queryViewModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<InquiryDetailViewModel>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<InquiryDetailViewModel>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<InquiryDetailViewModel>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }

    /**
     * Needs city and county ids; the ids it returns are what getTownships and getKoy take as
     * bucakId.
     */
    public void getBucak(String cityId, String countyId, RequestCallback<ResponseModel<ResultModel<List<TRLocationModel>>>> requestCallback) {
        getApi().getBucak(cityId, countyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<TRLocationModel>>>>(requestCallback) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onResult(response);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<TRLocationModel>>> response) {
                        requestCallback.onErrorResult(response);
                    }
                });
    }
}
