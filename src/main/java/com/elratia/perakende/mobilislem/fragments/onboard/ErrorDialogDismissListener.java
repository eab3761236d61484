/*
 * Click listener that dismisses its stored dialog; showErrorDialog attaches it to the OK button of
 * the completion error dialog.
 */
package com.elratia.perakende.mobilislem.fragments.onboard;

import android.app.Dialog;
import android.view.View;

final class ErrorDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    ErrorDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
