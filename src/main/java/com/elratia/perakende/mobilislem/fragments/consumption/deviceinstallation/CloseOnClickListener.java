/*
 * Closes the scanner activity when its back button is clicked, by calling finish on the activity
 * it was given.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;

final class CloseOnClickListener implements View.OnClickListener {

    final QrScannerActivity activity;

    CloseOnClickListener(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
