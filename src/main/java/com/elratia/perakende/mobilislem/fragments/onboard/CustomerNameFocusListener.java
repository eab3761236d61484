package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

/**
 * Checks ozelKisiAd when focus leaves it, updates its error view and flag, then refreshes the next
 * button.
 */
final class CustomerNameFocusListener implements View.OnFocusChangeListener {
    final OnboardCustomerData customerData;

    CustomerNameFocusListener(OnboardCustomerData customerData) {
        this.customerData = customerData;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss is handled; gaining focus does nothing.
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v, this.customerData.getActivity());
            // An empty field skips the check, so the error view and isNameOK keep their
            // previous values.
            if (!this.customerData.ozelKisiAd.getText().toString().equals("")) {
                // Below 2 isNameOK is set true, and at 2 or more it is set false; code
                // reading the flag depends on that polarity.
                if (android.support.v4.media.c_2.length(this.customerData.ozelKisiAd) < 2) {
                    this.customerData.nameErrorTv.setVisibility(View.VISIBLE);
                    OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiAd, true);
                    this.customerData.isNameOK = true;
                } else {
                    this.customerData.nameErrorTv.setVisibility(View.INVISIBLE);
                    OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiAd, false);
                    this.customerData.isNameOK = false;
                }
            }
            // Runs on every focus loss, even for an empty field, so the button follows the current
            // flags.
            this.customerData.updateNextButton(0);
        }
    }
}
