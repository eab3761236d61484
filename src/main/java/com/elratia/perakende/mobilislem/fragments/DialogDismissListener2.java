/*
 * Click handler that dismisses the dialog it was built with, no matter which view inside that
 * dialog was clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
