/*
 * Handles the deposit-calculation request for AppointmentCalculateDepositFragment. It shows the
 * fragment's progress layout while the request runs and hides it when the request finishes or
 * fails. On a 200 response it adds the deposit and the tax, shows the total in Turkish number
 * format and relabels the button; other responses and errors are shown in a message dialog.
 * isActive reports whether the fragment is still added.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.AppointmentCalculatePriceResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

final class DepositCalculateCallback implements RequestCallback {

    final AppointmentCalculateDepositFragment fragment;

    DepositCalculateCallback(AppointmentCalculateDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable e) {
        fragment.progressLayout.setVisibility(View.GONE);
        DialogUtils.showMessage(fragment.getContext(), fragment.getActivity().getString(R.string.unexpected_error)
                , fragment.getString(R.string.action_close));
    }

    @Override
    public void onErrorResult(Object errorResult) {
        // Unchecked cast; a payload of any other type throws ClassCastException here.
        ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>> error = (ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>>) errorResult;
        DialogUtils.showMessage(fragment.getContext(), error.getErrorMessage()
                , fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        fragment.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Object result) {
        ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>> response = (ResponseModel<ResultModel<AppointmentCalculatePriceResponseModel>>) result;
        if (response.getStatusCode() == 200) {
            // Both amounts come as dot-decimal strings, e.g. deposit "1000" and tax "180.5" give
            // finalResult 1180.5, which is shown as "1.180,5 TL".
            double totalAmount = Double.valueOf(response.getResult().getResultObject().depositAmount);
            double tax = Double.valueOf(response.getResult().getResultObject().taxAmount);
            double finalResult = totalAmount + tax;

            // The tr-TR number format groups thousands with '.' and separates decimals with ',',
            // keeping at most three fraction digits.
            DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(new Locale("tr", "TR"));
            fragment.tvResult.setText(String.format("%s TL", df.format(finalResult)));
            fragment.clResult.setVisibility(View.VISIBLE);
            // Once a result is shown, the button text changes to the clear label.
            fragment.btnOkey.setText(fragment.getActivity().getResources().getString(R.string.appointment_calculate_clear));
        } else {
            // For any status other than 200, the message from the result body is shown with an OK
            // button.
            DialogUtils.showMessage(fragment.getContext(), response.getResult().getMessage(), fragment.getString(R.string.action_ok));
        }
    }
}
