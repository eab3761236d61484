/*
 * Handles a request made from SubscriptionInfoFragment while a dialog is open. If the reply's
 * ResultModel reports success, it dismisses the dialog and navigates to a new
 * OnboardInstallationNumber. An error reply only dismisses the dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.util.Log;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;
import com.elratia.perakende.mobilislem.nmodel.ResultModel;

final class NavigateToInstallationCallback implements RequestCallback {
    final SubscriptionInfoFragment fragment;
    final Dialog dialog;

    NavigateToInstallationCallback(SubscriptionInfoFragment subscriptionInfoFragment, Dialog dialog) {
        this.fragment = subscriptionInfoFragment;
        this.dialog = dialog;
    }

    @Override
    public final boolean isActive() {
        // True only while the fragment is added to its activity.
        return this.fragment.isAdded();
    }

    @Override
    public final void onError(Throwable th) {
        // A thrown error is only logged, and the dialog stays open.
        Log.e("logg", String.valueOf(th.getMessage()), th);
    }

    @Override
    public final void onErrorResult(Object o) {
        ResponseModel errorModel = (ResponseModel) o;
        this.dialog.dismiss();
    }

    @Override
    public final void onRequestFinish() {
    }

    @Override
    public final void onRequestStart() {
    }

    @Override
    public final void onResult(Object obj) {
        // When isSuccess is false, the dialog stays open and no navigation happens.
        if (((ResultModel) ((ResponseModel) obj).getResult()).isSuccess()) {
            this.dialog.dismiss();
            fragment.mActivity.navigateTo(new OnboardInstallationNumber(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
    }
}
