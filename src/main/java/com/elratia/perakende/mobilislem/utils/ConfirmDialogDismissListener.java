/*
 * Click handler that only dismisses the dialog it was given; showCallDialog uses it for the second
 * button.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Dialog;
import android.view.View;

final class ConfirmDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    
    ConfirmDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
