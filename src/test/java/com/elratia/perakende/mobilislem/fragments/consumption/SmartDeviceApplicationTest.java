/*
 * Drives the smart-device screen for a logged-in customer who has no device, against a backend
 * started for each test. openInfo logs in, waits for the installations, opens
 * SmartDeviceApplicationInfo and waits for its container, and both tests start from the view it
 * returns. The first test sends the prefilled application and reads what the backend stored. The
 * second test builds the QR scanner activity from the intent the app started and raises the
 * preview surface so the camera opens. It then feeds the camera a grey frame and a frame that
 * carries an encoded QR code.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation.DeviceSetupTabFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.deviceinstallation.QrScannerActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import backend.Backend;
import me.ydcool.lib.qrmodule.camera.CameraManager;

/**
 * J47: a customer without a smart device applies for one; the form comes filled from the account.
 * Or she sets up a new device: the scanner reads its QR code from the camera's preview.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartDeviceApplicationTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void applicationFormIsFilledFromTheAccountAndSent() throws Exception {
        MainActivity activity = startApp();
        View info = openInfo(activity);
        tap(info, R.id.btnApply);

        View form = waitForScreen(activity, SmartDeviceApplicationFormFragment.class).getView();
        // The name and the identity number are already in the form when it opens; only the bill
        // amount and the installation number are typed.
        assertEquals("Ayşe Yılmaz", text(form, R.id.field_ad_soyad_unvan_value));
        assertEquals("10000000146", text(form, R.id.field_tckn_vn_value));
        type(form, R.id.field_fatura_tutar_value, "250");
        type(form, R.id.field_tesisat_no_value, "2000000001");
        tap(form, R.id.btnSend);
        // Polling for exactly one stored application makes the path(0) read below return the one
        // just sent.
        waitFor(() -> backend.data.path("iotApplications").size() == 1);
        JsonNode application = backend.data.path("iotApplications").path(0);
        assertEquals("Ayşe Yılmaz", application.path("fullName").asText());
        // Phone and e-mail are never typed in the form, so their presence in the stored
        // application shows they come from the account.
        assertEquals("5321112233", application.path("phone").asText());
        assertEquals("ayse.yilmaz@example.com", application.path("email").asText());
    }

    @Test
    public void newDeviceSetupReadsTheQrCode() throws Exception {
        MainActivity activity = startApp();
        View info = openInfo(activity);
        tap(info, R.id.btnDeviceSetup);
        tap(waitForScreen(activity, DeviceSetupTabFragment.class).getView(), R.id.btnQRCode);

        // The phone is on silent, so the scanner does not beep; the camera opens once the preview surface is there.
        activity.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Robolectric records started activities but does not launch them, so the scanner is built
        // from that intent and taken through its lifecycle with setup().
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) scanner.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The fake holder only records callbacks; calling surfaceCreated on each one is what makes
        // the scanner open the camera.
        surface.getCallbacks().forEach(callback -> callback.surfaceCreated(surface));
        // The camera is read by reflection from the library's CameraManager singleton, because
        // frames must be pushed into that same instance; it exists only after the surface callback
        // above.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        // The frame follows the configured preview size, so the QR image below fills exactly one
        // frame.
        Camera.Size size = camera.getParameters().getPreviewSize();

        // A grey frame holds no code; a frame with the device's QR code (luminance plane, grey chroma) is read.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        // The grey frame goes in as a copy so the same buffer can be reused for the coded frame;
        // idling the main looper lets any result be posted before the prompt is checked.
        shadowOf(camera).invokePreviewCallback(frame.clone());
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is unchanged, so nothing was decoded from the grey frame.
        assertEquals("QR kodu okutun", text(scanner.getWindow().getDecorView(), R.id.tvScanQRCode));
        // The encoder output has the frame's own size, so every pixel maps to exactly one
        // luminance byte.
        BitMatrix code = new QRCodeWriter().encode("4005", BarcodeFormat.QR_CODE, size.width, size.height);
        for (int i = 0; i < size.width * size.height; i++) {
            // The index is row-major: column i % width and row i / width. Dark modules become 0
            // and light ones 255, while the chroma bytes keep the grey fill.
            frame[i] = code.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // Unlike the grey frame, the read is polled for rather than asserted after a single idle.
        waitFor(() -> text(scanner.getWindow().getDecorView(), R.id.tvScanQRCode).equals("Kod okundu"));
    }

    /** Ayşe, who has no smart device, logs in and opens the smart-device screen. */
    private static View openInfo(MainActivity activity) throws InterruptedException {
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
        // A new SmartDeviceApplicationInfo is opened through ProfileSteps, and the container must
        // be visible before either test taps its buttons.
        View info = open(activity, new SmartDeviceApplicationInfo()).getView();
        waitFor(() -> info.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        return info;
    }

    private static String text(View root, int id) {
        // Looks up and casts without checks, so a missing view or one that is not a TextView
        // throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
