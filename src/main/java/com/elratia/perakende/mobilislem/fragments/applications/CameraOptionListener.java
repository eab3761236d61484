/*
 * A click handler for one option in a dialog. It closes the dialog first, whatever happens next,
 * and then asks the fragment's preferenceStore for camera permission. If permission is granted it
 * calls DynamicApplicationFormFragment.launchCamera. If it is denied, nothing happens.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import android.app.Dialog;
import android.view.View;

import permissions.PermissionManager;

final class CameraOptionListener implements View.OnClickListener {

    final DynamicApplicationFormFragment fragment;
    final Dialog dialog;
    CameraOptionListener(DynamicApplicationFormFragment f,Dialog d){
        fragment = f;
        dialog = d;
    }

    @Override
    public final void onClick(View view){
        dialog.dismiss();
        fragment.preferenceStore.requestCamera(new PermissionManager.CameraCallback() {
            @Override
            public void onGranted() {
                DynamicApplicationFormFragment.launchCamera(fragment);
            }

            @Override
            public void onDenied() {

            }
        });
    }
}
