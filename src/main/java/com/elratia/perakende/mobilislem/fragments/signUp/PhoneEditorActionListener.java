/*
 * Handles the editor action on the sign-up phone field. When the form is valid and the action id
 * is R.id.login or 0, it hides the keyboard and consumes the event. Otherwise it only drops focus
 * from the phone field.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;

final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    final SignUpFragment fragment;

    PhoneEditorActionListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (SignUpFragment.checkFormValid(this.fragment) && (actionId == R.id.login || actionId == 0)) {
            SignUpFragment.hideKeyboardAndTrim(this.fragment);
            return true;
        } else {
            // Returning false on this path leaves the action to the platform's default handling.
            SignUpFragment.getPhoneField(this.fragment).clearFocus();
            return false;
        }
    }
}
