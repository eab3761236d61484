/*
 * Re-checks the surname field of DCOldCustomerDataFragment on every text change. Two or more
 * characters run the fragment's surname validation. Shorter input marks the surname invalid and
 * refreshes the next button.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SurnameTextWatcher implements TextWatcher {
    final DCOldCustomerDataFragment fragment;

    SurnameTextWatcher(DCOldCustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        if (sequence.toString().length() > 1) {
            DCOldCustomerDataFragment.runSurnameValidation(fragment);
        } else {
            DCOldCustomerDataFragment.invalidateSurname(fragment);
            fragment.updateNextButton();
        }
        // This check runs separately from the branch above. An empty field is therefore
        // invalidated and also loses its selected highlight and warning, while a one-character
        // field keeps them.
        if (sequence.toString().length() == 0) {
            fragment.etSurname.setSelected(false);
            fragment.tvSurnameWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}
}
