/*
 * Click handler that closes a dialog but keeps CustomScannerActivity open, resetting its scan
 * state.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

final class ScannerDialogDismissListener implements View.OnClickListener {
  ScannerDialogDismissListener(CustomScannerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View p0) {
    dialog.dismiss();
    // Clears scanHandled and replaces lastScannedCode with the literal string "NULL" rather than
    // null.
    activity.scanHandled = false;
    activity.lastScannedCode = "NULL";
  }

  final CustomScannerActivity activity;

  final Dialog dialog;
}
