/*
 * Click handler that opens a ForgotPasswordFragment filled with what the user typed on the login
 * screen. The phone and account fields are trimmed and passed with the current login type, under
 * the argument keys Phone, AccountNo and LoginType.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.utils.KeyboardUtils;

final class ForgotPasswordClickListener3 implements View.OnClickListener {
    final LoginFragment loginFragment;

    ForgotPasswordClickListener3(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        // The keyboard is hidden before the screen changes.
        KeyboardUtils.hideKeyboard(this.loginFragment.getActivity());
        Fragment ForgotPasswordFragment = new ForgotPasswordFragment();
        Bundle bundle = new Bundle();
        // trim() strips the surrounding spaces, so an entry of ' 123 ' is passed on as '123'.
        bundle.putString("Phone", LoginFragment.getPhoneField(this.loginFragment).getText().toString().trim());
        bundle.putString("AccountNo", LoginFragment.getEtUserNo(this.loginFragment).getText().toString().trim());
        bundle.putInt("LoginType", LoginFragment.getLoginType(this.loginFragment));
        ForgotPasswordFragment.setArguments(bundle);
        this.loginFragment.mActivity.navigateTo(ForgotPasswordFragment, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
