/*
 * Enables nextSection with the enabled-button background once either guarantee radio is checked.
 * It records the choice in nakdiTeminat and taksiTeminat, which this listener always sets to
 * opposite values.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.R;

final class GuaranteeTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final OnboardCustomerData data;

    GuaranteeTypeChangeListener(OnboardCustomerData data) {
        this.data = data;
    }

    @Override
    @RequiresApi(api = 21)
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radioGuaranteeCash) {
            this.data.nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(this.data.getContext()));
            this.data.nextSection.setEnabled(true);
            this.data.nakdiTeminat = true;
            this.data.taksiTeminat = false;
        } else {
            // Any id other than the two guarantee buttons returns early and leaves the button
            // state and both flags as they were.
            if (i != R.id.radioGuaranteeInstallment) {
                return;
            }
            this.data.nextSection.setBackground(androidx.fragment.app.e_2.enabledButtonBackground(this.data.getContext()));
            this.data.nextSection.setEnabled(true);
            this.data.taksiTeminat = true;
            this.data.nakdiTeminat = false;
        }
    }
}
