/*
 * Text watcher that, on each edit, sets the login fragment's password-valid flag from the text
 * length and then refreshes whether the login button is enabled.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginPhoneWatcher implements TextWatcher {
    final LoginFragment loginFragment;

    LoginPhoneWatcher(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // More than four characters clears the flag and four or fewer set it: '1234' gives true,
        // while '12345' gives false.
        if (charSequence.length() > 4) {
            LoginFragment.setPasswordValid(this.loginFragment, false);
        } else {
            LoginFragment.setPasswordValid(this.loginFragment, true);
        }
        LoginFragment.getLoginButton(this.loginFragment).setEnabled(LoginFragment.updateLoginButton(this.loginFragment));
    }
}
