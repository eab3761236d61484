/*
 * Toggles the camera flash from the scanner's flash button, using static accessors on
 * QrScannerActivity to read and change its private flash state and icon.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.view.View;

import com.elratia.perakende.mobilislem.R;

import me.ydcool.lib.qrmodule.camera.CameraManager;

final class FlashToggleListener implements View.OnClickListener {

    final QrScannerActivity activity;

    FlashToggleListener(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (QrScannerActivity.isFlashOn(activity))
            CameraManager.get().turnFlashOff();
        else
            CameraManager.get().turnFlashOn();

        // Both the icon choice and the flag flip read the state from before the toggle, so the
        // flag must be updated last. For example, with the flash off, the flash is turned on, the
        // flash-on icon is shown and the flag becomes true.
        QrScannerActivity.getFlashButton(activity).setImageResource(QrScannerActivity.isFlashOn(activity) ? R.drawable.ic_flash_off_white_36dp : R.drawable.ic_flash_on_white_36dp);
        QrScannerActivity.setFlashOn(activity, !QrScannerActivity.isFlashOn(activity));
    }
}
