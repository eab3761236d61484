/*
 * Runs a camera-based QR scanner screen. onCreate sets up the layout, the back and flash buttons,
 * the CameraManager and an inactivity timer; each onResume reopens the camera once a preview
 * surface exists and prepares a beep sound. initCamera opens the camera, either directly when the
 * surface survived a pause or from surfaceCreated, and then creates a CaptureHandler. handleDecode
 * reacts to a decoded Result with a beep, a vibration and a message, while onPause stops the
 * handler, turns off the flash and closes the camera. The flash state is shared with
 * FlashToggleListener through package-private static accessors.
 */
package com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import capture.CaptureHandler;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.utils.qrcode.ViewfinderView;
import com.google.zxing.Result;

import java.io.IOException;

import me.ydcool.lib.qrmodule.camera.CameraManager;

import timer.InactivityTimer;

public class QrScannerActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Tracks whether the preview surface currently exists, so onResume knows whether it must wait
     * for surfaceCreated.
     */
    private boolean hasSurface;
    private ViewfinderView viewfinderView;

    private InactivityTimer inactivityTimer;
    /**
     * Null while paused or when opening the camera failed; getCaptureHandler returns it as is.
     */
    private CaptureHandler captureHandler;
    private MediaPlayer beepPlayer;
    /**
     * Set on each resume from the ringer mode, so the beep plays only in normal ring mode.
     */
    private boolean playBeep;
    private boolean vibrate;

    /**
     * Mirrors the flash so onPause can turn it off; it changes only through setFlashOn and
     * onPause.
     */
    private boolean flashOn;
    private ImageView flashButton;

    @BindView(R.id.tvScanQRCode)
    TextView tvScanQRCode;

    // When the beep has finished playing, rewind to queue up another one.
    private final MediaPlayer.OnCompletionListener beepListener = new RestartOnCompletionListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qr_scanner_custom);
        ButterKnife.bind(this);

        if (getActionBar() != null) getActionBar().hide();
        findViewById(R.id.back_btn).setOnClickListener(new CloseOnClickListener(this));

        flashButton = (ImageView) findViewById(R.id.flash_btn);
        flashButton.setOnClickListener(new FlashToggleListener(this));

        // CameraManager is initialized here, before onResume or surfaceCreated call
        // CameraManager.get.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setVisibility(View.VISIBLE);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected final void onDestroy() {
        // The inactivity timer lives for the whole activity and is shut down only here.
        inactivityTimer.shutdown();

        super.onDestroy();
    }

    @Override
    protected final void onPause() {
        super.onPause();

        // Stopping and clearing the handler lets initCamera create a fresh one on the next resume.
        if (captureHandler != null) {
            captureHandler.stop();
            captureHandler = null;
        }

        // The flag is reset together with the flash, so a later toggle starts from off.
        if (flashOn) {
            flashOn = false;
            CameraManager.get().turnFlashOff();
        }
        // The camera is released on every pause, which is why onResume must reopen it.
        CameraManager.get().closeDriver();
    }

    @Override
    protected final void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        surfaceView.setVisibility(View.VISIBLE);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface still exists, so surfaceCreated() won't be called;
            // init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // Push buffers is the surface type the camera preview needs on older Android versions;
            // newer versions set it automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate ringer mode disables the beep for this resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        } else {
            playBeep = true;
        }
        // The player is built once and kept across resumes; if the raw resource cannot be loaded
        // it stays null and handleDecode skips the beep.
        if (playBeep && beepPlayer == null) {
            // The volume keys then adjust the music stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // A volume of 0.1 on both channels keeps the beep quiet.
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }

        // Vibration is re-enabled on every resume regardless of ringer mode.
        vibrate = true;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface instead of opening the
        // camera on a destroyed one.
        hasSurface = false;
    }

    /**
     * When the driver fails to open, the error is printed and no CaptureHandler is made, so
     * scanning stays inactive until the next resume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Open and initialize the camera driver
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // An existing handler is reused; a new one is created only after onPause has cleared it.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, null, null);
        }
    }

    public final void drawViewfinder() {
        viewfinderView.refreshFrame();
    }

    public final CaptureHandler getCaptureHandler() {
        return captureHandler;
    }

    public final ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public final void handleDecode(Result result) {
        // Each decode is reported to the inactivity timer.
        inactivityTimer.onActivity();
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // A 200-millisecond vibration confirms the scan.
            vibrator.vibrate(200L);
        }
        // An empty decoded text only sets RESULT_CANCELED; any other text turns the prompt green
        // with the scan-result message. The activity stays open in both cases.
        if (result.getText().equals("")) {
            setResult(RESULT_CANCELED);
        } else {
            tvScanQRCode.setTextColor(getResources().getColor(R.color.color_green));
            tvScanQRCode.setText(getResources().getString(R.string.general_scan_result));
        }
    }

    /**
     * These static accessors let FlashToggleListener read and change the activity's private flash
     * fields.
     */
    static boolean isFlashOn(QrScannerActivity activity) {
        return activity.flashOn;
    }

    static ImageView getFlashButton(QrScannerActivity activity) {
        return activity.flashButton;
    }

    static void setFlashOn(QrScannerActivity activity, boolean flashOn) {
        activity.flashOn = flashOn;
    }
}
