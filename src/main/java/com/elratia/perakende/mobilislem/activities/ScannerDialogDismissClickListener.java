/*
 * Closes the scanner dialog and resets CustomScannerActivity's scan state so the next code can be
 * handled.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

final class ScannerDialogDismissClickListener implements View.OnClickListener {

    // Dismisses the scanner dialog and resets the scan state
    final CustomScannerActivity activity;
    final Dialog dialog;

    ScannerDialogDismissClickListener(CustomScannerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Clearing scanHandled lets a new scan be processed. lastScannedCode becomes the text
        // "NULL", not a null reference.
        activity.scanHandled = false;
        activity.lastScannedCode = "NULL";
    }

}
