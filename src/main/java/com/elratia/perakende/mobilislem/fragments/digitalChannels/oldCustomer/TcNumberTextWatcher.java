/*
 * Re-checks the TC number field of DCOldCustomerDataFragment on every text change. Only a length
 * of exactly 11 runs validation. Any other length, such as 10 while typing or 12 from a paste,
 * marks the number invalid and refreshes the next button. Emptying the field also clears its
 * highlight and warning.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class TcNumberTextWatcher implements TextWatcher {
    final DCOldCustomerDataFragment fragment;

    TcNumberTextWatcher(DCOldCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        // A TC identity number has exactly 11 digits
        if (sequence.toString().length() == 11) {
            DCOldCustomerDataFragment.runTcNumberValidation(fragment);
        } else {
            DCOldCustomerDataFragment.invalidateTcNumber(fragment);
            fragment.updateNextButton();
        }
        // Length 0 has already taken the invalid branch above; only then are the highlight and
        // warning also reset.
        if (sequence.toString().length() == 0) {
            fragment.etTcNumber.setSelected(false);
            fragment.tvTcNumberWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}
}
