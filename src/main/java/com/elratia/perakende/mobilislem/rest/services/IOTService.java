/*
 * Gives the rest of the app typed access to IOTAPI for the device profile, surveys, reactive
 * rates, device applications, instant consumption and period consumption charts. Most calls fill
 * in the partner id, installation id or customer type from the stored preferences returned by
 * getMySharedPreferences. Each call runs on the io scheduler and passes its reply to the caller's
 * callback on the Android main thread. Consumption requests go through getConsumption, which maps
 * an interval type to one of five endpoints and reports success through IChartData.onResultChart
 * along with that type. A shared date format turns a Date into the timestamp the consumption
 * endpoints receive.
 */
package com.elratia.perakende.mobilislem.rest.services;

import android.content.Context;
import android.text.TextUtils;

import com.elratia.perakende.mobilislem.model.ConsumptionRequestModel;
import com.elratia.perakende.mobilislem.model.IOTApplyRequest;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionRequest;
import com.elratia.perakende.mobilislem.model.IOTInstantConsumptionResponse;
import com.elratia.perakende.mobilislem.model.IOTSurveyResults;
import com.elratia.perakende.mobilislem.model.ReactiveRateModel;
import com.elratia.perakende.mobilislem.nmodel.AnketModal;
import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResult;
import com.elratia.perakende.mobilislem.nmodel.IOTSurveyPostRequest;
import com.elratia.perakende.mobilislem.nmodel.IotProfileResponse;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.api.IOTAPI;
import com.elratia.perakende.mobilislem.utils.MobileAppUtils;

import subscriber.ResponseSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.prefs.AppConstants;
import app.prefs.AppDataStore;
import app.network.RequestCallback;

public class IOTService extends BaseService<IOTAPI> {
    /**
     * A RequestCallback that also receives the interval a chart reply belongs to. On success
     * getConsumption calls onResultChart instead of onResult, so implementers must handle the data
     * there.
     */
    public interface IChartData<T> extends RequestCallback<T> {
        void onResultChart(T response, AppConstants.IntervalType chartType);
    }

    /**
     * Formats year, month, day, hour and minute using a Turkish locale. The seconds and
     * milliseconds of the Date are dropped before the timestamp is sent.
     */
    private final SimpleDateFormat dateFormat;

    public IOTService(IOTAPI api, Context context, AppDataStore appDataStore) {
        super(api, context, appDataStore);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale("tr"));
    }

    /**
     * The partner id comes from stored preferences and the installation id from the caller; both
     * are sent together to the profile endpoint.
     */
    public void getIotProfile(String installationId, RequestCallback<ResponseModel<ResultModel<IotProfileResponse>>> responseListener) {
        getApi().getProfile(getMySharedPreferences().getPartnerId(),installationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<IotProfileResponse>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<IotProfileResponse>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<IotProfileResponse>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * The survey model is not sent directly. It is wrapped in a post body with a fixed consumer
     * id, plus installation id, partner id and customer type read from preferences.
     */
    public void sendSurvey(AnketModal model,RequestCallback<ResponseModel<ResultModel< AnketModal>>> requestCallback){
        IOTSurveyPostRequest iotSurveyPostRequest = new IOTSurveyPostRequest();
        iotSurveyPostRequest.setSurveyData(model);
        iotSurveyPostRequest.setConsumerId("DPSMARTHOME");
        // The installation id is the stored one, not a parameter, so the survey is tied to
        // whichever installation the preferences currently hold.
        iotSurveyPostRequest.setInstallationId(getMySharedPreferences().getInstallationId());
        iotSurveyPostRequest.setPartnerId(getMySharedPreferences().getPartnerId());
        iotSurveyPostRequest.setCustomerType(MobileAppUtils.getCustomerType(getMySharedPreferences()));
        getApi().sendSurvey(iotSurveyPostRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<AnketModal>>>(requestCallback) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<AnketModal>> response) {
                        requestCallback.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<AnketModal>> response) {
                        requestCallback.onResult(response);
                    }
                });

    }

    /**
     * Requests the survey for the stored partner, the stored installation and the customer type
     * derived from preferences, so it takes no identifiers from the caller.
     */
    public void getAnket(RequestCallback<ResponseModel<ResultModel<AnketModal>>> requestCallback){
        getApi().getSurvey(getMySharedPreferences().getPartnerId(),getMySharedPreferences().getInstallationId(), MobileAppUtils.getCustomerType(getMySharedPreferences()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<AnketModal>>>(requestCallback) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<AnketModal>> response) {
                        requestCallback.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<AnketModal>> response) {
                        requestCallback.onResult(response);
                    }
                });
    }

    /**
     * Unlike getAnket, this takes the installation id as a parameter; only the partner id is read
     * from preferences.
     */
    public void getSurveyResults(String installationId,RequestCallback<ResponseModel<ResultModel<IOTSurveyResults>> > responseListener){
        getApi().getSurveyResults(getMySharedPreferences().getPartnerId(),installationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<IOTSurveyResults>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<IOTSurveyResults>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<IOTSurveyResults>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Follows the same pattern as getSurveyResults: the stored partner id plus the caller's
     * installation id.
     */
    public void getReactiveRates(String installationId, RequestCallback<ResponseModel<ResultModel<ReactiveRateModel>>> responseListener) {
        getApi().getReactiveRates(getMySharedPreferences().getPartnerId(),installationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<ReactiveRateModel>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<ReactiveRateModel>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<ReactiveRateModel>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Copies the four applicant fields into an IOTApplyRequest. The reply body is a JSONObject
     * rather than a typed model.
     */
    public void applyForDevice(String tckn, String phone, String fullName, String email, RequestCallback<ResponseModel<JSONObject>> responseListener) {
        IOTApplyRequest applyRequest = new IOTApplyRequest();
        applyRequest.setEmail(email);

        applyRequest.setFullName(fullName);
        applyRequest.setPhone(phone);
        applyRequest.setTckn(tckn);

        getApi().applyForDevice(applyRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ResponseModel<JSONObject>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<JSONObject> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<JSONObject> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Sends the request model exactly as the caller built it; no stored values are added.
     */
    public void requestInstantConsumption(IOTInstantConsumptionRequest iotInstantConsumptionRequest, RequestCallback<ResponseModel<ResultModel<IOTInstantConsumptionResponse>>> responseListener) {
        getApi().requestInstantConsumption(iotInstantConsumptionRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<IOTInstantConsumptionResponse>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<IOTInstantConsumptionResponse>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<IOTInstantConsumptionResponse>> response) {
                        responseListener.onResult(response);
                    }
                });
    }

    /**
     * Convenience overload that builds a ConsumptionRequestModel from its arguments, formatting
     * the date with dateFormat, then hands it to the main overload.
     */
    public void getConsumption(AppConstants.IntervalType consumptionType, String accountNumber, String installationNumber, Date date, IOTService.IChartData<ResponseModel<ResultModel<ConsumptionPeriodResult>>> responseListener){
        getConsumption(consumptionType,new ConsumptionRequestModel().setAccountNumber(accountNumber).setTimeStamp(dateFormat.format(date)).setInstallationNumber(installationNumber),responseListener);
    }

    /**
     * Main consumption path. The request model is changed in place when its account number is
     * missing, and then the interval type picks the endpoint. All five endpoints take the account
     * number, installation number and timestamp in that order.
     */
    public void getConsumption(final AppConstants.IntervalType consumptionType, ConsumptionRequestModel consumptionRequestModel, final IChartData<ResponseModel<ResultModel<ConsumptionPeriodResult>>> responseListener) {

        // TextUtils.isEmpty is true for both null and "", so either one falls back to the stored
        // account number. The caller's model keeps the filled-in value afterwards.
        if (TextUtils.isEmpty(consumptionRequestModel.getAccountNumber()))
            consumptionRequestModel.setAccountNumber(getMySharedPreferences().getAccountNumber());

        // Starts as null so that a type with no matching case is caught below rather than leading
        // to a subscription to nothing.
        Observable<ResponseModel<ResultModel<ConsumptionPeriodResult>>> apiCall = null;

        switch (consumptionType) {
            case Hour:
                apiCall = getApi().getHourlyConsumption(consumptionRequestModel.getAccountNumber(),
                        consumptionRequestModel.getInstallationNumber(), consumptionRequestModel.getTimeStamp());
                break;
            case Day:
                apiCall = getApi().getDailyConsumption(consumptionRequestModel.getAccountNumber(),
                        consumptionRequestModel.getInstallationNumber(), consumptionRequestModel.getTimeStamp());
                break;
            case Week:
                apiCall = getApi().getWeeklyConsumption(consumptionRequestModel.getAccountNumber(),
                        consumptionRequestModel.getInstallationNumber(), consumptionRequestModel.getTimeStamp());
                break;
            case Month:
                apiCall = getApi().getMonthlyConsumption(consumptionRequestModel.getAccountNumber(),
                        consumptionRequestModel.getInstallationNumber(), consumptionRequestModel.getTimeStamp());
                break;
            case Year:
                apiCall = getApi().getYearlyConsumption(consumptionRequestModel.getAccountNumber(),
                        consumptionRequestModel.getInstallationNumber(), consumptionRequestModel.getTimeStamp());
                break;
        }
        // Any interval type outside the five cases reaches this point. The listener's onError
        // receives an exception and no request is made.
        if (apiCall == null) {
            responseListener.onError(new Exception("You need to define a type from Constants.ConsumptionType"));
            return;
        }

        // The chosen Observable runs on io and its callbacks arrive on the main thread. Error
        // replies go to onErrorResult unchanged.
        apiCall.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseModel<ResultModel<ConsumptionPeriodResult>>>(responseListener) {
                    @Override
                    public void onErrorResult(ResponseModel<ResultModel<ConsumptionPeriodResult>> response) {
                        responseListener.onErrorResult(response);
                    }

                    @Override
                    public void onResult(ResponseModel<ResultModel<ConsumptionPeriodResult>> response) {
                        // An average given as the replacement character is shown as zero
                        if (response.getResult().getResultObject().getAvgConsumption().equalsIgnoreCase("\uFFFD"))
                            response.getResult().getResultObject().setAvgConsumption("0");
                        // Success goes to onResultChart with the interval captured from the call,
                        // so a listener that asked for several intervals can tell which reply
                        // belongs to which chart.
                        responseListener.onResultChart(response, consumptionType);
                    }
                });
    }
}
