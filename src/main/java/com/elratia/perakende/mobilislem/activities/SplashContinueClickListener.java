/*
 * Opens the store page via SplashActivity.openPlayStore when clicked and leaves the update dialog
 * as it is.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class SplashContinueClickListener implements View.OnClickListener {

        final SplashActivity activity;

        SplashContinueClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            SplashActivity.openPlayStore(this.activity);
        }
    }
