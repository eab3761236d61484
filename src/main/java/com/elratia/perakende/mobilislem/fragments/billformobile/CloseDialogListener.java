/*
 * Click listener that only dismisses the dialog it was built with and does nothing else.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {

    final Dialog dialog;

    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
