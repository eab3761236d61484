// Stand-in for the QR scanner library's capture handler (the qrmodule library is not served; the
// camera stand-in delivers no preview frames, so nothing is decoded): while running it keeps the
// scanner's viewfinder drawn; stop() ends it.
package capture;

import android.os.Handler;
import android.os.Looper;

import com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation.QrScannerActivity;
import com.google.zxing.BarcodeFormat;

import java.util.Vector;

public final class CaptureHandler extends Handler {
    private final QrScannerActivity activity;
    private boolean running = true;

    public CaptureHandler(QrScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    CaptureHandler.this.activity.drawViewfinder();
                }
            }
        });
    }

    public void stop() {
        running = false;
        removeCallbacksAndMessages(null);
    }
}
