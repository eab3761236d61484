/*
 * On click, sends the user to the store page through SplashActivity.openPlayStore; the update
 * dialog is not dismissed here.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class SplashContinueAltClickListener implements View.OnClickListener {
        final SplashActivity activity;

        SplashContinueAltClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            SplashActivity.openPlayStore(activity);
        }
    }
