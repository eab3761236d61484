/*
 * Bridges consumption-chart requests from the detail fragment to the IOT service and applies the
 * service's callbacks to that fragment's views. A caller first attaches the fragment with
 * setFragment; requestConsumption then records the interval type on the fragment and passes the
 * fragment's request, together with this listener, to the service. The callbacks toggle the
 * fragment's data container, progress bar and error view. onResultChart also refills the chart
 * from the returned period result, and isActive reports whether the fragment is still added.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondetail;

import android.view.View;

import app.prefs.AppConstants;

import com.elratia.perakende.mobilislem.nmodel.ConsumptionPeriodResult;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.rest.services.IOTService;

import javax.inject.Inject;

public final class ConsumptionChartDataListener implements IOTService.IChartData {

    private IOTService service;
    /**
     * Not set by the constructor, so setFragment must run before requestConsumption or any
     * callback, since every method here dereferences it.
     */
    private ConsumptionDetailFragment fragment;

    @Inject
    public ConsumptionChartDataListener(IOTService iotService) {
        service = iotService;
    }

    /**
     * The type is handed to the fragment before the request is built, then passed to the service
     * along with that request.
     */
    public final void requestConsumption(AppConstants.IntervalType type) {
        fragment.setConsumptionType(type);

        service.getConsumption(type, fragment.buildRequest(), this);
    }

    public final void setFragment(ConsumptionDetailFragment f) {
        fragment = f;
    }

    @Override
    public final boolean isActive() {
        // Returns false once the fragment is detached from its activity, which tells the caller
        // that its views can no longer be updated.
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable throwable) {
        // Both the data and the spinner are hidden, leaving only the error view showing;
        // onErrorResult does the same for an error response.
        fragment.mDataContainer.setVisibility(View.INVISIBLE);
        fragment.mProgressBar.setVisibility(View.INVISIBLE);
        fragment.setErrorVisible(true);
    }

    @Override
    public final void onErrorResult(Object errorResult) {
        ResponseModel responseModel = (ResponseModel) errorResult;
        fragment.mDataContainer.setVisibility(View.INVISIBLE);
        fragment.mProgressBar.setVisibility(View.INVISIBLE);
        fragment.setErrorVisible(true);
    }

    @Override
    public final void onRequestFinish() {
        // Only the progress bar is hidden here; whether data or the error view shows is left to
        // the result and error callbacks.
        fragment.mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onRequestStart() {
        // Starting a request hides stale data and any earlier error while the progress bar shows.
        fragment.mDataContainer.setVisibility(View.INVISIBLE);
        fragment.mProgressBar.setVisibility(View.VISIBLE);
        fragment.setErrorVisible(false);
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
    }

    @Override
    public final void onResultChart(Object result, AppConstants.IntervalType type) {
        ResponseModel responseModel = (ResponseModel) result;

        try {
            // Any exception from clearing the old chart values is swallowed, so the new data is
            // still applied.
            fragment.mChart.clearValues();
        } catch (Exception e) {
            // ignored
        }
        // The result is unwrapped the same way each time, from ResponseModel to ResultModel to
        // ConsumptionPeriodResult; a result of any other type throws ClassCastException. The axis
        // format is set before the bar entries are added.
        fragment.setXAxisFormat((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject(), type);
        fragment.updateBarEntries((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
        // Every listed interval, Hour through Year, shows the result the same way; any other type
        // skips showConsumptionResult but still reveals the chart below.
        switch (type) {
            case Hour: {
                fragment.showConsumptionResult((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
                break;
            }
            case Day: {
                fragment.showConsumptionResult((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
                break;
            }
            case Week: {
                fragment.showConsumptionResult((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
                break;
            }
            case Month: {
                fragment.showConsumptionResult((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
                break;
            }
            case Year: {
                fragment.showConsumptionResult((ConsumptionPeriodResult) ((ResultModel) responseModel.getResult()).getResultObject());
                break;
            }
            default:
                break;
        }

        // The container is shown only after the axis, bars and summary are filled, so it appears
        // with the new values.
        fragment.mDataContainer.setVisibility(View.VISIBLE);
        fragment.setErrorVisible(false);
    }
}
