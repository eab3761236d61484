/*
 * Click listener that only dismisses the dialog it was given, leaving the activity underneath
 * open.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
