/*
 * Switches the contract number field's hint as the field gains or loses focus.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class DepositFocusChangeListener implements View.OnFocusChangeListener {

    final CalculateSecurityDepositFragment fragment;

    DepositFocusChangeListener(final CalculateSecurityDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // While the field has focus it shows the third prompt string. When focus leaves, it goes
        // back to the first.
        if (hasFocus) {
            CalculateSecurityDepositFragment.getContractNumberField(fragment).setHint(fragment.getResources().getString(R.string.alert_calculate_prompt_3));
        } else {
            CalculateSecurityDepositFragment.getContractNumberField(fragment).setHint(fragment.getResources().getString(R.string.alert_calculate_prompt_1));
        }
    }
}
