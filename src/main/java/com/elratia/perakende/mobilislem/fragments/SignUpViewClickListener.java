package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

// click listener set on the sign up button once it is enabled
final class SignUpViewClickListener implements View.OnClickListener {
    final UnregisteredCustomerFragment fragment;
    SignUpViewClickListener(UnregisteredCustomerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        // Hides the keyboard, checks the three inputs and sends the sign-up through the fragment.
        UnregisteredCustomerFragment.signUp(fragment);
    }
}
