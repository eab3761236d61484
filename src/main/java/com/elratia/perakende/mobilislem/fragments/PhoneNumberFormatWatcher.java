/*
 * Formats the digits typed into ForgotPasswordFragment's phone field as "(ddd) ddd-rest" and
 * checks them on every change. onTextChanged decides validity (exactly 10 digits, first one 5),
 * sets the warning view and the field's selected state, and refreshes the login button.
 * afterTextChanged rewrites the text while characters are being added, using the cursor offset
 * from beforeTextChanged to keep the caret at the same distance from the end.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneNumberFormatWatcher implements TextWatcher {
    final ForgotPasswordFragment fragment;
    /**
     * True when the last change removed more characters than it inserted; formatting is skipped
     * then, so separators can be deleted.
     */
    private boolean selfChanging;
    /**
     * Set just before the watcher's own setText. The nested afterTextChanged sees it, clears it
     * and returns without formatting again.
     */
    private boolean formatting;
    /**
     * setText re-enters beforeTextChanged, so setSelection uses the offset measured on the edited
     * text just before it was reformatted.
     */
    private int cursorOffsetFromEnd;

    PhoneNumberFormatWatcher(ForgotPasswordFragment forgotPasswordFragment)
    {
        this.fragment = forgotPasswordFragment;
        selfChanging = false;
        formatting = false;
    }


    @Override
    public final void afterTextChanged(Editable editable) {
        String number = editable.toString().replaceAll("[^\\d]", "");

        if (!formatting) {
            // Example: digits "5321234567" become "(532) 123-4567". With "5321" the next branch
            // gives "(532) 1", and exactly three digits give "(532) ".
            if (number.length() >= 6 && !selfChanging) {
                formatting = true;
                String ans = "(" + number.substring(0, 3) + ") " +
                        number.substring(3, 6) + "-" +
                        number.substring(6);
                fragment.etPhoneNo.setText(ans);

                fragment.etPhoneNo.setSelection(fragment.etPhoneNo.getText().length() - cursorOffsetFromEnd);
            } else if (number.length() >= 3 && !selfChanging) {
                formatting = true;
                String ans = "(" + number.substring(0, 3) + ") " +
                        number.substring(3);

                fragment.etPhoneNo.setText(ans);
                fragment.etPhoneNo.setSelection(fragment.etPhoneNo.getText().length() - cursorOffsetFromEnd);
            }
        } else {
            formatting = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence editable, int i, int i1, int i2) {
        cursorOffsetFromEnd = editable.length() - fragment.etPhoneNo.getSelectionStart();

        if (i1 > i2) {
            selfChanging = true;
        } else {
            selfChanging = false;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i1, int i2) {
        String number = s.toString().replaceAll("[^\\d]", "");

        // Only digits are counted, so the separators added by formatting never change the result,
        // even when this runs again on the watcher's own setText.
        if(number.length() > 0) {
            // A lone 5 hides the warning. A wrong first digit shows it and marks the field
            // selected. Two to nine digits, or more than ten, starting with 5 leave the warning as
            // it was.
            if (Character.toString(number.charAt(0)).equals("5")) {
                if (number.length() > 1) {
                    if (number.length() == 10) {
                        ForgotPasswordFragment.setAccountValid(fragment, true);
                        ForgotPasswordFragment.getPhoneWarningView(fragment).setVisibility(View.GONE);
                    } else {
                        ForgotPasswordFragment.setAccountValid(fragment, false);
                    }
                } else {
                    ForgotPasswordFragment.getPhoneWarningView(fragment).setVisibility(View.INVISIBLE);
                    ForgotPasswordFragment.setAccountValid(fragment, false);
                }

                fragment.etPhoneNo.setSelected(false);
            } else {
                ForgotPasswordFragment.getPhoneWarningView(fragment).setVisibility(View.VISIBLE);
                fragment.etPhoneNo.setSelected(true);
                ForgotPasswordFragment.setAccountValid(fragment, false);
            }
        } else {
            ForgotPasswordFragment.getPhoneWarningView(fragment).setVisibility(View.INVISIBLE);
            fragment.etPhoneNo.setSelected(false);
            ForgotPasswordFragment.setAccountValid(fragment, false);
        }

        // The login button is refreshed after every change, valid or not.
        fragment.updateLoginButton();
    }
}
