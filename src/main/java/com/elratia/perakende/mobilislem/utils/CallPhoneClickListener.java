/*
 * Click handler for the call dialog's first button. It closes the dialog, then either asks for the
 * call permission or places a call to a fixed number.
 */
package com.elratia.perakende.mobilislem.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

final class CallPhoneClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    CallPhoneClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    public final void onClick(View view) {
        // Dismissing first closes the dialog whichever branch runs below.
        dialog.dismiss();

        // A result of 0 means the permission is granted.
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE);
        // Asks only from an Activity and when the permission is not yet granted. 561 is the
        // request code the Activity's result callback receives.
        if (context instanceof Activity && permissionCheck != 0) {
            String[] permissions = {Manifest.permission.CALL_PHONE};
            ActivityCompat.requestPermissions((Activity) context, permissions, 561);
        }
        // The call starts only if the permission was already granted at the time of this tap.
        // ACTION_CALL dials without opening the dialer and needs that permission.
        if (permissionCheck == 0) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:5550100"));
            context.startActivity(callIntent);
        }

    }
}
