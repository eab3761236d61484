/*
 * Dialog button callback that dismisses the dialog it fires for; showAlert uses it.
 */
package com.elratia.perakende.mobilislem.utils;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    
    public final void onClick(DialogInterface alertDialog, int which) {
        alertDialog.dismiss();
    }
}
