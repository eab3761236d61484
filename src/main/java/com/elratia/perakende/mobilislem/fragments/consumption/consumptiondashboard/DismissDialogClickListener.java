/*
 * Click listener that closes the dialog given at construction; it does not debounce, so each click
 * calls dismiss.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
  final Dialog dialog;

  DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View p0) {
    dialog.dismiss();
  }
}
