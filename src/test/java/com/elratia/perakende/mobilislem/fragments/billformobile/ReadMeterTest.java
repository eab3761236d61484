/*
 * Walks a meter self-reading from consents to a billed request, against a fresh Backend for each
 * test. The journey crosses three activities: the main activity starts the scanner for a result,
 * and the scanner starts the photo activity for a result. Robolectric does not run those started
 * activities itself. The test therefore builds each one from its recorded intent, drives it, and
 * passes the result code back by hand along the same chain in reverse. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each step waits for the newest dialog to hold the expected
 * view.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.billformobile.ReadingRequestsTest.openBillForMobile;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.openContract;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.BillForMobileTakePhotoActivity;
import com.elratia.perakende.mobilislem.activities.CustomScannerActivity;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * J43: the customer gives the consents, picks the single-rate installation (agreeing to e-invoices
 * on the way), scans the meter's serial, photographs the register, accepts the reading and is
 * billed; the new request heads the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadMeterTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // The scanner beeps on a read; the phone's player plays any sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void meterReadFromAPhotoIsBilled() throws Exception {
        // Opens the customer's contract dashboard with the given identity number, phone and
        // password.
        MainActivity activity = PayBillTest.openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(openBillForMobile(activity), R.id.layoutReadSayac);

        // Consents: the video is approved in its dialog, each contract after its last page.
        View consents = waitForScreen(activity, BillForMobileApprovementsFragment.class).getView();
        tap(consents, R.id.tanitim_video_checkbox);
        tap(waitForDialog(R.id.btnVideoApprove).findViewById(R.id.btnVideoApprove));
        int[] boxes = {R.id.kvkk_checkbox, R.id.isg_checkbox};
        // Records the log count before the loop, so the waits below check for growth rather than
        // for absolute sizes.
        int before = backend.data.path("kvkkLogs").size();
        for (int i = 0; i < boxes.length; i++) {
            Dialog contract = openContract(consents, boxes[i]);
            turnPages(contract, 30);
            tap(contract.findViewById(R.id.onaylaBtn));
            // Copied into an effectively final local for the lambda. After contract i the count is
            // before + i + 1, so it reaches before + 2 after both contracts.
            int logs = before + i + 1;
            // Waits both for the log and for the dialog to close, so the next checkbox opens a
            // fresh dialog.
            waitFor(() -> backend.data.path("kvkkLogs").size() == logs && !contract.isShowing());
        }
        // before + 1 is the log of the second contract, the isg checkbox.
        assertEquals("Readifly ISG", backend.data.path("kvkkLogs").path(before + 1).path("menuName").asText());
        tap(consents, R.id.btnContinue);

        // The summer house (2000000002, one-rate meter, paper bills) asks for e-invoices first.
        View installations = waitForScreen(activity, BillForMobileSelectTesisat.class).getView();
        // Takes row 1 of the installation list, whose number is checked before it is selected.
        View summerHouse = row(installations.findViewById(R.id.rvInstallations), 1);
        assertEquals("2000000002", ((TextView) summerHouse.findViewById(R.id.textInstallationNumber)).getText().toString());
        tap(summerHouse, R.id.insItemConstraintLayout);
        tap(installations, R.id.btnContinue);
        // The e-invoice offer appears after continuing; its send_sms option is chosen and then
        // confirmed.
        Dialog eInvoice = waitForDialog(R.id.send_sms);
        tap(eInvoice.findViewById(R.id.send_sms));
        tap(eInvoice.findViewById(R.id.onaylaBtn));

        // The scanner reads the meter's serial and, confirmed, opens the photo step.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CustomScannerActivity.class.getName(), scan.getComponent().getClassName());
        CustomScannerActivity scanner = Robolectric.buildActivity(CustomScannerActivity.class, scan).setup().get();
        // Fetches the scanner's private barcodeCallback by reflection and feeds it a CODE_128
        // read, as the camera decoder would.
        BarcodeCallback decoded = ReflectionHelpers.getField(scanner, "barcodeCallback");
        decoded.barcodeResult(new BarcodeResult(new Result("60765432", null, null, BarcodeFormat.CODE_128), null));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.onaylaBtn));

        // The photo activity is built from the intent the scanner recorded after the read was
        // confirmed.
        Intent photo = shadowOf(scanner).getNextStartedActivityForResult().intent;
        BillForMobileTakePhotoActivity camera = Robolectric.buildActivity(BillForMobileTakePhotoActivity.class, photo).setup().get();
        camera.takePhoto(null); // the shutter button's onClick
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.onaylaBtn));
        // The reading dialog replaces the photo confirmation, and its text view holds the value
        // read from the photo.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.endeks_text) != null);
        assertEquals("8421.7", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.endeks_text)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.onaylaBtn));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.gecmisOkumaBtn) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.gecmisOkumaBtn));

        // The history answer goes back through the scanner to the app, which shows the new request first.
        assertEquals(62, shadowOf(camera).getResultCode());
        // Hands result code 62 to the scanner, which is expected to pass the same code on.
        shadowOf(scanner).receiveResult(photo, 62, new Intent());
        assertEquals(62, shadowOf(scanner).getResultCode());
        // Then hands the code to the main activity with the scan intent, which opens the request
        // list.
        shadowOf(activity).receiveResult(scan, 62, new Intent());
        View history = waitForScreen(activity, BillForMobileRequestListFragment.class).getView();
        // Row 0 is the newest request.
        View newest = row(history.findViewById(R.id.rvInstallations), 0);
        assertEquals("2000000002", ((TextView) newest.findViewById(R.id.installationNumber)).getText().toString());
        assertEquals("Faturalandı", ((TextView) newest.findViewById(R.id.statu)).getText().toString());
    }
}
