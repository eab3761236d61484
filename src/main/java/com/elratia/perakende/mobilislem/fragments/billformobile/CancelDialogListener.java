/*
 * Click listener that only dismisses the dialog it was built with. It is used for the barcode
 * dialog's close button.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {

    final Dialog dialog;

    CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
