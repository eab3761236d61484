/*
 * Validates the company identity field tuzelKisiTc when it loses focus. It hides the keyboard,
 * then, for a non-empty value, shows or hides tcknVknErrorTv, marks the field through
 * OnboardCustomerData.markField and sets isTcknvknOK. It ends with updateNextButton(1) on every
 * focus loss, including when the field is empty.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

final class CompanyTaxIdFocusListener implements OnFocusChangeListener {
    final OnboardCustomerData customerData;

  CompanyTaxIdFocusListener(OnboardCustomerData onboardCustomerData) {
        this.customerData = onboardCustomerData;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing; the checks run only when hasFocus is false.
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v, this.customerData.getActivity());
            // An empty field keeps its earlier error text, marking and flag, and only the
            // next-button refresh runs.
            if (!this.customerData.tuzelKisiTc.getText().toString().equals("")) {
                // When c_2.length gives 10, the value is accepted with no further check. 4 is
                // View.INVISIBLE, which hides the error text but keeps its space in the layout.
                if (android.support.v4.media.c_2.length(this.customerData.tuzelKisiTc) == 10) {
                    OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiTc, false);
                    this.customerData.tcknVknErrorTv.setVisibility(4);
                    // isTcknvknOK is false when the value is accepted and true when it is
                    // rejected.
                    this.customerData.isTcknvknOK = false;
                } else if (android.support.v4.media.c_2.length(this.customerData.tuzelKisiTc) == 11) {
                    // With 11, acceptance rests on IdentityNumberValidator.isValid. 0 is
                    // View.VISIBLE.
                    if (IdentityNumberValidator.isValid(this.customerData.tuzelKisiTc.getText().toString().toString())) {
                        this.customerData.tcknVknErrorTv.setVisibility(4);
                        OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiTc, false);
                        this.customerData.isTcknvknOK = false;
                    } else {
                        this.customerData.tcknVknErrorTv.setVisibility(0);
                        OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiTc, true);
                        this.customerData.isTcknvknOK = true;
                    }
                } else {
                    // Any other result, for example 9 or 12, is rejected without calling the
                    // validator.
                    this.customerData.tcknVknErrorTv.setVisibility(0);
                    OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiTc, true);
                    this.customerData.isTcknvknOK = true;
                }
            }
            // The company listeners pass 1 here, while the personal-number listener passes 0.
            this.customerData.updateNextButton(1);
        }
    }
}
