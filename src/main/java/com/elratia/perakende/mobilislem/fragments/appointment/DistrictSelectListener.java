/*
 * Network callback for the district list of AppointmentPointFragment. Start shows the progress
 * layout and every outcome hides it. A 200 answer replaces districtReponseModels, the dropdown's
 * name list and its adapter; other answers and failures end in a dialog and leave the previous
 * lists and adapter in place.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.DistrictReponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.network.RequestCallback;

/**
 * Fills the district dropdown of AppointmentPointFragment from a district list response. The names
 * keep the order of districtReponseModels, so dropdown row p is districtReponseModels p - 1.
 */
final class DistrictSelectListener implements RequestCallback {
    final AppointmentPointFragment pointFragment;

    DistrictSelectListener(AppointmentPointFragment fragment) {
        this.pointFragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Follows isAdded, so a detached fragment reports inactive.
        return this.pointFragment.isAdded();
    }

    @Override
    public final void onError(Throwable error) {
        AppointmentPointFragment.hideProgress(this.pointFragment);
        // The text comes through getActivity, so this needs the fragment still attached.
        DialogUtils.showMessage(this.pointFragment.getContext(), this.pointFragment.getActivity().getString(R.string.unexpected_error), this.pointFragment.getString(R.string.action_close));
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel rm = (ResponseModel) result;
        AppointmentPointFragment.hideProgress(this.pointFragment);
        // The server's error text is shown with a close button; the lists stay as they were.
        DialogUtils.showMessage(this.pointFragment.getContext(), rm.getErrorMessage(), this.pointFragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        AppointmentPointFragment.hideProgress(this.pointFragment);
    }

    @Override
    public final void onRequestStart() {
        this.pointFragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel rm = (ResponseModel) result;
        AppointmentPointFragment.hideProgress(this.pointFragment);
        // Any other status is shown as the result's own message with an OK button.
        if (rm.getStatusCode() == 200) {
            // Fresh lists rather than cleared ones, so an ArrayAdapter built over the old lists
            // keeps its own data.
            this.pointFragment.districtReponseModels = new ArrayList<>();
            this.pointFragment.districtReponseModels.addAll((Collection) ((ResultModel) rm.getResult()).getResultObject());
            this.pointFragment.districts = new ArrayList<>();
            // The placeholder sits at index 0, so with districts X and Y the dropdown reads
            // placeholder, X, Y.
            this.pointFragment.districts.add("Se\u00E7iniz");
            // The same result object is walked a second time, so names and models line up one to
            // one.
            for (DistrictReponseModel district : (List<DistrictReponseModel>) ((ResultModel) rm.getResult()).getResultObject()) {
                this.pointFragment.districts.add(district.getDistrictName());
            }
            // A new adapter is built each time; setAdapter swaps out the previous one.
            this.pointFragment.districtAdapter = new ArrayAdapter<>(this.pointFragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.pointFragment.districts);
            this.pointFragment.actDistrict.setAdapter(this.pointFragment.districtAdapter);
            return;
        }
        DialogUtils.showMessage(this.pointFragment.getContext(), ((ResultModel) rm.getResult()).getMessage(), this.pointFragment.getString(R.string.action_ok));
    }
}
