/*
 * Retry-button click handler that calls requestAccount on the AutoPaymentOptionsFragment it was
 * built with, repeating the account load after a failure.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

final class AutoPaymentRefreshListener implements View.OnClickListener {
    private final AutoPaymentOptionsFragment fragment;

    AutoPaymentRefreshListener(AutoPaymentOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requestAccount();
    }
}
