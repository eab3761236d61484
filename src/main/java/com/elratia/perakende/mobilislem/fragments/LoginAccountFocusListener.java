/*
 * Focus listener that runs the login fragment's identification check on the account field's
 * current text when that field loses focus; gaining focus does nothing.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class LoginAccountFocusListener implements View.OnFocusChangeListener {
    final LoginFragment loginFragment;

    LoginAccountFocusListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            LoginFragment.validateIdentificationInput(this.loginFragment, LoginFragment.getEtUserNo(this.loginFragment).getText().toString());
        }
    }
}
