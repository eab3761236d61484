/*
 * Validates the customer number field when it loses focus, using a length rule that depends on the
 * fragment's login type, and records the result through ForgotPasswordFragment.setPhoneValid.
 * Valid input clears the field's selected state and hides the warning, and invalid input sets the
 * selected state. The login button is refreshed afterwards so it reflects the new flag.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;

final class CustomerNoFocusListener implements View.OnFocusChangeListener {
    final ForgotPasswordFragment fragment;

    CustomerNoFocusListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String txtContractAccountValue = ((EditText) v).getText().toString();
        // Nothing happens while the field gains focus; validation runs only on focus loss,
        // although the text is read in both cases.
        if (!hasFocus) {
            if (ForgotPasswordFragment.getLoginType(fragment) == 1) {
                // Type 1 needs exactly 11 characters that also pass IdentityNumberValidator; for
                // example, a 10-character entry goes to the final else and shows the warning.
                if (txtContractAccountValue.length() == 11) {
                    if (IdentityNumberValidator.isValid(txtContractAccountValue)) {
                        fragment.etMusteriNo.setSelected(false);
                        fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                        fragment.txtMusteriNoWarning.setVisibility(View.GONE);
                        ForgotPasswordFragment.setPhoneValid(fragment, true);
                    } else {
                        fragment.etMusteriNo.setSelected(true);
                        fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                        fragment.txtMusteriNoWarning.setVisibility(View.VISIBLE);
                        ForgotPasswordFragment.setPhoneValid(fragment, false);
                    }
                } else if (txtContractAccountValue.length() == 0 ) {
                    fragment.etMusteriNo.setSelected(false);
                    fragment.txtMusteriNoWarning.setVisibility(View.GONE);
                    ForgotPasswordFragment.setPhoneValid(fragment, false);
                } else {
                    fragment.etMusteriNo.setSelected(true);
                    fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                    fragment.txtMusteriNoWarning.setVisibility(View.VISIBLE);
                    ForgotPasswordFragment.setPhoneValid(fragment, false);
                }

            } else if (ForgotPasswordFragment.getLoginType(fragment) == 2) {
                // Type 2 accepts any entry of exactly 9 characters with no content check, and the
                // warning text is never shown in either outcome.
                if (txtContractAccountValue.length() == 9) {
                    ForgotPasswordFragment.setPhoneValid(fragment, true);
                    fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                    fragment.etMusteriNo.setSelected(false);
                    ForgotPasswordFragment.setPhoneValid(fragment, true);
                } else {
                    ForgotPasswordFragment.setPhoneValid(fragment, false);
                    fragment.etMusteriNo.setSelected(true);
                }
            } else if (ForgotPasswordFragment.getLoginType(fragment) == 3) {
                // Type 3 follows the same length-only rule with exactly 10 characters.
                if (txtContractAccountValue.length() == 10) {
                    ForgotPasswordFragment.setPhoneValid(fragment, true);
                    fragment.etMusteriNo.setSelected(false);
                    fragment.etMusteriNo.setTextColor(Color.parseColor("#6b7d8c"));
                } else {
                    ForgotPasswordFragment.setPhoneValid(fragment, false);
                    fragment.etMusteriNo.setSelected(true);
                }
            }
            // Runs for every login type, including values other than 1 to 3, for which the valid
            // flag is left unchanged.
            fragment.updateLoginButton();
        }
    }
}
