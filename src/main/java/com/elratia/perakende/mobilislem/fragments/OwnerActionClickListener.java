/*
 * Sends each click to the owning fragment's submitNewPassword and keeps no state of its own.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.view.View;

final class OwnerActionClickListener implements View.OnClickListener {
    final SmsConfirmationFragment owner;

    OwnerActionClickListener(SmsConfirmationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.submitNewPassword();
    }
}
