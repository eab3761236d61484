/*
 * Checks the company title field tuzelKisiUnvan when it loses focus. It hides the keyboard and
 * accepts a non-empty value whose c_2.length lies between 2 and 40; other values are rejected. It
 * updates unvanErrorTv, the field marking and isUnvanOK, then refreshes the next button with 1.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

final class CompanyTitleFocusListener implements OnFocusChangeListener {
    final OnboardCustomerData customerData;

  CompanyTitleFocusListener(OnboardCustomerData onboardCustomerData) {
        this.customerData = onboardCustomerData;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v, this.customerData.getActivity());
            // An empty title leaves the earlier error text, marking and flag as they were.
            if (!this.customerData.tuzelKisiUnvan.getText().toString().equals("")) {
                // Both bounds are inclusive: 2 and 40 pass, while 1 and 41 fail.
                if (android.support.v4.media.c_2.length(this.customerData.tuzelKisiUnvan) < 2 || android.support.v4.media.c_2.length(this.customerData.tuzelKisiUnvan) > 40) {
                    this.customerData.unvanErrorTv.setVisibility(0);
                    OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiUnvan, true);
                    // isUnvanOK is true when the title is rejected and false when it is
                    // accepted.
                    this.customerData.isUnvanOK = true;
                } else {
                    this.customerData.unvanErrorTv.setVisibility(4);
                    OnboardCustomerData.markField(this.customerData, this.customerData.tuzelKisiUnvan, false);
                    this.customerData.isUnvanOK = false;
                }
            }
            // This runs on every focus loss, including for an empty title.
            this.customerData.updateNextButton(1);
        }
    }
}
