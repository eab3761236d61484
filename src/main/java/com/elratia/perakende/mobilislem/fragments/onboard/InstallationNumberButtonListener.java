/*
 * Two-step button keyed on continueMode: the first click hides the keyboard, queries the
 * subscription and sets continueMode, and the next click navigates to the customer data step.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InstallationNumberButtonListener implements View.OnClickListener {
    final OnboardInstallationNumber number;

    InstallationNumberButtonListener(OnboardInstallationNumber number) {
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        OnboardInstallationNumber installationNumber = this.number;
        // InstallationNumberTextWatcher clears continueMode when the length leaves 10, so an
        // edited number is queried again.
        if (!installationNumber.continueMode) {
            ((InputMethodManager) installationNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            OnboardInstallationNumber.querySubscription(this.number);
            this.number.continueMode = true;
            return;
        }
        installationNumber.navigateToCustomerData();
    }
}
