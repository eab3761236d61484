/*
 * Opens ForgotPasswordFragment from the password login screen and passes the owner's phone,
 * account number and login type under the keys "Phone", "AccountNo" and "LoginType".
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginPasswordFragment owner;

    ForgotPasswordClickListener(LoginPasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Dismisses any open loading dialog first so it does not stay over the new screen.
        if (owner.getLoadingDialog() != null)
            owner.getLoadingDialog().dismiss();
        Fragment theForgotPasswordFragment = new ForgotPasswordFragment();
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putString("Phone", owner.getPhone());
        argumentsBundle.putString("AccountNo", owner.getAccountNo());
        argumentsBundle.putInt("LoginType", owner.getLoginType());
        theForgotPasswordFragment.setArguments(argumentsBundle);
        owner.mActivity.navigateTo(theForgotPasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
