package com.elratia.perakende.mobilislem.fragments.applications;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows or hides the fragment's invalid-phone warning as the user types, and decides only when the
 * text is exactly 10 characters long.
 */
final class PhoneNumberValidationWatcher implements TextWatcher {

    final ApplicationsNonLoggedInFragment fragment;

    PhoneNumberValidationWatcher(ApplicationsNonLoggedInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // At any other length the warning keeps whatever visibility it last had. Example:
        // 5321234567 hides it, 4321234567 shows it, and deleting one digit afterwards changes
        // nothing.
        if (charSequence.length() == 10) {
            String phone = charSequence.toString();
            // A valid mobile number has 10 digits and starts with 5
            if (phone.startsWith("5") && phone.length() == 10) {
                // INVISIBLE keeps the warning's space in the layout, so showing it again does not
                // shift the views around it.
                fragment.txtNotValidPhone.setVisibility(View.INVISIBLE);
            } else {
                fragment.txtNotValidPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
