/*
 * Handles the request for allowed multi-process counts for the point fragment variant. The
 * progress layout is shown when the request starts and hidden on finish, on error and on a result.
 * A status of 200 fills processCountOptions and binds it to the multi-process field; any other
 * status shows the message from the result.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;
import android.widget.ArrayAdapter;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.RequestCallback;

final class MultiProcessCallback implements RequestCallback {
    final AppointmentPointFragment_Huawei pointFragment;

    MultiProcessCallback(AppointmentPointFragment_Huawei fragment) {
        super();
        this.pointFragment = fragment;
    }

    public final boolean isActive() {
        // Reports whether the fragment is still added to its activity.
        return this.pointFragment.isAdded();
    }

    public final void onError(Throwable error) {
        AppointmentPointFragment_Huawei.hideProgress(this.pointFragment);
        // The throwable's text is not shown; the user sees the generic unexpected-error string.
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
            this.pointFragment.processCountOptions = new ArrayList();
            // The fixed first entry takes position 0, so position p greater than 0 holds the
            // (p-1)th count from the server.
            this.pointFragment.processCountOptions.add("Se\u00E7iniz");
            // The counts keep the server's order, with no sorting, and each is turned into its
            // decimal string; for example, [1, 2, 3] becomes [Seçiniz, 1, 2, 3].
            for(int mulProcessCount : (List<Integer>) ((ResultModel) rm.getResult()).getResultObject()) {
                this.pointFragment.processCountOptions.add(String.valueOf(mulProcessCount));
            }
            // A new list and a new adapter replace the previous ones, so reloading does not
            // duplicate options.
            this.pointFragment.processCountAdapter = new ArrayAdapter(this.pointFragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.pointFragment.processCountOptions);
            this.pointFragment.actMultiProcess.setAdapter(this.pointFragment.processCountAdapter);
            return;
        }

        // Reached for any status other than 200; the message comes from the result object, not
        // from getErrorMessage.
        DialogUtils.showMessage(this.pointFragment.getContext(), ((ResultModel) rm.getResult()).getMessage(), this.pointFragment.getString(R.string.action_ok));
    }
}
