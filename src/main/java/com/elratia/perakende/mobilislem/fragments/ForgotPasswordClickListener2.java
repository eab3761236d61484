/*
 * Sends every click on its view to ForgotPasswordFragment.submitPasswordReset for the fragment it
 * was built with.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class ForgotPasswordClickListener2 implements View.OnClickListener {
    final ForgotPasswordFragment fragment;

    ForgotPasswordClickListener2(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment.submitPasswordReset(fragment);
    }
}
