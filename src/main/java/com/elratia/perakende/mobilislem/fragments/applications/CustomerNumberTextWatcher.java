/*
 * Triggers application-number validation on the owning fragment as the user types, but only when
 * the text is exactly 10 characters long.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.text.Editable;
import android.text.TextWatcher;

final class CustomerNumberTextWatcher implements TextWatcher {

    final ApplicationsNonLoggedInFragment fragment;

    CustomerNumberTextWatcher(ApplicationsNonLoggedInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Fires on every edit that leaves the text at length 10, so deleting and retyping a
        // character validates again; shorter or longer text is never checked here.
        if (charSequence.length() == 10) {
            ApplicationsNonLoggedInFragment.validateApplicationNo(fragment, charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
