/*
 * After every edit, including one that empties the field, stores the text as the fragment's
 * contract number and then runs its contract-number validation, in that order.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import android.text.Editable;

import com.elratia.perakende.mobilislem.utils.SimpleTextWatcher;

final class DepositAmountWatcher extends SimpleTextWatcher {
    final AppointmentCalculateDepositFragment depositFragment;

    DepositAmountWatcher(AppointmentCalculateDepositFragment fragment) {
        super();
        this.depositFragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
        AppointmentCalculateDepositFragment.setContractNumber2(this.depositFragment, editable.toString());
        AppointmentCalculateDepositFragment.validateContractNumber(this.depositFragment);
    }
}
