/*
 * Dismisses the deposit popup, then opens a fixed web page with an ACTION_VIEW intent. This button
 * is the only one of the popup's three that does not call logKvkkInsert.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DepositInfoClickListener implements View.OnClickListener {
  final InstallationSelectionFragment fragment;
  final Dialog dialog;

  DepositInfoClickListener(InstallationSelectionFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();

    // The intent names no target component, so Android resolves it to whichever installed app
    // handles the link, typically a browser.
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://m.power-retail.example/tr/musteri-islemleri/sorgulama/guvence-bedeli-sorgulama"));
    fragment.startActivity(intent);
  }
}
