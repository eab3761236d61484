/*
 * Click handler that closes the given dialog and then sends the SMS confirmation fragment's host
 * activity to a new LoginFragment under the shared fragment tag.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.view.View;

final class DialogDismissOpenLoginListener implements View.OnClickListener {
    final Dialog dialog;
    final SMSConfirmationFragment fragment;

    DialogDismissOpenLoginListener(SMSConfirmationFragment smsConfirmationFragment, Dialog dialog) {
        this.fragment = smsConfirmationFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before navigating, so it is already closed when the login screen
        // is pushed.
        this.dialog.dismiss();
        this.fragment.mActivity.navigateTo(new LoginFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
    }
}
