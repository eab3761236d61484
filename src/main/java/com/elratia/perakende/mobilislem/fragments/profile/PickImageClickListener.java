/*
 * Gallery option of the profile photo dialog: it closes the dialog and opens an image picker over
 * external media.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    final Dialog dialog;

    PickImageClickListener(UserProfileFragment fragment, Dialog alertDialog) {
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Request code 1 identifies the gallery pick when the fragment's onActivityResult receives
        // the chosen image.
        fragment.startActivityForResult(intent, 1);
    }
}
