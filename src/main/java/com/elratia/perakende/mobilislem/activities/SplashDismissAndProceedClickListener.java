/*
 * Dismisses the splash update dialog when there is one and asks SplashActivity to fetch the app
 * version again.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class SplashDismissAndProceedClickListener implements View.OnClickListener {

        final SplashActivity activity;

        SplashDismissAndProceedClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (SplashActivity.getUpdateDialog(activity) != null) {
                SplashActivity.getUpdateDialog(activity).dismiss();
            }
            // The retry runs whether or not a dialog was showing.
            SplashActivity.retryFetchAppVersion(activity);
        }
    }
