// Stand-in for the QR scanner library's capture handler (the qrmodule library is not served): while
// running it keeps the scanner's viewfinder drawn and asks the camera for one preview frame at a time,
// decodes the whole frame with zxing and hands a found code to the activity's handleDecode, else asks
// for the next frame; stop() ends it.
package capture;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation.QrScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import me.ydcool.lib.qrmodule.camera.CameraManager;

public final class CaptureHandler extends Handler {
    private static final int DECODE = 1;

    private final QrScannerActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    public CaptureHandler(QrScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    CaptureHandler.this.activity.drawViewfinder();
                }
            }
        });
        CameraManager.get().requestPreviewFrame(this, DECODE);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource((byte[]) message.obj, message.arg1,
                message.arg2, 0, 0, message.arg1, message.arg2, false);
        try {
            activity.handleDecode(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (ReaderException e) {
            CameraManager.get().requestPreviewFrame(this, DECODE);
        }
    }

    public void stop() {
        running = false;
        removeCallbacksAndMessages(null);
    }
}
