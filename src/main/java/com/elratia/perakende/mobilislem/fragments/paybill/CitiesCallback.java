/*
 * Loads the city list for PaymentPointsListMapFragment and fills the city dropdown. On a 200
 * response it copies the result into citiesReponseModels and builds cities, a fixed first entry
 * followed by each city name. It then sets those strings on actCity through an ArrayAdapter.
 * Progress shows on start and hides on each end path, and non-200 or error results open a dialog.
 * CitySelectListener depends on the one-entry offset this creates.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ArrayAdapter;

import app.network.RequestCallback;
import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class CitiesCallback implements RequestCallback {
    final PaymentPointsListMapFragment fragment;

    CitiesCallback(PaymentPointsListMapFragment fragmentVar) {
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

            // The result object must be non-null, because ArrayList.addAll throws
            // NullPointerException on null. An empty list yields a dropdown holding only the first
            // entry.
            List<CitiesReponseModel> citiesReponseModelList = (List<CitiesReponseModel>) resultModel.getResultObject();
            fragment.citiesReponseModels = new ArrayList<>();
            fragment.citiesReponseModels.addAll(citiesReponseModelList);
            fragment.cities = new ArrayList<>();
            // Index 0 is the fixed entry, so dropdown position p maps to citiesReponseModels
            // element p - 1; for example, position 3 is the city at index 2.
            fragment.cities.add("Seçiniz");
            // This reads the same result object again through responseModel, so names line up
            // one-to-one with citiesReponseModels.
            for (CitiesReponseModel item : (List<CitiesReponseModel>) ((ResultModel) responseModel.getResult()).getResultObject()) {
                fragment.cities.add(item.getCityName());
            }

            ArrayAdapter<String> appTypes = new ArrayAdapter<>(fragment.getContext(),
                    android.R.layout.simple_dropdown_item_1line, fragment.cities);

            fragment.actCity.setAdapter(appTypes);

        } else {
            ResultModel resultModel = (ResultModel) responseModel.getResult();
            DialogUtils.showMessage(fragment.getContext(), resultModel.getMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }

    @Override
    public void onErrorResult(Object result) {
        // Error results show the response's errorMessage with a close action, not the ResultModel
        // message.
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }
}
