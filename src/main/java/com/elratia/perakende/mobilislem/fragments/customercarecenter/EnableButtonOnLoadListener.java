/*
 * Restricts the host's phone field to a 10-character number starting with 5. afterTextChanged
 * clears the field on a leading 0 and trims extra characters. onTextChanged keeps the phone
 * warning visible unless the text starts with 5 and is exactly 10 characters long.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import android.text.Editable;
import android.text.TextWatcher;

final class EnableButtonOnLoadListener
        implements TextWatcher {
    EnableButtonOnLoadListener(PersonalInfoFragment dischargeHost) {
        this.host = dischargeHost;
    }

    public void afterTextChanged(Editable editable) {
        // A leading 0 empties the whole field, not just that digit; setText fires this watcher
        // again with the empty text.
        if (editable.toString().startsWith("0"))
            PersonalInfoFragment.getPhoneEdit(this.host).setText((CharSequence) "");
        if (editable.toString().length() > 10) {
            // For example, 11 characters give delete(10, 11), leaving the first 10.
            int length = editable.length();
            editable.delete(10, length);
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text keeps the warning visible, so a blank phone field is treated as invalid.
        if (charSequence.length() > 0) {
            String firstChar = Character.toString(charSequence.charAt(0));
            if (firstChar.equals("5") && charSequence.toString().length() == 10) {
                PersonalInfoFragment.getPhoneWarning(this.host).setVisibility(4);
            } else {
                PersonalInfoFragment.getPhoneWarning(this.host).setVisibility(0);
            }
        } else {
            PersonalInfoFragment.getPhoneWarning(this.host).setVisibility(0);
        }
    }

    final PersonalInfoFragment host;
}
