/*
 * Loads a list of integers for the fragment's actMultiProcess dropdown. On a 200 response it turns
 * each number into a string after a fixed first entry. It stores both the strings and their
 * ArrayAdapter on the fragment, then sets the adapter on the view. Progress shows on start and
 * hides on every end path, and non-200 or error results open a dialog.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ArrayAdapter;

import app.network.RequestCallback;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class NumbersCallback implements RequestCallback {
    final PaymentPointsListMapFragment fragment;

    NumbersCallback(PaymentPointsListMapFragment fragmentVar) {
        fragment = fragmentVar;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Throwable error) {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        if (responseModel.getStatusCode() == 200) {

            ResultModel resultModel = (ResultModel) responseModel.getResult();

            //noinspection unchecked
            List<Integer> numbers = (List<Integer>) resultModel.getResultObject();
            // A fresh list replaces the old one, so a repeated request never appends to earlier
            // entries.
            fragment.numbers = new ArrayList<>();
            fragment.numbers.add("Seçiniz");
            // Each element is unboxed to int, so a null element, or a null list, throws
            // NullPointerException. For example, [1, 3] gives the fixed entry, then "1" and "3".
            for (int numberItem : numbers){            
                fragment.numbers.add(String.valueOf(numberItem));
            }

            // The adapter is kept in numbersAdapter as well as being set on the view.
            fragment.numbersAdapter = new ArrayAdapter<>(fragment.getContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    fragment.numbers);


            fragment.actMultiProcess.setAdapter(fragment.numbersAdapter);

        } else {
            // For a status other than 200, the ResultModel's message is shown with an OK action.
            ResultModel resultModel = (ResultModel) responseModel.getResult();
            DialogUtils.showMessage(fragment.getContext(), resultModel.getMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }

    @Override
    public void onErrorResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        // Error results show the response's errorMessage with a close action.
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }
}
