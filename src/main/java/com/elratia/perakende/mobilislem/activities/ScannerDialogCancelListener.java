/*
 * Click handler for a dialog shown over CustomScannerActivity that closes both the dialog and the
 * scanner activity behind it.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

final class ScannerDialogCancelListener implements View.OnClickListener {
  ScannerDialogCancelListener(CustomScannerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View p0) {
    // The dialog is dismissed first, then the activity is finished.
    dialog.dismiss();
    activity.finish();
  }

  final CustomScannerActivity activity;

  final Dialog dialog;
}
