/*
 * Continues splash start-up through proceedToInit, then dismisses the update dialog.
 */
package com.elratia.perakende.mobilislem.activities;

import android.view.View;

final class SplashOkClickListener implements View.OnClickListener {

        final SplashActivity activity;

        SplashOkClickListener(SplashActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            SplashActivity.proceedToInit(this.activity);
            // proceedToInit runs first, so start-up begins while the dialog is still on screen.
            SplashActivity.getUpdateDialog(this.activity).dismiss();
        }
    }
