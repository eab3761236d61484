/*
 * Turns a change in the forgot-password radio group into a warning update on
 * ForgotPasswordFragment. The two known buttons pass "email" or "sms".
 */
package com.elratia.perakende.mobilislem.fragments;

import android.widget.RadioGroup;

import com.elratia.perakende.mobilislem.R;

final class ForgotPasswordRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ForgotPasswordFragment fragment;

    ForgotPasswordRadioListener(ForgotPasswordFragment forgotPasswordFragment)
    {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, matches no case and
        // changes nothing.
        switch (checkedId) {
            case R.id.rdbEmail:
                ForgotPasswordFragment.updateWarning(fragment,"email");
                break;
            case R.id.rdbSms:
                ForgotPasswordFragment.updateWarning(fragment,"sms");
                break;
        }
    }
}
