/*
 * Passes each tap to the static UnregisteredCustomerFragment.signUp, which validates the three
 * input fields before sending the sign-up request.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// click listener for the sign up button
final class SignUpButtonClickListener implements View.OnClickListener {
    final UnregisteredCustomerFragment fragment;
    SignUpButtonClickListener(UnregisteredCustomerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        UnregisteredCustomerFragment.signUp(fragment);
    }
}
