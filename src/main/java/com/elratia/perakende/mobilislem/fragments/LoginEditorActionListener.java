/*
 * Lets a keyboard action submit the login form, but only while updateLoginButton reports that the
 * form is ready.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;

// Submits the login form from the keyboard action
final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;

    LoginEditorActionListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (LoginFragment.updateLoginButton(fragment)) {
            // Accepts the custom R.id.login action or 0, which is EditorInfo.IME_NULL as sent for
            // the enter key; any other action returns false so the system handles it.
            if (actionId != R.id.login) {
                if (actionId != 0) {
                    return false;
                }
            }
            LoginFragment.sendPreLoginValidation(fragment);
            return true;
        }
        return false;
    }
}
