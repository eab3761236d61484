/*
 * Network callback for the branch lookup of AppointmentPointFragment. It shows the fragment's
 * progress layout on start and hides it on every outcome. On a 200 answer it rebuilds the branch
 * adapter over the fragment's branchResponseModels list; other answers and failures end in a
 * message dialog.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.adapters.AppointmentBranchAdapter;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.Collection;

import app.network.RequestCallback;

/**
 * Replaces the branch list of AppointmentPointFragment with the branches of the chosen district.
 */
final class BranchResultCallback implements RequestCallback {
    final AppointmentPointFragment fragment;

    BranchResultCallback(AppointmentPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Follows isAdded, so it reports inactive once the fragment has left its activity.
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable th) {
        AppointmentPointFragment.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), fragment.getActivity().getString(R.string.unexpected_error), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        // Cleared before the status is checked, so a non-200 answer leaves the list empty rather
        // than still holding the previous lookup's branches.
        fragment.branchResponseModels.clear();
        AppointmentPointFragment.hideProgress(fragment);
        if (responseModel.getStatusCode() == 200) {
            // The result object must be a Collection; its elements are added unchecked.
            fragment.branchResponseModels.addAll((Collection) ((ResultModel) responseModel.getResult()).getResultObject());
            // A new adapter is built for every successful lookup and stored before the recycler
            // view reads it back.
            AppointmentPointFragment.setBranchAdapter(fragment, new AppointmentBranchAdapter(fragment.branchResponseModels, fragment, true));
            fragment.recyclerView.setAdapter(AppointmentPointFragment.getBranchAdapter(fragment));
            return;
        }
        // Only redraws an adapter already set; on the first lookup there may be none.
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        DialogUtils.showMessage(fragment.getContext(), ((ResultModel) responseModel.getResult()).getMessage(), fragment.getString(R.string.action_ok));
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel errorResponse = (ResponseModel) result;
        AppointmentPointFragment.hideProgress(fragment);
        DialogUtils.showMessage(fragment.getContext(), errorResponse.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        AppointmentPointFragment.hideProgress(fragment);
    }

    @Override
    public final void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }
}
