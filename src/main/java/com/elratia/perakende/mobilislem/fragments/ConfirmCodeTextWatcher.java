/*
 * Re-checks the SMS confirmation fragment's submit button on every edit: onTextChanged calls
 * updateSubmitButton, and the before and after callbacks do nothing.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class ConfirmCodeTextWatcher implements TextWatcher {
    final SmsConfirmationFragment fragment;

    ConfirmCodeTextWatcher(SmsConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each insert or delete, so the button follows the current text, including when
        // the field is cleared.
        fragment.updateSubmitButton();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
