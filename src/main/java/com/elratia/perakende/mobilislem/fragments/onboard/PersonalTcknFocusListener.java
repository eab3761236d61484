/*
 * Validates the personal identity field ozelKisiTc when it loses focus. It hides the keyboard and
 * accepts a non-empty value only when c_2.length gives 11 and IdentityNumberValidator.isValid
 * passes. It updates tcknErrorTv, the field marking and isTcknOK, then refreshes the next button
 * with 0.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.utils.IdentityNumberValidator;
import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

final class PersonalTcknFocusListener implements OnFocusChangeListener {
    final OnboardCustomerData customerData;

    PersonalTcknFocusListener(OnboardCustomerData onboardCustomerData) {
        this.customerData = onboardCustomerData;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v, this.customerData.getActivity());
            // An empty field keeps its earlier error text, marking and flag.
            if (!this.customerData.ozelKisiTc.getText().toString().equals("")) {
                // Unlike the company field, a result of 10 is rejected here; only 11 goes on to
                // the validator.
                if (android.support.v4.media.c_2.length(this.customerData.ozelKisiTc) == 11) {
                    // The error text is hidden first, then set again by the validator outcome
                    // below.
                    this.customerData.tcknErrorTv.setVisibility(4);
                    if (IdentityNumberValidator.isValid(this.customerData.ozelKisiTc.getText().toString().toString())) {
                        this.customerData.tcknErrorTv.setVisibility(4);
                        OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiTc, false);
                        // isTcknOK is false when the number is accepted and true when it
                        // is rejected.
                        this.customerData.isTcknOK = false;
                    } else {
                        this.customerData.tcknErrorTv.setVisibility(0);
                        OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiTc, true);
                        this.customerData.isTcknOK = true;
                    }
                } else {
                    this.customerData.tcknErrorTv.setVisibility(0);
                    OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiTc, true);
                    this.customerData.isTcknOK = true;
                }
            }
            // 0 is passed here, where the company listeners pass 1; this runs on every focus loss.
            this.customerData.updateNextButton(0);
        }
    }
}
