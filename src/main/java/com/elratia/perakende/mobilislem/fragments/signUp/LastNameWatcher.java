/*
 * Checks the last name again on every edit and then refreshes the next button.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.text.Editable;
import android.text.TextWatcher;

final class LastNameWatcher implements TextWatcher {

    final SignUpFragment fragment;

    LastNameWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Fewer than 2 characters counts as an error: "K" sets the flag to true, and "Ka" clears
        // it.
        if (charSequence.toString().length() < 2) {
            SignUpFragment.setLastNameValid(fragment, true);
        } else {
            SignUpFragment.setLastNameValid(fragment, false);
        }
        // checkFormValid also recolours the button, so the enabled state and the background change
        // together.
        SignUpFragment.getNextButton(fragment).setEnabled(SignUpFragment.checkFormValid(fragment));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

}
