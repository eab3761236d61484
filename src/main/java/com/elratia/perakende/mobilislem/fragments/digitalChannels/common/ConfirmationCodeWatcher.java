/*
 * Reformats the confirmation-code field as the user types, spacing its characters apart and
 * enabling the fragment's continue button only for a complete code while the fragment's canResend
 * flag is set. It writes the formatted text back into the same field and records it in
 * lastSentCode, which this watcher shares with the fragment.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import android.text.Editable;
import android.text.TextWatcher;

import com.elratia.perakende.mobilislem.R;

final class ConfirmationCodeWatcher implements TextWatcher {

    final DCSMSConfirmationFragment fragment;

    ConfirmationCodeWatcher(DCSMSConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String confirmationCode = editable.toString();

        StringBuilder buffer = new StringBuilder();
        // Input shorter than two characters is left as typed, and the button is not touched.
        if (confirmationCode.length() >= 2) {

            // The setText below fires this watcher again; matching lastSentCode stops that nested
            // call from reformatting in a loop.
            if (fragment.lastSentCode.equals(confirmationCode)) {
                return;
            }

            // Existing spaces are stripped first, so "1 23" becomes "1 2 3".
            confirmationCode = confirmationCode.replace(" ", "");
            char[] chars = confirmationCode.toCharArray();
            for (int charIndex = 0; charIndex < chars.length; charIndex++) {
                buffer.append(chars[charIndex]);
                if (charIndex != chars.length - 1) {
                    buffer.append(" ");
                }
            }

            String finalCode = buffer.toString();

            // Six characters separated by single spaces
            if (finalCode.length() == 11 && fragment.canResend) {
                fragment.buttonContinue.setEnabled(true);
                fragment.buttonContinue.setBackground(fragment.getResources().getDrawable(R.drawable.appointment_success_button_background));
            } else {
                fragment.buttonContinue.setEnabled(false);
                fragment.buttonContinue.setBackground(fragment.getResources().getDrawable(R.drawable.appointment_point_disable_button));
            }

            fragment.lastSentCode = finalCode;
            fragment.confirmationCode.setText(finalCode);
            fragment.confirmationCode.setSelection(finalCode.length());
        }
    }
}
