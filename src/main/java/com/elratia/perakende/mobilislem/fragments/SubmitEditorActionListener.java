/*
 * Submits the password reset from the keyboard. The custom login action, or IME_NULL (which a
 * hardware Enter key produces), calls submitPasswordReset and consumes the event; any other action
 * returns false so default handling continues.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;

final class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final ForgotPasswordFragment fragment;

    SubmitEditorActionListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == R.id.login || actionId == EditorInfo.IME_NULL) {
            ForgotPasswordFragment.submitPasswordReset(fragment);
            return true;
        }
        return false;
    }
}
