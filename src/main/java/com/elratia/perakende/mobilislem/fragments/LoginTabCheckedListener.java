/*
 * Radio group listener that switches the login form between three identification modes. Each
 * checked tab stores a login type (1, 2 or 3), caps the account field's length (11, 9 or 10
 * characters) and swaps its hint and label text. Afterwards both warning texts are hidden and the
 * fragment reloads saved credentials for the new mode.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class LoginTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final LoginFragment loginFragment;

    LoginTabCheckedListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The account field is deselected before the mode changes.
        LoginFragment.getEtUserNo(this.loginFragment).setSelected(false);
        // An id that matches none of the three tabs leaves the type, length and texts unchanged,
        // but the reset steps after the switch still run.
        switch (i) {
            case R.id.tab1:
                LoginFragment.setLoginType(this.loginFragment, 1);
                this.loginFragment.setTextMaxLength(LoginFragment.getEtUserNo(this.loginFragment), 11);
                this.loginFragment.getClass();
                LoginFragment.getTilUserNo(this.loginFragment).setHint(this.loginFragment.getResources().getString(R.string.prompt_tckimlik));
                LoginFragment.getLabelUserNo(this.loginFragment).setText(R.string.prompt_tckimlik);
                this.loginFragment.getString(R.string.tab_tckimlik);
                this.loginFragment.getClass();
                break;
            case R.id.tab2:
                LoginFragment.setLoginType(this.loginFragment, 2);
                this.loginFragment.setTextMaxLength(LoginFragment.getEtUserNo(this.loginFragment), 9);
                this.loginFragment.getClass();
                LoginFragment.getTilUserNo(this.loginFragment).setHint(this.loginFragment.getResources().getString(R.string.prompt_musteri_no));
                LoginFragment.getLabelUserNo(this.loginFragment).setText(R.string.prompt_musteri_no);
                this.loginFragment.getString(R.string.tab_musteri_no);
                this.loginFragment.getClass();
                break;
            case R.id.tab3:
                LoginFragment.setLoginType(this.loginFragment, 3);
                this.loginFragment.getClass();
                this.loginFragment.setTextMaxLength(LoginFragment.getEtUserNo(this.loginFragment), 10);
                LoginFragment.getTilUserNo(this.loginFragment).setHint(this.loginFragment.getResources().getString(R.string.prompt_vergi_no));
                LoginFragment.getLabelUserNo(this.loginFragment).setText(R.string.prompt_vergi_no);
                this.loginFragment.getString(R.string.tab_vergi_no);
                this.loginFragment.getClass();
                break;
        }
        // Value 4 is View.INVISIBLE, so the warnings disappear but still take up their space in
        // the layout.
        LoginFragment.getTxtTcWarning(this.loginFragment).setVisibility(4);
        LoginFragment.getTxtPhoneNoWarning(this.loginFragment).setVisibility(4);
        // This runs last, after the login type has been stored, so the reload is called with the
        // newly selected mode already in place.
        LoginFragment.reloadSavedCredentials(this.loginFragment);
    }
}
