/*
 * Only clears focus from the installation-number field; hiding the keyboard is left to a focus
 * listener on that field, such as InstallationNumberFocusListener.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.view.View;

final class InstallationNumberClearFocusListener implements View.OnClickListener {
    final OnboardInstallationNumber number;

    InstallationNumberClearFocusListener(OnboardInstallationNumber number) {
        this.number = number;
    }

    @Override
    public final void onClick(View view) {
        OnboardInstallationNumber.getBoardNumberEditText(this.number).clearFocus();
    }
}
