/*
 * Relays the outcome of a network request to DCOldCustomerDataFragment. Every callback except
 * onRequestStart hides the progress indicator. Failures show a dialog with a close button. A
 * successful result with status 200 goes to the fragment's static search-result handler.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

import search.DigitalCustomerSearchResult;
import app.network.RequestCallback;

final class DataRequestCallback implements RequestCallback {
    final DCOldCustomerDataFragment fragment;

    DataRequestCallback(DCOldCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean isActive() {
        // Tracks whether the fragment is still attached. getContext and getString, used by the
        // callbacks below, need an attached fragment.
        return fragment.isAdded();
    }

    @Override
    public final void onError(Throwable e) {
        fragment.showProgress(false);
        DialogUtils.showMessage(fragment.getContext(), fragment.getString(R.string.unexpected_error),
                fragment.getString(R.string.action_close));
    }

    @Override
    public final void onErrorResult(Object o) {
        // The cast assumes the error payload is a ResponseModel. Any other type throws
        // ClassCastException here, before the progress indicator is hidden.
        ResponseModel model = (ResponseModel) o;
        fragment.showProgress(false);
        DialogUtils.showMessage(fragment.getContext(), model.getErrorMessage(),
                fragment.getString(R.string.action_close));
    }

    @Override
    public final void onRequestFinish() {
        fragment.showProgress(false);
    }

    @Override
    public final void onResult(Object o) {
        ResponseModel model = (ResponseModel) o;
        fragment.showProgress(false);
        // Only status 200 takes the success path. Any other code delivered as a result shows the
        // server message with an OK button rather than the close button used for errors.
        if (model.getStatusCode() == 200) {
            DCOldCustomerDataFragment.handleSearchResult(fragment, (DigitalCustomerSearchResult) model.getResult());
        } else {
            DialogUtils.showMessage(fragment.getContext(), model.getErrorMessage(),
                    fragment.getString(R.string.action_ok));
        }
    }

    @Override
    public final void onRequestStart() {}
}
