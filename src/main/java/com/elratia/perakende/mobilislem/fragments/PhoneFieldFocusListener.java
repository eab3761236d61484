/*
 * Checks the phone field each time it loses focus: the digits are extracted and passed to
 * updatePhoneWarning, and the number is rejected unless it has exactly 10 digits starting with 5.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// Validates the phone number when the phone field loses focus
final class PhoneFieldFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;

    PhoneFieldFocusListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String phone = LoginFragment.getPhoneField(fragment).getText().toString().replaceAll("[^\\d]", "");
            LoginFragment.updatePhoneWarning(fragment, phone);
            // Length is tested first, so charAt(0) never runs on an empty string. For example,
            // (532) 123-4567 gives 5321234567, which passes, while 0532123456 fails.
            if (phone.length() != 10 || !Character.toString(phone.charAt(0)).equals("5")) {
                LoginFragment.getTxtPhoneNoWarning(fragment).setVisibility(View.VISIBLE);
                LoginFragment.resetPhoneValid(fragment);
                LoginFragment.getPhoneField(fragment).setSelected(true);
            }
        }
    }
}
