/*
 * Hides the soft keyboard when the watched view loses focus; gaining focus does nothing here.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InstallationNumberFocusListener implements View.OnFocusChangeListener {
    final OnboardInstallationNumber number;

    InstallationNumberFocusListener(OnboardInstallationNumber number) {
        this.number = number;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is the new focus state, so only a loss of focus reaches the InputMethodManager call.
        if (!z) {
            ((InputMethodManager) this.number.context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
