/*
 * Click listener for the barcode dialog's confirm button; it only dismisses the dialog and starts
 * no further action.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;

final class ConfirmDialogListener implements View.OnClickListener {

    final Dialog dialog;

    ConfirmDialogListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
