package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// Validates the phone number when the phone field loses focus
final class PhoneFieldFocusListener implements View.OnFocusChangeListener {
    final LoginFragment fragment;

    PhoneFieldFocusListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Checks only when focus is lost; gaining focus does nothing.
        if (!z) {
            String obj = LoginFragment.getPhoneField(fragment).getText().toString().replaceAll("[^\\d]", "");
            LoginFragment.updatePhoneWarning(fragment, obj);
            // After stripping non-digits the number must be exactly 10 digits starting with 5,
            // e.g. "(532) 123-4567" passes and "212 123 45" fails.
            if (obj.length() != 10 || !Character.toString(obj.charAt(0)).equals("5")) {
                LoginFragment.getTxtPhoneNoWarning(fragment).setVisibility(View.VISIBLE);
                LoginFragment.resetPhoneValid(fragment);
                LoginFragment.getPhoneField(fragment).setSelected(true);
            }
        }
    }
}
