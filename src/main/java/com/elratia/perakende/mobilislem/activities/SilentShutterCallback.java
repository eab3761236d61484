/*
 * Shutter callback that does nothing, passed to takePicture when a meter photo is taken.
 */
package com.elratia.perakende.mobilislem.activities;

import android.hardware.Camera;

final class SilentShutterCallback implements Camera.ShutterCallback {
    @Override
    public void onShutter() {
    }
}
