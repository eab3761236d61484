/*
 * Dismisses the deposit popup and records the interaction through the fragment's log request.
 * Unlike the call button, it does this without any permission check.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.app.Dialog;
import android.view.View;

final class CloseDepositClickListener implements View.OnClickListener {
  final InstallationSelectionFragment fragment;
  final Dialog dialog;

  CloseDepositClickListener(InstallationSelectionFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();

    fragment.logKvkkInsert();
  }
}
