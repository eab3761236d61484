/*
 * Checks the ForgotPasswordFragment phone field when it loses focus. It updates the warning, the
 * field's selected state and the account-valid flag, then refreshes the fragment's login button.
 * Non-digits are stripped first. Ten digits starting with 5 pass; an empty field fails without
 * showing a warning; any other length or first digit fails and shows the warning.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class PhoneFocusChangeListener implements View.OnFocusChangeListener {
    final ForgotPasswordFragment fragment;

    PhoneFocusChangeListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing, so the check runs only when the user leaves the field.
        if (!hasFocus) {
            String digits = this.fragment.etPhoneNo.getText().toString().replaceAll("[^\\d]", "");
            if (digits.length() == 10) {
                if (!Character.toString(digits.charAt(0)).equals("5")) {
                    ForgotPasswordFragment.getPhoneWarningView(this.fragment).setVisibility(0);
                    this.fragment.etPhoneNo.setSelected(true);
                    ForgotPasswordFragment.setAccountValid(this.fragment, false);
                } else {
                    ForgotPasswordFragment.getPhoneWarningView(this.fragment).setVisibility(8);
                    this.fragment.etPhoneNo.setSelected(false);
                    ForgotPasswordFragment.setAccountValid(this.fragment, true);
                }
            } else if (digits.length() == 0) {
                // An empty field is marked not valid but its warning is hidden with 8 (GONE),
                // which frees its space, unlike the failing paths that show the warning with 0
                // (VISIBLE).
                ForgotPasswordFragment.setAccountValid(this.fragment, false);
                ForgotPasswordFragment.getPhoneWarningView(this.fragment).setVisibility(8);
                this.fragment.etPhoneNo.setSelected(false);
            } else {
                ForgotPasswordFragment.getPhoneWarningView(this.fragment).setVisibility(0);
                this.fragment.etPhoneNo.setSelected(true);
                ForgotPasswordFragment.setAccountValid(this.fragment, false);
            }
            this.fragment.updateLoginButton();
        }
    }
}
