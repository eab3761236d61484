/*
 * Validates the contract number on each text change in the security deposit form. On each change
 * it updates the warning label, the field's selected state, and the continue button.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elratia.perakende.mobilislem.R;

final class InstallationTextWatcher implements TextWatcher {

    final CalculateSecurityDepositFragment fragment;

    InstallationTextWatcher(final CalculateSecurityDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The fragment's check runs on the full current text after every change.
        if (CalculateSecurityDepositFragment.isValidContractNumber(fragment, s.toString())) {
            fragment.txtWarningInstallation.setVisibility(View.GONE);
            CalculateSecurityDepositFragment.getContractNumberField(fragment).setSelected(false);
            CalculateSecurityDepositFragment.getContinueButton(fragment).setEnabled(true);
            // With valid input, the button is enabled and given the yellow selector background.
            CalculateSecurityDepositFragment.getContinueButton(fragment).setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.selector_yellow_btn));
        } else {
            fragment.txtWarningInstallation.setVisibility(View.VISIBLE);
            CalculateSecurityDepositFragment.getContractNumberField(fragment).setSelected(true);
            CalculateSecurityDepositFragment.getContinueButton(fragment).setEnabled(false);
            // With invalid input, the warning shows, the field is marked selected, and the button
            // is disabled and turned grey.
            CalculateSecurityDepositFragment.getContinueButton(fragment).setBackgroundDrawable(fragment.getResources().getDrawable(R.drawable.button_grey));

        }

        // This runs after the validity branch. For empty text it hides the warning and clears the
        // selected state, whatever the check returned. The button keeps the state that branch gave
        // it.
        if (s.toString().equals("")) {
            fragment.txtWarningInstallation.setVisibility(View.GONE);
            CalculateSecurityDepositFragment.getContractNumberField(fragment).setSelected(false);
        }

    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
