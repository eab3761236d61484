package com.elratia.perakende.mobilislem.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

// Asks for the call permission if needed and dials the support line once granted
final class CallPhoneClickListener implements View.OnClickListener {
    final Fragment_other_menu fragment;
    final Dialog dialog;

    CallPhoneClickListener(Fragment_other_menu fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Read before any request is made, so a grant from this click's prompt only takes effect
        // on a later click.
        int isPermissionGranted = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CALL_PHONE);
        // Requests only when the context is an Activity and the permission is not yet granted. 561 is the
        // request code the activity receives back.
        if (fragment.getContext() instanceof Activity && isPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) fragment.getContext(), new String[]{Manifest.permission.CALL_PHONE}, 561);
        }
        // ACTION_CALL dials without further confirmation and needs the granted permission.
        if (isPermissionGranted == PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            Intent dialPhoneIntent = new Intent(Intent.ACTION_CALL);
            dialPhoneIntent.setData(Uri.parse("tel:5550123"));
            fragment.startActivity(dialPhoneIntent);
        }
    }
}
