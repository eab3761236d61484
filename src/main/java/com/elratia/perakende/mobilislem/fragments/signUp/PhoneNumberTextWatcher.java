/*
 * Formats a phone field as the user types and revalidates it on each change. beforeTextChanged
 * records the cursor's distance from the end and whether the edit removes characters.
 * onTextChanged validates the digits and updates the next button, and afterTextChanged rewrites
 * the text and restores the cursor. None of the three callbacks calls super, so
 * PhoneNumberFormattingTextWatcher's own formatting is not used.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

final class PhoneNumberTextWatcher extends PhoneNumberFormattingTextWatcher {
    final SignUpFragment fragment;
    /**
     * While this is true, afterTextChanged leaves the text as typed, so brackets and dashes can be
     * deleted without being put straight back.
     */
    private boolean isDeleting = false;
    private int cursorOffset;
    // set while the watcher itself rewrites the text, so that change is skipped
    private boolean ignoreChange = false;

    PhoneNumberTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    // formats the typed digits as (XXX) XXX-XXXX
    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString().replaceAll("[^\\d]", "");
        if (!this.ignoreChange) {
            // Six or more digits give the full form, so "5321234" becomes "(532) 123-4". Three to
            // five digits get only the bracketed prefix, so "532" becomes "(532) ".
            if (text.length() >= 6 && !this.isDeleting) {
                this.ignoreChange = true;
                text = '(' + text.substring(0, 3) + ") " + text.substring(3, 6) + '-' + text.substring(6);
                SignUpFragment.getPhoneField(this.fragment).setText(text);
                SignUpFragment.getPhoneField(this.fragment).setSelection(SignUpFragment.getPhoneField(this.fragment).getText().length() - this.cursorOffset);
            } else if (text.length() >= 3 && !this.isDeleting) {
                this.ignoreChange = true;
                text = '(' + text.substring(0, 3) + ") " + text.substring(3);
                SignUpFragment.getPhoneField(this.fragment).setText(text);
                SignUpFragment.getPhoneField(this.fragment).setSelection(SignUpFragment.getPhoneField(this.fragment).getText().length() - this.cursorOffset);
            }
        } else {
            // The skipped nested call from setText resets the flag, so the next user edit is
            // formatted again.
            this.ignoreChange = false;
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // This counts the characters after the cursor, so the cursor keeps its place relative to
        // the end once brackets are inserted in front of it.
        this.cursorOffset = sequence.length() - SignUpFragment.getPhoneField(this.fragment).getSelectionStart();
        if (count > after) {
            this.isDeleting = true;
        } else {
            this.isDeleting = false;
        }

    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // This also runs for the watcher's own setText, so the next button follows every change.
        SignUpFragment.validatePhone(this.fragment, sequence.toString().replaceAll("[^\\d]", ""));
        SignUpFragment.getNextButton(this.fragment).setEnabled(SignUpFragment.checkFormValid(this.fragment));
    }
}
