/*
 * Checks the phone number when its field loses focus: it strips every non-digit character, passes
 * the digits to the fragment's validation, and shows the warning and selects the field when the
 * digits do not form a valid mobile number.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.view.View;

final class PhoneFocusListener implements View.OnFocusChangeListener {
    final SignUpFragment fragment;

    PhoneFocusListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String digits = SignUpFragment.getPhoneField(this.fragment).getText().toString().replaceAll("[^\\d]", "");
            // For example, "(532) 123-4567" reduces to "5321234567", which passes. An empty field
            // fails the length test first, so charAt(0) is never reached with no digits.
            SignUpFragment.validatePhone(this.fragment, digits);
            // a valid mobile number has ten digits and starts with 5
            if (digits.length() != 10 || !Character.toString(digits.charAt(0)).equals("5")) {
                SignUpFragment.getPhoneWarning(this.fragment).setVisibility(View.VISIBLE);
                SignUpFragment.markPhoneValid(this.fragment);
                SignUpFragment.getPhoneField(this.fragment).setSelected(true);
            }

        }
    }
}
