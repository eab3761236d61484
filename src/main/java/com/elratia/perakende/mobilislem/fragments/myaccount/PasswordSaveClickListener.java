/*
 * Save-button handler for ChangePasswordFragment that runs its checks in a fixed order, shows only
 * the first failing message and submits only when all pass. The order is: old password equals the
 * stored one (skipped when mustLogout is set), new password is not empty, new password and
 * confirmation are equal, the new password matches passwordPattern, and a period has been chosen.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.DialogUtils;

final class PasswordSaveClickListener implements View.OnClickListener {
    private final ChangePasswordFragment fragment;

    PasswordSaveClickListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Compares plain text with userSession.getPassword; with mustLogout true, any old password
        // passes this step.
        if (!fragment.oldPasswordField.getText().toString().equals(fragment.userSession.getPassword()) && !fragment.mustLogout) {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.validation_password_text), fragment.getString(R.string.action_ok));
        } else if (fragment.newPasswordField.getText().toString().isEmpty()) {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.validation_text), fragment.getString(R.string.action_ok));
        } else if (!fragment.passwordsMatch()) {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_confirmation_error), fragment.getString(R.string.action_ok));
        } else if (!fragment.passwordPattern.matcher(fragment.newPasswordField.getText().toString()).matches()) {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.new_password_info), fragment.getString(R.string.action_ok));
        } else if (fragment.selectedPeriod == null) {
            DialogUtils.showMessage(fragment.activity, fragment.getString(R.string.period_empty), fragment.getString(R.string.action_ok));
        } else {
            ChangePasswordFragment.submitPasswordChange(fragment);
        }
    }
}
