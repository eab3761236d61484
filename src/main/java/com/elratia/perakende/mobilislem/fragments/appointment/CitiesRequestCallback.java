/*
 * Drives the city drop-down of an AppointmentPointFragment from a network request and keeps its
 * progress indicator in step with the request. onRequestStart makes the fragment's progressLayout
 * visible, and onResult, onErrorResult, onError and onRequestFinish each hide it again through
 * AppointmentPointFragment.hideProgress. A successful response replaces two lists on the fragment:
 * citiesReponseModels with the returned models, and cities with a placeholder followed by each
 * city name. The cities list is then bound to actCity. Failures show a dialog with either a
 * generic text or the server's message.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.widget.ArrayAdapter;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.CitiesReponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class CitiesRequestCallback implements RequestCallback {

    final AppointmentPointFragment pointFragment;

    CitiesRequestCallback(AppointmentPointFragment appointmentPointFragment) {
        this.pointFragment = appointmentPointFragment;
    }

    @Override
    public final boolean isActive() {
        // The callback counts as active only while the fragment is attached to its activity.
        return this.pointFragment.isAdded();
    }

    @Override
    public final void onError(Throwable th) {
        AppointmentPointFragment.hideProgress(this.pointFragment);
        DialogUtils.showMessage(this.pointFragment.getContext(), this.pointFragment.getActivity().getString(R.string.unexpected_error), this.pointFragment.getString(R.string.action_close));
    }

    @Override
    public final void onErrorResult(Object obj) {
        // The cast is unchecked, so a payload that is not a ResponseModel throws
        // ClassCastException before the progress is hidden.
        ResponseModel responseModel = (ResponseModel) obj;
        AppointmentPointFragment.hideProgress(this.pointFragment);
        DialogUtils.showMessage(this.pointFragment.getContext(), responseModel.getErrorMessage(), this.pointFragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        AppointmentPointFragment.hideProgress(this.pointFragment);
    }

    @Override
    public final void onRequestStart() {
        // The value 0 is View.VISIBLE.
        this.pointFragment.progressLayout.setVisibility(0);
    }

    @Override
    public final void onResult(Object obj) {
        ArrayAdapter arrayAdapter;
        ResponseModel responseModel = (ResponseModel) obj;
        AppointmentPointFragment.hideProgress(this.pointFragment);
        // Only status 200 rebuilds the lists. Any other code shows the ResultModel message with an
        // OK button and leaves the previous lists and adapter as they were.
        if (responseModel.getStatusCode() == 200) {
            this.pointFragment.citiesReponseModels = new ArrayList();
            // The result object is treated as a collection of CitiesReponseModel. It is read
            // twice: once here to copy the models, and once below to take the names.
            this.pointFragment.citiesReponseModels.addAll((Collection) ((ResultModel) responseModel.getResult()).getResultObject());
            this.pointFragment.cities = new ArrayList<>();
            // The placeholder at index 0 shifts the labels by one against the models. With two
            // cities returned, cities holds three entries, and label 2 matches model 1.
            this.pointFragment.cities.add("Seçiniz");
            for (CitiesReponseModel city : (List<CitiesReponseModel>) ((ResultModel) responseModel.getResult()).getResultObject()) {
                this.pointFragment.cities.add(city.getCityName());
            }
            // A new adapter is built on every successful response, so actCity always shows the
            // latest list.
            arrayAdapter = new ArrayAdapter(this.pointFragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.pointFragment.cities);
            this.pointFragment.actCity.setAdapter(arrayAdapter);
            return;
        }
        DialogUtils.showMessage(this.pointFragment.getContext(), ((ResultModel) responseModel.getResult()).getMessage(), this.pointFragment.getString(R.string.action_ok));
    }
}
