/*
 * Reformats the login phone field as the user types and keeps the login button and warning in step
 * with each change. beforeTextChanged records how far the cursor is from the end and whether the
 * edit removes characters. afterTextChanged rebuilds the text from its digits unless the edit was
 * a deletion. onTextChanged refreshes the warning and button state on every change, including the
 * reformatting itself.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;

// Formats the phone field of LoginFragment as "(xxx) xxx-xxxx" while typing
final class PhoneNumberMaskWatcher extends PhoneNumberFormattingTextWatcher {
    final LoginFragment fragment;
    private int cursorOffsetFromEnd;
    private boolean isDeleting = false;
    /**
     * Set just before setText, which runs this watcher again synchronously; the nested
     * afterTextChanged sees it true, clears it and returns, so formatting does not recurse.
     */
    private boolean isFormatting = false;

    PhoneNumberMaskWatcher(LoginFragment loginFragment) {
        super();
        fragment = loginFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digitsOnly = s.toString().replaceAll("[^\\d]", "");
        String areaCode;
        String mainPhone1;
        String mainPhone2;
        String mobilePhone;
        if (!this.isFormatting) {
            // From 6 digits up the text becomes "(xxx) xxx-rest": 532123 gives "(532) 123-" and
            // 5321234567 gives "(532) 123-4567". While deleting, nothing is reformatted, so the
            // user's deletion stands.
            if (digitsOnly.length() >= 6 && !this.isDeleting) {
                this.isFormatting = true;
                areaCode = digitsOnly.substring(0, 3);
                mainPhone1 = digitsOnly.substring(3, 6);
                mainPhone2 = digitsOnly.substring(6);
                mobilePhone = "(" + areaCode + ") " + mainPhone1 + "-" + mainPhone2;
                LoginFragment.getPhoneField(fragment).setText(mobilePhone);
                LoginFragment.getPhoneField(fragment).setSelection(LoginFragment.getPhoneField(fragment).getText().length() - this.cursorOffsetFromEnd);
            } else if (digitsOnly.length() >= 3 && !this.isDeleting) {
                this.isFormatting = true;
                areaCode = digitsOnly.substring(0, 3);
                mainPhone1 = digitsOnly.substring(3);
                mainPhone2 = "(" + areaCode + ") " + mainPhone1;
                LoginFragment.getPhoneField(fragment).setText(mainPhone2);
                LoginFragment.getPhoneField(fragment).setSelection(LoginFragment.getPhoneField(fragment).getText().length() - this.cursorOffsetFromEnd);
            }
        } else {
            this.isFormatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.cursorOffsetFromEnd = s.length() - LoginFragment.getPhoneField(fragment).getSelectionStart();
        if (count > after) {
            this.isDeleting = true;
        } else {
            this.isDeleting = false;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        LoginFragment.updatePhoneWarning(fragment, s.toString().replaceAll("[^\\d]", ""));
        LoginFragment.getLoginButton(fragment).setEnabled(LoginFragment.updateLoginButton(fragment));
    }
}
