/*
 * Dismisses the dialog it was built with when the view it listens to is clicked.
 */
package com.elratia.perakende.mobilislem.fragments;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int dialogKind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int dialogKind) {
        this.dialogKind = dialogKind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Every kind, including values outside 0 to 4, ends in the same dismiss call, so
        // dialogKind has no effect on the outcome.
        switch (dialogKind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
