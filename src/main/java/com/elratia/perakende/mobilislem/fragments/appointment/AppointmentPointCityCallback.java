/*
 * Handles the city-list request of the appointment point fragment. It shows the fragment's
 * progress layout when the request starts and hides it in every outcome. On status 200 it fills
 * the fragment's cities and the names shown in its actCity dropdown. Thrown errors, error results
 * and other statuses show a one-button message instead. isActive ties delivery to the fragment
 * still being added.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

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

final class AppointmentPointCityCallback implements RequestCallback {

    final AppointmentPointFragment_Huawei fragment;

    AppointmentPointCityCallback(AppointmentPointFragment_Huawei fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isActive() {
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable t) {
        // Progress is hidden in each outcome as well as in onRequestFinish, so the spinner goes
        // away whichever of them the request layer calls.
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(),
                fragment.getActivity().getString(R.string.unexpected_error),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onErrorResult(Object modelObject) {
        ResponseModel errorModel = (ResponseModel) modelObject;
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), errorModel.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        AppointmentPointFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Object modelObject) {
        ResponseModel resultModel = (ResponseModel) modelObject;
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        // Only status 200 counts as success; any other status shows the result's own message to
        // the user.
        if (resultModel.getStatusCode() == 200) {
            // Both lists are rebuilt rather than appended to, so repeating the request does not
            // duplicate cities.
            fragment.cities = new ArrayList<>();
            fragment.cities.addAll((List<CitiesReponseModel>) ((ResultModel) resultModel.getResult()).getResultObject());
            // cityNames holds one more entry than cities: the name at index n+1 belongs to
            // cities.get(n). For example, three cities give four names with the placeholder at 0,
            // which is why CitySelectedListener subtracts one.
            fragment.cityNames = new ArrayList<>();
            // placeholder entry shown at position 0
            fragment.cityNames.add("Seçiniz");
            for (CitiesReponseModel model : (List<CitiesReponseModel>) ((ResultModel) resultModel.getResult()).getResultObject()) {
                fragment.cityNames.add(model.getCityName());
            }
            ArrayAdapter<String> cityNamesAdapter = new ArrayAdapter<String>(fragment.getContext(), android.R.layout.simple_dropdown_item_1line, fragment.cityNames);
            fragment.actCity.setAdapter(cityNamesAdapter);
        } else {
            DialogUtils.showMessage(fragment.getContext(), ((ResultModel) resultModel.getResult()).getMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }
}
