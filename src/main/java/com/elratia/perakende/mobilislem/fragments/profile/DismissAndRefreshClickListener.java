package com.elratia.perakende.mobilislem.fragments.profile;

import android.app.Dialog;
import android.view.View;

final class DismissAndRefreshClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    final Dialog dialog;

    DismissAndRefreshClickListener(UserProfileFragment fragment, Dialog alertDialog) {
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Closes the dialog first, then starts the camera for a new profile photo.
        dialog.dismiss();
        UserProfileFragment.dispatchTakePictureIntent(fragment);
    }
}
