/*
 * Fills the profile screen's consumption panel from an IoT profile response. onResult unwraps the
 * ResultModel, reformats the peak-consumption date, and scales daily and total consumption to kWh
 * with Turkish number symbols. It writes these, with the peak day and the weekday and weekend
 * interval texts, into the fragment's views, which must already be bound. isActive reports whether
 * the fragment is still added to its activity.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.IotProfileResponse;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ConsumptionResultCallback implements RequestCallback {

    final UserProfileFragment fragment;

    ConsumptionResultCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel model = (ResponseModel) o;
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel model = (ResponseModel) o;

        // A null result object skips every view update, so the panel keeps whatever text it showed
        // before.
        IotProfileResponse resultObject = (IotProfileResponse) ((ResultModel) model.getResult()).getResultObject();
        if (resultObject != null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr"));
            String maxConsumptionDate = resultObject.getMaxConsumptionDate();
            // If the date is not in year-month-day form, the ParseException is only printed and
            // the raw server string is shown instead.
            try {
                Date date = format.parse(resultObject.getMaxConsumptionDate());
                maxConsumptionDate = new SimpleDateFormat("dd/MM/yyyy", new Locale("tr")).format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            fragment.tvHighestConsumptionDate.setText(maxConsumptionDate);
            // The pattern always shows two decimals and at least one integer digit, so 500 Wh
            // reads as "0,50 kWh".
            DecimalFormat numberFormat = new DecimalFormat("#,##0.00");
            numberFormat.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("tr")));
            // Values arrive in Wh and are shown in kWh
            fragment.tvDailyConsumption.setText(numberFormat.format(Double.valueOf(resultObject.getDailyAverageConsumption())
                    .doubleValue() / 1000.0) + " kWh");
            // Example: a total of 1234567 Wh gives 1234.567, which half-even rounding and Turkish
            // grouping turn into "1.234,57 kWh".
            fragment.tvTotalConsumption.setText(numberFormat.format(Double.valueOf(resultObject.getTotalConsumption()).doubleValue()
                    / 1000.0) + " kWh");
            fragment.tvMaxConsumptionDay.setText(resultObject.getMaxConsumptionDayText());
            fragment.tvMaxConsumptionHoursInWeekdays.setText(resultObject.getMaxConsumptionIntervalWeekdays());
            fragment.tvMaxConsumptionHoursInWeekend.setText(resultObject.getMaxConsumptionIntervalWeekend());
        }
    }

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onRequestFinish() {}

    @Override
    public final void onRequestStart() {}
}
