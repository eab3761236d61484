/*
 * Request callback that loads the district list for a payment points fragment. It shows the
 * fragment's progress layout when the request starts and hides it on finish or on any error. On a
 * 200 response it fills the fragment's districts list and the dropdown of names, both sorted by
 * locale collation. A non-200 result or an error result shows the server message in a dialog
 * instead.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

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
import java.util.Iterator;
import java.util.List;

import app.network.RequestCallback;

final class DistrictLoadCallback implements RequestCallback {
    final PaymentPointsListMapFragment_Huawei fragment;

    DistrictLoadCallback(PaymentPointsListMapFragment_Huawei huawei) {
        fragment = huawei;
    }

    @Override
    public final boolean isActive() {
        // Reports active only while the fragment is added, as the other callbacks use its context
        // and views.
        return fragment.isAdded();
    }

    @Override
    public final void onRequestStart() {
        // 0 is View.VISIBLE.
        fragment.progressLayout.setVisibility(0);
    }

    @Override
    public final void onRequestFinish() {
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onError(Throwable error) {
        // No message is shown for a thrown error; only the progress is hidden.
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        // Uses a Close button, unlike the OK button shown for a non-200 status.
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel)result;
        PaymentPointsListMapFragment_Huawei.hideProgress(fragment);
        if (responseModel.getStatusCode() == 200) {
            fragment.districts = new ArrayList<>();
            fragment.districts.addAll((Collection) ((ResultModel) responseModel.getResult()).getResultObject());
            // Sorted like the names below, so the district at dropdown row p is districts p - 1.
            Collections.sort(fragment.districts, Comparator.comparing(DistrictReponseModel::getDistrictName, Collator.getInstance()));
            fragment.districtNames = new ArrayList<>();
            // The placeholder stays at position 0, ahead of the sorted names.
            fragment.districtNames.add("Se\u00e7iniz");
            // Names are read from the response a second time. For example, results Yalova, Adalar
            // give districts [Adalar, Yalova] and names [placeholder, Adalar, Yalova].
            List districtNames = new ArrayList<>();
            Iterator iterator = ((List<DistrictReponseModel>) ((ResultModel) responseModel.getResult()).getResultObject()).iterator();

            while(iterator.hasNext()) {
                DistrictReponseModel districtReponseModel = (DistrictReponseModel)iterator.next();
                districtNames.add(districtReponseModel.getDistrictName());
            }

            Collections.sort(districtNames, Collator.getInstance());
            fragment.districtNames.addAll(districtNames);
            // A new adapter replaces any earlier one, so each successful load rebuilds the
            // dropdown from scratch.
            fragment.districtAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_dropdown_item_1line, fragment.districtNames);
            fragment.actDistrict.setAdapter(fragment.districtAdapter);
        } else {
            DialogUtils.showMessage(fragment.getContext(), ((ResultModel) responseModel.getResult()).getMessage(), fragment.getString(R.string.action_ok));
        }

    }
}
