package com.elratia.perakende.mobilislem.fragments.onboard;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

/**
 * Checks ozelKisiSoyAd when focus leaves it, updates its error view and flag, then refreshes the
 * next button.
 */
final class CustomerSurnameFocusListener implements View.OnFocusChangeListener {
    final OnboardCustomerData customerData;

    CustomerSurnameFocusListener(OnboardCustomerData customerData) {
        this.customerData = customerData;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only focus loss is handled; gaining focus does nothing.
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(v, this.customerData.getActivity());
            // An empty field skips the check, so the error view and isSurnameOK keep
            // their previous values.
            if (!this.customerData.ozelKisiSoyAd.getText().toString().equals("")) {
                // Below 2 isSurnameOK is set true, and at 2 or more it is set false; code
                // reading the flag depends on that polarity.
                if (android.support.v4.media.c_2.length(this.customerData.ozelKisiSoyAd) < 2) {
                    this.customerData.surnameErrorTv.setVisibility(View.VISIBLE);
                    OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiSoyAd, true);
                    this.customerData.isSurnameOK = true;
                } else {
                    this.customerData.surnameErrorTv.setVisibility(View.INVISIBLE);
                    OnboardCustomerData.markField(this.customerData, this.customerData.ozelKisiSoyAd, false);
                    this.customerData.isSurnameOK = false;
                }
            }
            // Runs on every focus loss, even for an empty field, so the button follows the current
            // flags.
            this.customerData.updateNextButton(0);
        }
    }
}
