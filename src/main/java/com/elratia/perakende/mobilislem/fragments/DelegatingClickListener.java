/*
 * Forwards any click to NewPasswordFragment.submitNewPassword for the fragment given at
 * construction, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class DelegatingClickListener implements View.OnClickListener {
    final NewPasswordFragment owner;

    DelegatingClickListener(NewPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NewPasswordFragment.submitNewPassword(owner);
    }
}
