/*
 * Click handler that closes a dialog, with the action code deciding what the target is. For action
 * 0 it dismisses ChangePasswordFragment's result dialog and, if mustLogout is set, posts
 * LogoutUserEvent(true) on the default EventBus. Any other code casts the target to Dialog and
 * dismisses it, as RecipeChangingDialogCallback's close button does with code 1.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.view.View;

import events.LogoutUserEvent;

public final class DialogDismissListener implements View.OnClickListener {
    // 0: password change result dialog of a ChangePasswordFragment; otherwise the target is a Dialog to close
    public final int action;
    public final Object target;

    public DialogDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The cast throws ClassCastException if code 0 is paired with a target that is not
                // a ChangePasswordFragment.
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) this.target;
                changePasswordFragment.dialog.dismiss();
                if (changePasswordFragment.mustLogout) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutUserEvent(true));
                    return;
                }
                return;
            default:
                int initialPosition = TariffInstallationsFragment.INITIAL_POSITION;
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
