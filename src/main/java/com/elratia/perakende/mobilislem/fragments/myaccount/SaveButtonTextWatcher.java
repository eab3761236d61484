/*
 * Text watcher that keeps ChangeTariffStep1Fragment's continue button enabled only while the
 * watched field has text.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.text.Editable;
import android.text.TextWatcher;

final class SaveButtonTextWatcher implements TextWatcher {
    final ChangeTariffStep1Fragment fragment;

    SaveButtonTextWatcher(ChangeTariffStep1Fragment changeTariffStep1Fragment) {
        this.fragment = changeTariffStep1Fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit, so clearing the field, for example by deleting its last character,
        // disables the button again at once.
        if (charSequence.length() > 0) {
            ChangeTariffStep1Fragment.getContinueButton(this.fragment).setEnabled(true);
        } else {
            ChangeTariffStep1Fragment.getContinueButton(this.fragment).setEnabled(false);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
