/*
 * Wraps each AppointmentAPI call for appointments, branches, subscriptions and related checks in
 * one RxJava pattern. Each method passes the caller's arguments to the API, subscribes on the io
 * scheduler, observes on the Android main thread, and delivers through a ResponseSubscriber to the
 * caller's RequestCallback. No method returns a value or keeps state, and the Subscription from
 * subscribe is not stored, so a request cannot be cancelled from this class. Unlike AlarmService,
 * no method here reads AppDataStore. The callback's generic type fixes the response shape: usually
 * ResultModel inside ResponseModel, sometimes a bare payload or ResultModelData.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;

import com.elratia.perakende.mobilislem.fragments.onboard.CompleteModel;
import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;
import com.elratia.perakende.mobilislem.fragments.onboard.SendSmsResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentAvailableTimeModel;
import com.elratia.perakende.mobilislem.model.AppointmentCalculateDepositRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentCalculatePriceResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentCreateUpdateFastSubsriptionRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentFastSubscriptionModel;
import com.elratia.perakende.mobilislem.model.AppointmentHesCodeModel;
import com.elratia.perakende.mobilislem.model.AppointmentHesCodeResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentHistoryFastSubscriptionResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentIsElratiaCustomerRequestModel;
import com.elratia.perakende.mobilislem.model.AppointmentTypesResponseModel;
import com.elratia.perakende.mobilislem.model.AppointmentUpdateRequestModel;
import com.elratia.perakende.mobilislem.model.BranchResponseModel;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.model.CreatedAppointmentResponseModel;
import com.elratia.perakende.mobilislem.model.DaskCheckRequestModel;
import com.elratia.perakende.mobilislem.model.DistrictReponseModel;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFRequestModel;
import com.elratia.perakende.mobilislem.model.OnBoardApprovalsPDFResponseModel;
import com.elratia.perakende.mobilislem.model.SubscriptionModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModelData;
import com.elratia.perakende.mobilislem.rest.api.AppointmentAPI;

import app.network.RequestCallback;
import app.prefs.AppDataStore;

import subscriber.ResponseSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseService so every method can reach the AppointmentAPI through getApi().
 */
public class AppointmentService extends BaseService<AppointmentAPI> {

    /**
     * Every method below dereferences the api given here without a null check, so a null mApi
     * fails on the first request, not here.
     */
    public AppointmentService(AppointmentAPI mApi, Context mContext, AppDataStore mPref) {
        super(mApi, mContext, mPref);
    }

    /**
     * Sends the deposit request model unchanged and answers with
     * ResultModel<AppointmentCalculatePriceResponseModel>. The request and response types have
     * different names, so callers build an AppointmentCalculateDepositRequestModel even though the
     * result type is a price model. No field of the model is set or validated here.
     */
    public void calculatePrice(AppointmentCalculateDepositRequestModel model,
                               final RequestCallback<ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>>> listener) {
        // subscribeOn(Schedulers.io()) decides where the upstream request runs, whatever its place
        // in the chain. observeOn(AndroidSchedulers.mainThread()) moves delivery to the UI thread.
        // Every method repeats this pair, so listener code throughout can update views directly.
        getApi().calculatePrice(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>> source) {
                        // The response object is passed on as received, so all unwrapping of
                        // ResponseModel and ResultModel is left to the listener.
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Only the appointment number goes to the API's cancelAppointment. The callback uses a raw
     * ResultModel, so any payload arrives untyped, and a caller that reads it must cast it itself.
     */
    public void cancelAppointment(String appointmentNumber,
                                  final RequestCallback<ResponseModel<ResultModel>> listener) {
        getApi().cancelAppointment(appointmentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * The CompleteModel is forwarded exactly as passed. As with cancelAppointment, the reply is a
     * raw ResultModel, so listeners get no typed payload and mostly learn the outcome from which
     * callback method runs.
     */
    public void completeSubscription(CompleteModel model,
                               final RequestCallback<ResponseModel<ResultModel>> listener) {
        getApi().completeSubscription(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Forwards the create request untouched and answers with
     * ResultModel<AppointmentCreateResponseModel>. Any field the caller has not set on the model
     * is not filled in here; this service adds no customer number or other stored value.
     */
    public void createAppointment(AppointmentCreateRequestModel model,
                                  final RequestCallback<ResponseModel<ResultModel<AppointmentCreateResponseModel>>> listener) {
        getApi().createAppointment(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<AppointmentCreateResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<AppointmentCreateResponseModel>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<AppointmentCreateResponseModel>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Calls the API's createUpdateFastSubscription with the model unchanged, despite the different
     * method name here. The server's answer comes back as a Boolean inside ResultModel.
     */
    public void createUpdateActivityFastSubscription(AppointmentCreateUpdateFastSubsriptionRequestModel model, final RequestCallback<ResponseModel<ResultModel<Boolean>>> listener) {
        getApi().createUpdateFastSubscription(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<Boolean>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<Boolean>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<Boolean>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Takes no input, so every call makes the same request. The cities list arrives as
     * ResultModel<List<CitiesReponseModel>>.
     */
    public void getAppointmentCities(final RequestCallback<ResponseModel<ResultModel<List<CitiesReponseModel>>>> listener) {

        // Each call issues a new request; nothing is cached, so repeated screen openings fetch the
        // list again.
        getApi().getAppointmentCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<CitiesReponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<CitiesReponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<CitiesReponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * The int parameter is passed as the single argument of the API's getAppointmentDisctrict
     * without change. The reply is a list of DistrictReponseModel inside ResultModel.
     */
    public void getAppointmentDisctrict(int district,
                                        final RequestCallback<ResponseModel<ResultModel<List<DistrictReponseModel>>>> listener) {

        getApi().getAppointmentDisctrict(district)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<DistrictReponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<DistrictReponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<DistrictReponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }


    /**
     * Like getAppointmentCities, this takes no input and returns a ResultModel list, here of
     * AppointmentTypesResponseModel.
     */
    public void getAppointmentTypes(final RequestCallback<ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>>> listener) {

        getApi().getAppointmentTypes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<AppointmentTypesResponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Both ints go to the API in the order given: branch first, then appointment type. Because
     * both are int, swapping them still compiles and silently asks for the wrong slots, for
     * example branch 7 with type 2 versus branch 2 with type 7.
     */
    public void getAvailableTimeList(int branch, int appointmentType,
               final RequestCallback<ResponseModel<ResultModel<List<AppointmentAvailableTimeModel>>>> listener) {

        getApi().getAvailableTimeList(branch, appointmentType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<AppointmentAvailableTimeModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<AppointmentAvailableTimeModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<AppointmentAvailableTimeModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }


    /**
     * Latitude and longitude are passed as Strings in the order lat, lon. Nothing here parses,
     * rounds or validates them, so the caller's formatting reaches the API exactly as written.
     */
    public void getBranchesByLocations(String lat, String lon,
                         final RequestCallback<ResponseModel<ResultModel<List<BranchResponseModel>>>> listener) {
        getApi().getBranchesByLocation(lat, lon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<BranchResponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<BranchResponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<BranchResponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });

    }

    /**
     * Looks branches up by city id and district id, in that order; both are int, so the compiler
     * does not catch a swap. It shares List<BranchResponseModel> with getBranchesByLocations, so
     * one listener type can serve both searches.
     */
    public void getBranchesbyDistrict(int cityID, int districtID,
                                      final RequestCallback<ResponseModel<ResultModel<List<BranchResponseModel>>>> listener) {
        getApi().getBranchesbyDistrict(cityID, districtID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<BranchResponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<BranchResponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<BranchResponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });

    }

    /**
     * The start and end dates are Strings passed unchanged, so their format must be the one the
     * API accepts. No range check is made: an end date earlier than the start is still sent.
     */
    public void getCreatedAppointments(String startDate, String endDate, final RequestCallback<ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>>> listener) {
        getApi().getCreatedAppointments(startDate, endDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<CreatedAppointmentResponseModel>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Sends DaskCheckRequestModel as given and reports through a raw ResultModel, so listeners
     * receive an untyped payload.
     */
    public void getDaskCheck(DaskCheckRequestModel model, final RequestCallback<ResponseModel<ResultModel>> listener) {
        getApi().getDaskCheck(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }
                });
    }

    /**
     * The list sits directly in ResponseModel with no ResultModel layer, so the listener type is
     * ResponseModel<List<AppointmentFastSubscriptionModel>>. Mixing it with the ResultModel-based
     * callbacks would not compile.
     */
    public void getFastSubscription(final RequestCallback<ResponseModel<List<AppointmentFastSubscriptionModel>>> listener) {
        getApi().getFastSubscription()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<List<AppointmentFastSubscriptionModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<List<AppointmentFastSubscriptionModel>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<List<AppointmentFastSubscriptionModel>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Looks up a single AppointmentHistoryFastSubscriptionResponseModel by appointment number.
     * Like getFastSubscription, the payload sits directly in ResponseModel.
     */
    public void getFastSubscriptionAppointment(String appointmentNumber, final RequestCallback<ResponseModel<AppointmentHistoryFastSubscriptionResponseModel>> listener) {
        getApi().getFastSubscriptionAppointment(appointmentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<AppointmentHistoryFastSubscriptionResponseModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<AppointmentHistoryFastSubscriptionResponseModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<AppointmentHistoryFastSubscriptionResponseModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Takes no input and returns ResultModel<List<Integer>>. The list is delivered as the API
     * gives it; no value is chosen, sorted or checked here.
     */
    public void getMaxOperationCount(final RequestCallback<ResponseModel<ResultModel<List<Integer>>>> listener) {
        getApi().getMaxOperationCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<List<Integer>>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<List<Integer>>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<List<Integer>>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Both the request and the response use the OnBoardApprovals PDF models. The response is
     * wrapped in ResultModelData rather than ResultModel, so a listener must declare that generic
     * type to be accepted.
     */
    public void getPssContractForm(OnBoardApprovalsPDFRequestModel request, final RequestCallback<ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>>> listener) {
        getApi().getPssContractForm(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModelData<OnBoardApprovalsPDFResponseModel>> source) {
                        listener.onResult(source);
                    }
                });
    }

    /**
     * Fetches a SubscriptionModel for one appointment number, carried directly in ResponseModel.
     */
    public void getSubscription(String appointmentNumber, final RequestCallback<ResponseModel<SubscriptionModel>> listener) {
        getApi().getSubscription(appointmentNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<SubscriptionModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<SubscriptionModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<SubscriptionModel> source) {
                        listener.onResult(source);
                    }
                });
    }

    /**
     * Three Strings go to the API's getSubscriptiontype in the order product code, contract type,
     * tariff code. All share one type, so a swapped pair is not caught by the compiler. The
     * callback type matches getSubscription, so one listener class can take either result.
     */
    public void getSubscriptionType( String productCode, String contractType, String tariffCode, final RequestCallback<ResponseModel<SubscriptionModel>> listener) {
        getApi().getSubscriptiontype(productCode, contractType, tariffCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<SubscriptionModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<SubscriptionModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<SubscriptionModel> source) {
                        listener.onResult(source);
                    }
                });
    }

    /**
     * Calls the API's hesCodeControl with the model unchanged. AppointmentHesCodeResponseModel
     * arrives directly in ResponseModel, with no ResultModel layer.
     */
    public void hesCodeContrl(AppointmentHesCodeModel model, final RequestCallback<ResponseModel<AppointmentHesCodeResponseModel>> listener) {
        getApi().hesCodeControl(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<AppointmentHesCodeResponseModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<AppointmentHesCodeResponseModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<AppointmentHesCodeResponseModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Sends KvkkLogRequestModel to insertKvkkLog and reports through a raw ResultModel. A caller
     * that only needs the call to finish can ignore the payload.
     */
    public void insertKvkkLog(KvkkLogRequestModel model, final RequestCallback<ResponseModel<ResultModel>> listener) {
        getApi().insertKvkkLog(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * The answer is a Boolean placed directly in ResponseModel. The API method it calls is named
     * isElratiaCustomerControl.
     */
    public void isElratiaCustomer(AppointmentIsElratiaCustomerRequestModel model, final RequestCallback<ResponseModel<Boolean>> listener) {
        // The request model is sent unchanged. Both listener methods receive the same
        // ResponseModel<Boolean> type, so which method runs tells success from an error response.
        getApi().isElratiaCustomerControl(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<Boolean>>(listener) {
                    @Override
                    public void onResult(ResponseModel<Boolean> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<Boolean> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * No argument or body is passed, so nothing in this method selects where the SMS goes. The
     * reply arrives as ResultModel<SendSmsResponseModel>.
     */
    public void sendSms_(final RequestCallback<ResponseModel<ResultModel<SendSmsResponseModel>>> listener) {
        getApi().sendSmsForSubscription()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<SendSmsResponseModel>>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel<SendSmsResponseModel>> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<SendSmsResponseModel>> source) {
                        listener.onErrorResult(source);
                    }
                });
    }

    /**
     * Sends AppointmentUpdateRequestModel unchanged. As with cancelAppointment, the reply is a raw
     * ResultModel without a typed payload.
     */
    public void updateAppointment(AppointmentUpdateRequestModel model, final RequestCallback<ResponseModel<ResultModel>> listener) {
        getApi().updateAppointment(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel>>(listener) {
                    @Override
                    public void onResult(ResponseModel<ResultModel> source) {
                        listener.onResult(source);
                    }

                    @Override
                    public void onErrorResult(ResponseModel<ResultModel> source) {
                        listener.onErrorResult(source);
                    }
                });
    }
}
