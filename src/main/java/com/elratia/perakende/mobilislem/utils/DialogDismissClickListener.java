/*
 * Click handler that only dismisses its dialog; showMessageDialog attaches it to its single
 * button.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    
    DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
