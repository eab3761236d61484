/*
 * Disables the login button before calling sendLoginRequest, so further taps are ignored while the
 * button stays disabled; nothing in this listener enables it again.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// submit listener for the password request login button
final class LoginPasswordSubmitListener implements View.OnClickListener {
    final LoginPasswordFragment fragment;
    LoginPasswordSubmitListener(LoginPasswordFragment loginPasswordFragment) {
        this.fragment = loginPasswordFragment;
    }
    @Override
    public final void onClick(View view) {
        fragment.getLoginButton().setEnabled(false);
        LoginPasswordFragment.sendLoginRequest(fragment);
    }
}
