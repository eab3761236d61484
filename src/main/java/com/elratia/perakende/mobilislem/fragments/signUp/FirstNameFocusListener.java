/*
 * Shows or hides the first-name warning as the field loses or gains focus, and keeps the
 * fragment's first-name error flag in step with it.
 */
package com.elratia.perakende.mobilislem.fragments.signUp;

import android.view.View;

final class FirstNameFocusListener implements View.OnFocusChangeListener {

    final SignUpFragment fragment;

    FirstNameFocusListener(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // On focus loss, a value under 2 from c_2.length shows the warning, sets the error flag
        // and marks the field selected; a value of 2 or more changes nothing.
        if (!hasFocus) {
            int length = android.support.v4.media.c_2.length(SignUpFragment.getFirstNameField(fragment));
            if (length < 2) {
                SignUpFragment.getFirstNameWarning(fragment).setVisibility(View.VISIBLE);
                SignUpFragment.setFirstNameValid(fragment, true);
                SignUpFragment.getFirstNameField(fragment).setSelected(true);
            }
        } else {
            // Gaining focus always clears the warning, the selection and the error flag, whatever
            // the text is; the watcher sets the flag again on the next edit.
            SignUpFragment.getFirstNameWarning(fragment).setVisibility(View.INVISIBLE);
            SignUpFragment.getFirstNameField(fragment).setSelected(false);
            SignUpFragment.setFirstNameValid(fragment, false);
        }
    }

}
