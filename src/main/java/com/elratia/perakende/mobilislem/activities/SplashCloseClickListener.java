/*
 * Handles the close button of the splash update dialog: it dismisses the dialog if one exists,
 * then finishes SplashActivity.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class SplashCloseClickListener implements View.OnClickListener {

        // update dialog close button clickListener
        final SplashActivity activity;

        SplashCloseClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            // finish the activity
            if (SplashActivity.getUpdateDialog(activity) != null) {
                SplashActivity.getUpdateDialog(activity).dismiss();
            }
            // finish runs even when getUpdateDialog returned null.
            activity.finish();
        }
    }
