/*
 * Calls the SMS confirmation fragment's updateSubmitButton on every text change, exactly as
 * ConfirmCodeTextWatcher does. beforeTextChanged and afterTextChanged do nothing.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class ResendTextWatcher implements TextWatcher {
    final SmsConfirmationFragment fragment;

    ResendTextWatcher(SmsConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateSubmitButton();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
