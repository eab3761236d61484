/*
 * A click handler for one option in a dialog. It closes the dialog and asks the fragment's
 * preferenceStore for gallery permission. If permission is granted, it starts an image picker over
 * external storage images. The picked result returns to the fragment's onActivityResult under
 * request code 1. If permission is denied, nothing happens.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import permissions.PermissionManager;

final class GalleryOptionListener implements View.OnClickListener {

    final DynamicApplicationFormFragment fragment;
    final Dialog dialog;

    GalleryOptionListener(DynamicApplicationFormFragment f,Dialog d){
        fragment = f;
        dialog = d;
    }

    @Override
    public final void onClick(View view){
        dialog.dismiss();
        fragment.preferenceStore.requestGallery(new PermissionManager.GalleryCallback() {
            @Override
            public void onGranted() {
                Intent infoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.startActivityForResult(infoIntent, 1);
            }

            @Override
            public void onDenied() {

            }
        });
    }
}
