/*
 * Receives the branch-list response for the Huawei variant of the appointment point screen. It
 * fills the fragment's branches list and attaches a new AppointmentBranchAdapter to its recycler
 * view. The progress layout is shown on start and hidden by every other handler, and failures
 * appear as message dialogs.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.AppointmentBranchAdapter;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import app.network.RequestCallback;

import java.util.Collection;

class HuaweiBranchRequestCallback implements RequestCallback{

    final AppointmentPointFragment_Huawei fragment;

    HuaweiBranchRequestCallback(AppointmentPointFragment_Huawei huaweiBranchFragment) {
        this.fragment = huaweiBranchFragment;
    }

    @Override
    public boolean isActive() {
        // Tied to the fragment being added, because the handlers use its context, activity and
        // views.
        return fragment.isAdded();
    }

    @Override
    public void onError(Throwable th) {
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), fragment.getActivity().getString(R.string.unexpected_error), fragment.getString(R.string.action_close));
    }

    @Override
    public void onResult(Object responseModel2) {
        ResponseModel responseModel = (ResponseModel) responseModel2;
        AppointmentPointFragment_Huawei huaweiBranchFragment = fragment;
        // Cleared before the status check, so a non-200 answer leaves the list empty while its
        // message is shown.
        huaweiBranchFragment.branches.clear();
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        // Only status 200 counts as success; any other code shows the result's own message with an
        // OK button.
        if (responseModel.getStatusCode() == 200) {
            AppointmentPointFragment_Huawei huaweiBranchFragment2 = fragment;
            // The result object is cast to a raw Collection and appended, so its elements must be
            // of the type the branch adapter reads.
            huaweiBranchFragment2.branches.addAll((Collection) ((ResultModel) responseModel.getResult()).getResultObject());
            AppointmentPointFragment_Huawei huaweiBranchFragment3 = fragment;

            // A new adapter is built on each success and stored on the fragment first, because the
            // recycler view gets it back through getBranchAdapter.
            AppointmentPointFragment_Huawei.setBranchAdapter(huaweiBranchFragment3 , new AppointmentBranchAdapter(huaweiBranchFragment3.branches, fragment, true));
            fragment.recyclerView.setAdapter(AppointmentPointFragment_Huawei.getBranchAdapter(fragment));
            return;
        }
        DialogUtils.showMessage(fragment.getContext(), ((ResultModel) responseModel.getResult()).getMessage(), fragment.getString(R.string.action_ok));
    }

    @Override
    public void onErrorResult(Object obj) {
        ResponseModel errorResponse = (ResponseModel) obj;
        AppointmentPointFragment_Huawei.hideProgress(fragment);
        // Shows the error response's own message with a close button.
        DialogUtils.showMessage(fragment.getContext(), errorResponse.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public void onRequestFinish() {
        AppointmentPointFragment_Huawei.hideProgress(fragment);

    }

    @Override
    public void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }
}
