/*
 * Re-checks the name field of DCOldCustomerDataFragment on every text change. Two or more
 * characters run the fragment's name validation. Shorter input marks the name invalid and
 * refreshes the next button. Emptying the field also clears its selected highlight and hides its
 * warning.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class NameTextWatcher implements TextWatcher {
    final DCOldCustomerDataFragment fragment;

    NameTextWatcher(DCOldCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        if (sequence.toString().length() > 1) {
            DCOldCustomerDataFragment.runNameValidation(fragment);
        } else {
            DCOldCustomerDataFragment.invalidateName(fragment);
            fragment.updateNextButton();
        }
        // An empty field has already taken the invalid branch above. This second check then resets
        // the highlight and warning, which a one-character field keeps.
        if (sequence.toString().length() == 0) {
            fragment.etName.setSelected(false);
            fragment.tvNameWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}
}
