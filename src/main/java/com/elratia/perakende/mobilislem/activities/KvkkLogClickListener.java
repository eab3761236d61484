/*
 * Handles the close button of the deposit dialog. It dismisses the dialog, then sends a KVKK log
 * through MainActivity's appointmentService with menu name "GB Alacağı" and an empty setTckVkn
 * value.
 */
package com.elratia.perakende.mobilislem.activities;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.fragments.onboard.KvkkLogRequestModel;

final class KvkkLogClickListener implements View.OnClickListener{

        // Click listener for the security deposit dialog
        // CLOSES THE DIALOG AND LOGS THE KVKK RECORD
        final MainActivity activity;
        final Dialog dialog;

        KvkkLogClickListener(MainActivity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
        @Override
        public final void onClick(View view) {
            dialog.dismiss();
            KvkkLogRequestModel model = new KvkkLogRequestModel();
            model.setMenuName("GB Alacağı");
            model.setTckVkn("");
            // The reply goes to KvkkLogResultCallback, whose handlers are empty, so the user never
            // sees the outcome.
            activity.appointmentService.insertKvkkLog(model, new KvkkLogResultCallback());
        }
    }
