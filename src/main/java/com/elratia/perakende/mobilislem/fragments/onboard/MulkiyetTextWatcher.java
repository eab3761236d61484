/*
 * Reacts only in onTextChanged and drives the same cardMulkiyet, guaranteeCostLayout and
 * nextSection state that DaskCheckCallback drives. When isRestored is set, the first change uses
 * it up and re-enables the sections. Every other change greys out both sections and disables the
 * next button. After an ordinary edit the screen therefore stays locked until something else, such
 * as a successful DaskCheckCallback result, unlocks it.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.RequiresApi;

final class MulkiyetTextWatcher implements TextWatcher {
    final OnboardCustomerData onboardData;

    /**
     * Both of these methods are empty; all the handling is in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    MulkiyetTextWatcher(OnboardCustomerData onboardCustomerData) {
        this.onboardData = onboardCustomerData;
    }

    @Override
    @RequiresApi(api = 21)
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The isRestored flag is used up by the first text change. That change re-enables the
        // section the same way a successful DASK check does.
        if (this.onboardData.isRestored) {
            // Cleared before the UI updates, so the next change goes to the else branch. For
            // example, restored text followed by two keystrokes unlocks the screen on the first
            // and locks it again on the second.
            this.onboardData.isRestored = false;
            this.onboardData.cardMulkiyet.setAlpha(1.0f);
            OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.cardMulkiyet, true);
            if (this.onboardData.kiraciSelected) {
                if (this.onboardData.ozelKisiAktif) {
                    this.onboardData.updateNextButton(0);
                } else {
                    this.onboardData.updateNextButton(1);
                }
            } else if (this.onboardData.mulksahibiSelected) {
                this.onboardData.guaranteeCostLayout.setAlpha(1.0f);
                OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, true);
                // Next is enabled only if a guarantee payment radio is already checked; otherwise
                // the button keeps its current state.
                if (this.onboardData.radioGuaranteeCash.isChecked() || this.onboardData.radioGuaranteeInstallment.isChecked()) {
                    this.onboardData.nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(this.onboardData.getContext()));
                    this.onboardData.nextSection.setEnabled(true);
                }
            } else {
                this.onboardData.guaranteeCostLayout.setAlpha(0.45f);
                OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, false);
                this.onboardData.nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(this.onboardData.getContext()));
                this.onboardData.nextSection.setEnabled(false);
            }
        } else {
            // An ordinary edit invalidates the earlier result: both sections go to alpha 0.45 and
            // disabled, and the button gets the disabled background.
            this.onboardData.cardMulkiyet.setAlpha(0.45f);
            this.onboardData.guaranteeCostLayout.setAlpha(0.45f);
            OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.cardMulkiyet, false);
            OnboardCustomerData.setLinearLayoutEnabled(this.onboardData.guaranteeCostLayout, false);
            this.onboardData.nextSection.setBackground(androidx.databinding.adapters.a_2.disabledButtonBackground(this.onboardData.getContext()));
            this.onboardData.nextSection.setEnabled(false);
        }
    }
}
