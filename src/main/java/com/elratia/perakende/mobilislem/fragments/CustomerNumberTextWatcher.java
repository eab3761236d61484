/*
 * Checks the forgot-password customer number field as the user types. onTextChanged reads the
 * fragment's login type and compares the text length with 11, 9 or 10 characters for types 1, 2
 * and 3. It stores the outcome through setPhoneValid, and type 1 also runs IdentityNumberValidator
 * and resets the warning styling. Each call ends in updateLoginButton, so the button reflects the
 * flag that was just written.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;

final class CustomerNumberTextWatcher implements TextWatcher {
    final ForgotPasswordFragment fragment;

    CustomerNumberTextWatcher(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The expected input length depends on the selected login type.
        if (ForgotPasswordFragment.getLoginType(fragment) == 1) {
            // For type 1, an 11-character entry that passes IdentityNumberValidator restores the
            // normal look and hides the warning. An 11-character entry that fails only clears the
            // flag and leaves any warning styling as it was.
            if (s.length() == 11) {
                if (IdentityNumberValidator.isValid(s.toString())) {
                    fragment.etMusteriNo.setSelected(false);
                    fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                    fragment.txtMusteriNoWarning.setVisibility(View.GONE);
                    ForgotPasswordFragment.setPhoneValid(fragment, true);
                } else {
                    ForgotPasswordFragment.setPhoneValid(fragment, false);
                }
            } else {
                // Any length other than 11 counts as still typing: the styling is reset and the
                // warning hidden, but the flag is false.
                fragment.etMusteriNo.setSelected(false);
                fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                fragment.txtMusteriNoWarning.setVisibility(View.GONE);
                ForgotPasswordFragment.setPhoneValid(fragment, false);
            }
        } else if (ForgotPasswordFragment.getLoginType(fragment) == 2) {
            // Types 2 and 3 check only the length; the content is not validated and the warning
            // view is not touched.
            if (s.length() == 9) {
                fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                ForgotPasswordFragment.setPhoneValid(fragment, true);
            } else {
                fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                ForgotPasswordFragment.setPhoneValid(fragment, false);
            }
        } else if (ForgotPasswordFragment.getLoginType(fragment) == 3) {
            if (s.length() == 10) {
                fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                ForgotPasswordFragment.setPhoneValid(fragment, true);
            } else {
                fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                ForgotPasswordFragment.setPhoneValid(fragment, false);
            }
        }
        // This is also reached when the login type is none of 1, 2 or 3, and then the flag keeps
        // whatever value it had before.
        fragment.updateLoginButton();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
