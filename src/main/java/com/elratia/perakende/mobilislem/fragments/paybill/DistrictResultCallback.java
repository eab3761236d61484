/*
 * Handles the district-list request for a payment-points fragment by reporting progress and errors
 * to it and filling its district dropdown on success. On a 200 status it stores the returned
 * district models and a matching list of their names, both ordered with the default-locale
 * Collator and with a placeholder name in front. It then attaches a new adapter over those names
 * to the fragment's autocomplete field.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import android.view.View;
import android.widget.ArrayAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.DistrictReponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.network.RequestCallback;

final class DistrictResultCallback implements RequestCallback {
    final PaymentPointsListMapFragment fragment;

    DistrictResultCallback(PaymentPointsListMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Reports false once the fragment is no longer added to its activity.
        return this.fragment.isAdded();
    }

    @Override
    public final void onError(Throwable e) {
        // Only the progress view is hidden here; no message is shown for a thrown error.
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        // Uses the response's own error message, unlike the non-200 branch of onResult, which
        // reads the message from the nested result.
        DialogUtils.showMessage(fragment.getContext(), response.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        PaymentPointsListMapFragment.hideProgress(fragment);
    }

    @Override
    public final void onRequestStart() {
        // The progress view shown here is hidden again by onRequestFinish and by each result and
        // error path.
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        PaymentPointsListMapFragment.hideProgress(fragment);
        if (response.getStatusCode() == 200) {
            fragment.districtReponseModels = new ArrayList<>();
            fragment.districtReponseModels.addAll((Collection) ((ResultModel) response.getResult()).getResultObject());
            // Sorted like the names below, so the district at dropdown row p is
            // districtReponseModels p - 1.
            Collections.sort(fragment.districtReponseModels, Comparator.comparing(DistrictReponseModel::getDistrictName, Collator.getInstance()));
            // The placeholder takes row 0, so results Beta and Alfa become the rows Seçiniz, Alfa,
            // Beta.
            fragment.districts = new ArrayList<>();
            fragment.districts.add("Seçiniz");
            List districts = new ArrayList<>();
            // Names are read from the response's unsorted list, and the Collator sort below puts
            // them in the same order as the models.
            for (DistrictReponseModel districtReponseModel : (List<DistrictReponseModel>) ((ResultModel) response.getResult()).getResultObject()) {
                districts.add(districtReponseModel.getDistrictName());
            }
            Collections.sort((List<String>) districts, Collator.getInstance());
            fragment.districts.addAll((Collection<? extends String>) districts);
            // A fresh adapter replaces any earlier one, so a repeated request rebuilds the
            // dropdown instead of adding to it.
            fragment.districtAdapter = new ArrayAdapter<String>(fragment.getContext(), android.R.layout.simple_dropdown_item_1line, fragment.districts);
            fragment.actDistrict.setAdapter(fragment.districtAdapter);
        } else {
            DialogUtils.showMessage(fragment.getContext(), ((ResultModel) response.getResult()).getMessage(), fragment.getString(R.string.action_ok));
        }

    }
}
