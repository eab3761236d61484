/*
 * Handles the confirm tap on a serial-number dialog in CustomScannerActivity. If the serial given
 * at construction differs from the activity's current serialNumber, the dialog is swapped for a
 * full-screen invalid-serial dialog; if they match, BillForMobileTakePhotoActivity is started for
 * a result.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elratia.perakende.mobilislem.R;

final class SerialConfirmClickListener implements View.OnClickListener {
  SerialConfirmClickListener(CustomScannerActivity activity, String serial, Dialog dialog) {
    this.activity = activity;
    this.serial = serial;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View p0) {
    // serialNumber is read when the tap happens, not when the listener is built; a null serial
    // would throw here.
    if (!serial.equals(activity.serialNumber)) {
      dialog.dismiss();
      final Dialog letterDialog = new Dialog(activity, R.style.FullScreenDialogStyle);
      letterDialog.setContentView(R.layout.billformobile_invalid_serial);
      // -1 is MATCH_PARENT for both width and height, so the dialog covers the whole window.
      letterDialog.getWindow().setLayout(-1, -1);
      Button confirm = (Button)letterDialog.findViewById(R.id.onaylaBtn);
      Button cancel = (Button)letterDialog.findViewById(R.id.kapatBtn);
      // The cancel button closes this dialog and the scanner activity as well.
      cancel.setOnClickListener(new ScannerDialogCancelListener(activity, letterDialog));
      confirm.setOnClickListener(new ScannerDialogDismissClickListener(activity, letterDialog));
      // Clicking outside Will Not Dismiss the dialog
      letterDialog.setCanceledOnTouchOutside(false);
      letterDialog.show();
    } else {
      // Both serial and serialNumber are equal on this branch, so the Serial extra carries the
      // matched value.
      Intent i = new Intent(activity.getBaseContext(), BillForMobileTakePhotoActivity.class);
      i.putExtra("RateType", activity.rateType);
      i.putExtra("InstallationNumber", activity.installationNumber);
      i.putExtra("Serial", activity.serialNumber);
      // Request code 61 identifies this result when it returns to CustomScannerActivity.
      activity.startActivityForResult(i, 61);
    }
  }

  final CustomScannerActivity activity;

  final String serial;

  final Dialog dialog;
}
