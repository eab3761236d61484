/*
 * Shows or hides the e-mail warning on each change to the host's mail field, reading the field
 * itself rather than the callback's argument.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

final class EmailWatcher
        implements TextWatcher {
    EmailWatcher(PersonalInfoFragment dischargeHost) {
        this.host = dischargeHost;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        CharSequence text = PersonalInfoFragment.getMailEdit(this.host).getText();
        // An empty address counts as valid
        boolean isValid = text != null && (text.toString().equalsIgnoreCase("") || Patterns.EMAIL_ADDRESS.matcher(text).matches());
        // A null text fails the check and shows the warning; 4 is View.INVISIBLE and 0 is
        // View.VISIBLE.
        if (isValid) {
            PersonalInfoFragment.getMailWarning(this.host).setVisibility(4);
        } else {
            PersonalInfoFragment.getMailWarning(this.host).setVisibility(0);
        }
    }

    final PersonalInfoFragment host;
}
