/*
 * Forwards every tap on the login button to LoginFragment.sendPreLoginValidation, which holds the
 * actual checks; the listener keeps no state of its own.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// click listener for the main login button
final class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginClickListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }
    @Override
    public final void onClick(View view) {
        LoginFragment.sendPreLoginValidation(fragment);
    }
}
