/*
 * Has the owning fragment recompute its submit button state on every text change. Only
 * onTextChanged acts; the before and after callbacks are empty.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class FieldTextWatcher implements TextWatcher {
    final SmsConfirmationFragment owner;

    FieldTextWatcher(SmsConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        owner.updateSubmitButton();
    }
}
