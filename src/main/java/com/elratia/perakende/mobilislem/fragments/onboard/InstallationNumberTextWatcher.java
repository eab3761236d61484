/*
 * Gates the installation-number next button on length: exactly 10 characters enables it with the
 * yellow selector, and any other length greys and disables it. Only onTextChanged acts; the other
 * callbacks are empty.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.elratia.perakende.mobilislem.R;

final class InstallationNumberTextWatcher implements TextWatcher {
    final OnboardInstallationNumber number;

    InstallationNumberTextWatcher(OnboardInstallationNumber number) {
        this.number = number;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.toString().length() == 10) {
            OnboardInstallationNumber.getNextButton(this.number).setBackgroundDrawable(this.number.getResources().getDrawable(R.drawable.selector_yellow_btn));
            OnboardInstallationNumber.getNextButton(this.number).setEnabled(true);
        } else {
            OnboardInstallationNumber.getNextButton(this.number).setBackgroundDrawable(this.number.getResources().getDrawable(R.drawable.button_grey1));
            OnboardInstallationNumber onboardInstallationNumber = this.number;
            // Leaving 10 characters, e.g. by deleting one of ten, cancels continue mode and resets
            // the label to onboard_start, so the next click queries again.
            onboardInstallationNumber.continueMode = false;
            OnboardInstallationNumber.getNextButton(onboardInstallationNumber).setText(R.string.onboard_start);
            OnboardInstallationNumber.getNextButton(this.number).setEnabled(false);
            this.number.mStatus.setVisibility(4);
        }
        // Runs after the first block. At 10 characters with continueMode already set, as after a
        // query, the label becomes action_continue and mStatus shows; otherwise the label is left
        // as it is.
        if (charSequence.toString().length() == 10) {
            OnboardInstallationNumber onboardInstallationNumber2 = this.number;
            if (onboardInstallationNumber2.continueMode) {
                OnboardInstallationNumber.getNextButton(onboardInstallationNumber2).setText(R.string.action_continue);
                this.number.mStatus.setVisibility(0);
            }
        }
    }
}
