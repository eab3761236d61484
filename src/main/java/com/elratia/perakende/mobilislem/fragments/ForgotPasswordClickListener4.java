/*
 * Builds a ForgotPasswordFragment, fills its arguments with the phone, account number and login
 * type read from the LoginPasswordFragment at click time, and hands it to the host activity for
 * navigation. The keyboard is hidden first so it does not stay open over the new screen.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

// Opens the forgot password screen with the current login data
final class ForgotPasswordClickListener4 implements View.OnClickListener {
    final LoginPasswordFragment fragment;

    ForgotPasswordClickListener4(LoginPasswordFragment loginPasswordFragment) {
        fragment = loginPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideKeyboard(fragment.getActivity());

        Fragment forgotPasswordFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        // Argument keys are case-sensitive strings, so any reader of these arguments must use
        // exactly Phone, AccountNo and LoginType.
        bundle.putString("Phone", fragment.getPhone());
        bundle.putString("AccountNo", fragment.getAccountNo());
        bundle.putInt("LoginType", fragment.getLoginType());
        forgotPasswordFragment.setArguments(bundle);

        fragment.mActivity.navigateTo(forgotPasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
