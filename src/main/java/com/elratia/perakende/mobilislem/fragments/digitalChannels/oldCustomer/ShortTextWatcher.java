/*
 * Re-checks the date field of DCOldCustomerDataFragment on every text change. Input longer than
 * one character runs the fragment's date validation. Shorter input marks the date invalid and
 * refreshes the next button. Emptying the field resets no highlight or warning.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.text.Editable;
import android.text.TextWatcher;

final class ShortTextWatcher implements TextWatcher {
    final DCOldCustomerDataFragment fragment;

    ShortTextWatcher(DCOldCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        if (sequence.toString().length() > 1) {
            DCOldCustomerDataFragment.validateDate(fragment);
        } else {
            DCOldCustomerDataFragment.invalidateDate(fragment);
            fragment.updateNextButton();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}
}
