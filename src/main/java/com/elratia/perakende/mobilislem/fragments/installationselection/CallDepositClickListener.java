package com.elratia.perakende.mobilislem.fragments.installationselection;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

final class CallDepositClickListener implements View.OnClickListener {
  final InstallationSelectionFragment fragment;
  final Dialog dialog;

  CallDepositClickListener(InstallationSelectionFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  /**
   * The permission state is read before any request is made, so the tap that triggers the request
   * does not place the call. A further tap after granting does. No request is made when it is
   * already granted, or when context is not an Activity. 561 is the request code passed
   * to requestPermissions.
   */
  @Override public void onClick(View v) {
    int permissionCheck = ContextCompat.checkSelfPermission(fragment.context,
            Manifest.permission.CALL_PHONE);
    if (fragment.context instanceof Activity) {
      if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        String[] permissionRequest = {Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(((Activity) fragment.context), permissionRequest, 561);
      }
    }

    if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
      dialog.dismiss();

      fragment.logKvkkInsert();

      Intent intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:5550100"));
      fragment.startActivity(intent);
    }
  }
}
