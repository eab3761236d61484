/*
 * Network callback for the allowed process counts of AppointmentPointFragment. Start shows the
 * progress layout and every outcome hides it. A 200 answer replaces numbers and numbersAdapter for
 * the actMultiProcess dropdown; other answers and failures end in a dialog and leave the previous
 * list and adapter.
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

/**
 * Fills the process count dropdown of AppointmentPointFragment from the allowed operation counts.
 */
final class ProcessNumbersCallback implements RequestCallback {
    final AppointmentPointFragment pointFragment;

    ProcessNumbersCallback(AppointmentPointFragment fragment) {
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
        // The server's error text is shown with a close button.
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
        // Any other status shows the result's own message with an OK button.
        if (rm.getStatusCode() == 200) {
            // The placeholder takes index 0; the counts follow as text.
            this.pointFragment.numbers = new ArrayList<>();
            this.pointFragment.numbers.add("Se\u00E7iniz");
            // Each element is unboxed to int, so the result object must be a list of Integers, and
            // a null element would throw. E.g. counts 1, 2, 3 give placeholder, "1", "2", "3", so
            // dropdown row p holds the count at list index p - 1.
            for (int count : (List<Integer>) ((ResultModel) rm.getResult()).getResultObject()) {
                this.pointFragment.numbers.add(String.valueOf(count));
            }
            // A new adapter is built each time over the new list; setAdapter replaces the old one.
            this.pointFragment.numbersAdapter = new ArrayAdapter<>(this.pointFragment.getContext(), android.R.layout.simple_dropdown_item_1line, this.pointFragment.numbers);
            this.pointFragment.actMultiProcess.setAdapter(this.pointFragment.numbersAdapter);
            return;
        }
        DialogUtils.showMessage(this.pointFragment.getContext(), ((ResultModel) rm.getResult()).getMessage(), this.pointFragment.getString(R.string.action_ok));
    }
}
