package com.elratia.perakende.mobilislem.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;

final class CallPhoneClickListener implements View.OnClickListener {
        // Click listener for the security deposit dialog
        // DIALS THE NUMBER ONCLICK
        final MainActivity activity;
        final Dialog dialog;

        CallPhoneClickListener(MainActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {

            // Permission is read before any request. A grant from this click's prompt therefore
            // takes effect only on a later click.
            int isCallPermitted = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
            if ((activity instanceof Activity) && (isCallPermitted != 0)) {
                // Asks whenever the permission is not yet granted. 561 is the request code the permission
                // result comes back with.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 561);
            }

            // if the permission is granted
            if (isCallPermitted == 0) {
                dialog.dismiss();
                KvkkLogRequestModel model = new KvkkLogRequestModel();
                model.setMenuName("GB Alacağı");
                model.setTckVkn("");
                // The log is sent before dialing, and its result is ignored.
                activity.appointmentService.insertKvkkLog(model, new KvkkLogResultCallback());
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:5550123"));
                activity.startActivity(intent);
            }
        }
    }
