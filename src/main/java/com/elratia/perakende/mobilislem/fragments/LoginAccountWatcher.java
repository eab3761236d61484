/*
 * Text watcher on the account field that recomputes the identification validity flag on each edit
 * and then enables or disables the login button from the fragment's overall state.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginAccountWatcher implements TextWatcher {
    final LoginFragment loginFragment;

    LoginAccountWatcher(LoginFragment loginFragment) {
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
        // Validation runs only when the text length equals the fragment's max length, and shorter
        // or longer text counts as valid. For example, with a max of 11, ten characters leave the
        // flag true.
        if (charSequence.toString().length() == LoginFragment.getMaxLength(this.loginFragment)) {
            LoginFragment.setTcValid(this.loginFragment, LoginFragment.validateIdentificationInput(this.loginFragment, charSequence.toString()));
        } else {
            LoginFragment.setTcValid(this.loginFragment, true);
        }
        LoginFragment.getLoginButton(this.loginFragment).setEnabled(LoginFragment.updateLoginButton(this.loginFragment));
    }
}
