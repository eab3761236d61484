/*
 * Click handler that only dismisses its dialog; createIntroDialog attaches it to the OK button.
 */
package com.elratia.perakende.mobilislem.utils;

import android.app.Dialog;
import android.view.View;

final class HeaderDialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    
    HeaderDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
