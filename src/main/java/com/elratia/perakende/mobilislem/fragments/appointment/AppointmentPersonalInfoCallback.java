/*
 * Handles the request sent from the personal info step. While it runs, the continue button is
 * disabled and the progress overlay is shown; onRequestFinish, onError and onErrorResult each call
 * the fragment's hideProgress. A result chooses the next screen, and the bundle given at
 * construction becomes that screen's arguments unchanged. After navigating, the soft keyboard is
 * closed if a view has focus.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.network.RequestCallback;

import com.elratia.perakende.mobilislem.nmodel.ResponseModel;

final class AppointmentPersonalInfoCallback implements RequestCallback {

    final AppointmentPersonalInfoFragment personalInfoFragment;

    /**
     * Arguments carried forward to whichever fragment onResult opens.
     */
    final Bundle bundle;

    AppointmentPersonalInfoCallback(AppointmentPersonalInfoFragment fragment, Bundle bundle) {
        this.personalInfoFragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final void onRequestStart() {
        AppointmentPersonalInfoFragment fragment = this.personalInfoFragment;
        fragment.btnContinue.setEnabled(false);
        fragment.progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestFinish() {
        AppointmentPersonalInfoFragment.hideProgress(this.personalInfoFragment);
    }

    @Override
    public final void onError(Throwable th) {
        AppointmentPersonalInfoFragment.hideProgress(this.personalInfoFragment);
    }

    @Override
    public final boolean isActive() {
        return this.personalInfoFragment.isAdded();
    }

    @Override
    public final void onErrorResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        AppointmentPersonalInfoFragment.hideProgress(this.personalInfoFragment);
    }

    @Override
    public final void onResult(Object obj) {
        ResponseModel response = (ResponseModel) obj;
        AppointmentPersonalInfoFragment fragment = this.personalInfoFragment;
        // Thanks to the short-circuit &&, the result is unboxed only when the status is 200. For
        // example, status 500 goes straight to the approval screen without reading the result, and
        // a 200 with false leads there too.
        boolean hasInvoice = response.getStatusCode() == 200 && (Boolean) response.getResult();
        Bundle bundle = this.bundle;
        if (hasInvoice) {
            AppointmentJetInfoFragment o = new AppointmentJetInfoFragment();
            o.setArguments(bundle);
            // Both branches use the same tag and the same true flag, so they differ only in which
            // fragment is opened.
            fragment.mActivity.navigateTo(o, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        } else {
            AppointmentApprovalFragment o2 = new AppointmentApprovalFragment();
            o2.setArguments(bundle);
            fragment.mActivity.navigateTo(o2, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        }
        // Closing the keyboard needs the focused view's window token; with nothing focused there
        // is no keyboard to hide.
        View currentFocus = fragment.getActivity().getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
