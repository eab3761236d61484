/*
 * Receives the outcome of the new-customer search request and updates the data fragment. Every
 * result or error callback turns the loading state off. A 200 response passes its result to the
 * fragment, while transport failures, error results and other status codes each show a one-button
 * message dialog.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import search.DigitalCustomerSearchResult;

final class DataRequestCallback implements RequestCallback {
    final DCNewCustomerDataFragment fragment;

    DataRequestCallback(DCNewCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Tied to the fragment's attachment: once the fragment is removed, this returns false.
        return this.fragment.isAdded();
    }

    @Override
    public final void onError(Throwable error) {
        this.fragment.setLoading(false);
        DCNewCustomerDataFragment fragment = this.fragment;
        // A thrown error carries no server text, so a generic unexpected-error message is shown
        // instead.
        DialogUtils.showMessage(fragment.getContext(), fragment.getString(R.string.unexpected_error), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onErrorResult(Object result) {
        // The result must be a ResponseModel; anything else fails this cast with
        // ClassCastException.
        ResponseModel responseModel = (ResponseModel) result;
        this.fragment.setLoading(false);
        DCNewCustomerDataFragment fragment = this.fragment;
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(), fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        this.fragment.setLoading(false);
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onResult(Object result) {
        ResponseModel responseModel = (ResponseModel) result;
        this.fragment.setLoading(false);
        if (responseModel.getStatusCode() == 200) {
            // The payload is cast to DigitalCustomerSearchResult, so a 200 response must carry
            // that type or null.
            this.fragment.onSearchResult((DigitalCustomerSearchResult) responseModel.getResult());
            return;
        }
        DCNewCustomerDataFragment fragment = this.fragment;
        // Non-200 statuses show the server's own error text with an OK button, unlike
        // onErrorResult, which uses a close button.
        DialogUtils.showMessage(fragment.getContext(), responseModel.getErrorMessage(), fragment.getString(R.string.action_ok));
    }
}
