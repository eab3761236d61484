/*
 * Handles the district-list request for the point fragment variant. The progress layout is shown
 * when the request starts and hidden on finish, on error and on a result. A status of 200 rebuilds
 * the districts and districtNames lists and binds them to the district field; any other status
 * shows the server message.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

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

import app.network.RequestCallback;

final class DistrictListCallback implements RequestCallback {
    final AppointmentPointFragment_Huawei pointFragment;

    DistrictListCallback(AppointmentPointFragment_Huawei fragment) {
        super();
        this.pointFragment = fragment;
    }

    public final boolean isActive() {
        // Reports whether the fragment is still added to its activity.
        return this.pointFragment.isAdded();
    }

    public final void onError(Throwable error) {
        AppointmentPointFragment_Huawei.hideProgress(this.pointFragment);
        // The error text from the throwable is not shown; the user sees the generic
        // unexpected-error string.
        DialogUtils.showMessage(this.pointFragment.getContext(), this.pointFragment.getActivity().getString(R.string.unexpected_error), this.pointFragment.getString(R.string.action_close));
    }

    public final void onErrorResult(Object result) {
        ResponseModel rm = (ResponseModel) result;
        AppointmentPointFragment_Huawei.hideProgress(this.pointFragment);
        DialogUtils.showMessage(this.pointFragment.getContext(), rm.getErrorMessage(), this.pointFragment.getString(R.string.action_close));
    }

    public final void onRequestFinish() {
        AppointmentPointFragment_Huawei.hideProgress(this.pointFragment);
    }

    public final void onRequestStart() {
        this.pointFragment.progressLayout.setVisibility(View.VISIBLE);
    }

    public final void onResult(Object result) {
        ResponseModel rm = (ResponseModel) result;
        AppointmentPointFragment_Huawei.hideProgress(this.pointFragment);
        if(rm.getStatusCode() == 200) {
            // districts is sorted like districtNames, so the name at position p is districts p - 1.
            this.pointFragment.districts = new ArrayList();
            this.pointFragment.districts.addAll(((Collection) ((ResultModel) rm.getResult()).getResultObject()));
            // Collator.getInstance() uses the default locale, so names follow that language's
            // alphabet rather than raw character codes.
            Collections.sort(this.pointFragment.districts, Comparator.comparing(DistrictReponseModel::getDistrictName, Collator.getInstance()));
            this.pointFragment.districtNames = new ArrayList();
            // This fixed entry takes position 0, so real names start at position 1.
            this.pointFragment.districtNames.add("Se\u00E7iniz");
            ArrayList sortedDistrictNames = new ArrayList();
            for(DistrictReponseModel district : this.pointFragment.districts) {
                sortedDistrictNames.add(district.getDistrictName());
            }
            // Sorted with the same collator as districts, so both lists share one order. For
            // example, districts [B, A] become [A, B] and the names become [Seçiniz, A, B];
            // picking position 2 (B) maps to districts index 1.
            Collections.sort(sortedDistrictNames, Collator.getInstance());
            this.pointFragment.districtNames.addAll(sortedDistrictNames);
            // A new adapter replaces the old one each time, so a repeated load does not pile up
            // entries.
            this.pointFragment.districtAdapter = new ArrayAdapter(this.pointFragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.pointFragment.districtNames);
            this.pointFragment.actDistrict.setAdapter(this.pointFragment.districtAdapter);
        }
        else {
            DialogUtils.showMessage(this.pointFragment.getContext(), ((ResultModel) rm.getResult()).getMessage(), this.pointFragment.getString(R.string.action_ok));
        }
    }
}
