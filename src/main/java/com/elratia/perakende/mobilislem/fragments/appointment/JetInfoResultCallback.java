/*
 * Network callback for the fast-subscription parameters of AppointmentJetInfoFragment. Start shows
 * the fragment's progress layout, and every outcome hides it directly. A result hands the response
 * body to the fragment through setSubscriptionModels.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import java.util.List;

import app.network.RequestCallback;

/**
 * Stores the fast-subscription parameters (tariffs, tariff groups, time infos) that the
 * fast-subscription form's dialogs list.
 */
final class JetInfoResultCallback implements RequestCallback {

    final AppointmentJetInfoFragment fragment;

    JetInfoResultCallback(AppointmentJetInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Follows isAdded, so a detached fragment reports inactive.
        return fragment.isAdded();
    }

    @Override
    public final void onRequestStart() {
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestFinish() {
        fragment.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        fragment.progressLayout.setVisibility(View.GONE);
        // No status code is checked here: whatever arrives through onResult is passed on, and
        // getResult must be a List or the cast fails.
        AppointmentJetInfoFragment.setSubscriptionModels(fragment, (List) response.getResult());
    }

    @Override
    public final void onErrorResult(Object result) {
        ResponseModel response = (ResponseModel) result;
        fragment.progressLayout.setVisibility(View.GONE);
        // The server's error text is shown with a close button; the stored models are left alone.
        DialogUtils.showMessage(fragment.getContext(), response.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onError(Throwable error) {
        fragment.progressLayout.setVisibility(View.GONE);
        // Needs an attached fragment, since the text comes through getActivity.
        DialogUtils.showMessage(fragment.getContext(), fragment.getActivity().getString(R.string.unexpected_error), fragment.getString(R.string.action_close));
    }
}
