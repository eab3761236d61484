/*
 * Keeps the identity number's error flag current as the text changes, then refreshes the next
 * button.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.text.Editable;
import android.text.TextWatcher;

final class TcWatcher implements TextWatcher {

    final SignUpFragment fragment;

    TcWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Full validation runs only at exactly tcLength characters, for example 11; shorter or
        // longer text just sets the error flag and leaves the warning unchanged.
        if (charSequence.toString().length() == SignUpFragment.getTcLength(fragment)) {
            SignUpFragment.setTcValid(fragment, SignUpFragment.validateTc(fragment, charSequence.toString()));
        } else {
            SignUpFragment.setTcValid(fragment, true);
        }
        SignUpFragment.getNextButton(fragment).setEnabled(SignUpFragment.checkFormValid(fragment));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

}
