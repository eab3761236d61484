/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener2 implements View.OnClickListener {
  final Dialog dialog;

  DialogDismissListener2(Dialog dialog) {
    this.dialog = dialog;
  }

  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
