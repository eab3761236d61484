/*
 * Click listener that dismisses the dialog given at construction and keeps a reference to that
 * dialog for as long as the listener lives.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
