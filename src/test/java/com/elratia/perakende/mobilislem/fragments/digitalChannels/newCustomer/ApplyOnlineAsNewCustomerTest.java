/*
 * A Robolectric journey test takes a new customer from sign-up to registration against an
 * in-process Backend. The nested Gallery provider, registered under the test.gallery authority,
 * answers every query with one small JPEG created per run. openUploadScreen builds that photo and
 * registers the provider, then goes through the slider, the contracts, the personal data and the
 * profession picker. pickFromGallery imitates choosing the gallery in the upload dialog and
 * returning the photo's URI. The static paths in UploadStore are reset before each test, so images
 * from an earlier sign-up in the same JVM do not carry over.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.newCustomer;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.approveContracts;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCMembershipSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer.DCOldCustomerSumaryFragment;
import com.elratia.perakende.mobilislem.utils.ProfessionPickerFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import store.UploadStore;

/** J16: a new customer reads the slider, accepts the contracts, enters data and profession, adds a selfie and a petition from the gallery, confirms the SMS code and is registered with both documents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyOnlineAsNewCustomerTest {
    /**
     * A new backend is started per test; the SMS code and the registered customer are read back
     * from it.
     */
    private Backend backend;

    /** The phone's gallery: one photo, a small JPEG file. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by openUploadScreen before the provider is registered; query and openFile both read
         * it, so it must be set first.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The single DATA column holds the file path, for code that turns a content URI into a
            // file by querying that column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            // The URI is ignored, so any query gets the same single row.
            cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The photo is opened read-only; the provider never writes it.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns no URI, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // A new process holds no images of an earlier sign-up.
        UploadStore.rememberFlag = true;
        UploadStore.selfieGalleryPath = UploadStore.petitionGalleryPath = "";
    }

    @After
    public void stop() {
        backend.close();
    }

    /** Taps the document's button, chooses the gallery and picks the photo. */
    private static void pickFromGallery(MainActivity activity, View upload, int button) throws InterruptedException {
        tap(upload, button);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 1 of the chooser is the gallery; the camera test uses item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Taking the intent the app started, and answering that same intent, delivers the result
        // to the request that asked for it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The returned URI uses the test.gallery authority, so the app resolves it through
        // Gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.gallery/photo/1")));
        // Idling the main looper runs the app's result handling before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app with the gallery photo and goes from sign-up to the document upload screen. */
    private static MainActivity openUploadScreen() throws Exception {
        Gallery.photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.photo)) {
            // An 8x8 bitmap compressed at quality 90 gives a real, decodable JPEG.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The authority must match the one in the URI that pickFromGallery returns.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        MainActivity activity = startApp();
        // Permissions are granted up front, so the camera and gallery options do not stop at a
        // permission prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tap(screen(activity).getView(), R.id.btnSignUp);
        tap(waitForScreen(activity, DCMembershipSelectionFragment.class).getView(), R.id.layoutNewCustomer);
        View slider = waitForScreen(activity, DCNewCustomerSliderFragment.class).getView();
        // Continue starts disabled; after two taps on next it can be tapped.
        assertFalse(slider.findViewById(R.id.devamBtn).isEnabled());
        tap(slider, R.id.next);
        tap(slider, R.id.next);
        tap(slider, R.id.devamBtn);
        approveContracts(activity);

        DCNewCustomerDataFragment dataScreen = waitForScreen(activity, DCNewCustomerDataFragment.class);
        View data = dataScreen.getView();
        type(data, R.id.et_name, "Elif");
        type(data, R.id.et_surname, "Şahin");
        type(data, R.id.et_tc_number, "10000000450");
        type(data, R.id.et_email, "elif@example.com");
        pickDate(data, R.id.et_date, 1995, 1, 14);
        type(data, R.id.et_phone, "5441234567");
        tap(data, R.id.et_job);
        // The profession picker opens as a child fragment of the data screen, so the test waits
        // for it there.
        waitFor(() -> dataScreen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfessionPickerFragment));
        // OK is tapped on every child fragment present, which confirms the picker's preset choice.
        for (Fragment sheet : dataScreen.getChildFragmentManager().getFragments()) {
            tap(sheet.getView(), R.id.btnOkey);
        }
        // The confirmed choice shows as status_1; the backend later stores it as profession
        // "0010".
        assertEquals(activity.getString(R.string.status_1), ((TextView) data.findViewById(R.id.et_job)).getText().toString());
        tap(data, R.id.btn_next);
        waitForScreen(activity, DCNewCustomerUploadFileFragment.class);
        return activity;
    }

    @Test
    public void aNewCustomerAppliesWithSelfieAndPetition() throws Exception {
        MainActivity activity = openUploadScreen();
        View upload = screen(activity).getView();
        pickFromGallery(activity, upload, R.id.button_take_selfie);
        pickFromGallery(activity, upload, R.id.button_take_petition);
        tap(upload, R.id.btn_next);

        View sms = waitForScreen(activity, DCSMSConfirmationFragment.class).getView();
        tap(sms, R.id.buttonSendConfirmationCode);
        waitFor(() -> sms.findViewById(R.id.etConfirmationCode).isEnabled());
        // The backend records each sent SMS code under the phone number, which lets the test type
        // the real code.
        type(sms, R.id.etConfirmationCode, backend.data.path("sms").path("5441234567").asText());
        tap(sms, R.id.buttonContinue);

        View summary = waitForScreen(activity, DCOldCustomerSumaryFragment.class).getView();
        // The customer is looked up by the identity number typed on the data screen.
        JsonNode customer = backend.findCustomer("10000000450");
        assertEquals(customer.path("customerNumber").asText(), ((TextView) summary.findViewById(R.id.dg_old_summary_customer_no)).getText().toString());
        assertEquals("0010", customer.path("profession").asText());
        // Both uploaded files must be referenced on the first digital activity's record.
        JsonNode files = backend.data.path("digitalActivities").elements().next().path("files");
        assertFalse(files.path("kimlik").asText().isEmpty());
        assertFalse(files.path("dilekce").asText().isEmpty());
    }

    @Test
    public void aCameraPhotoThatCannotBeReadDoesNotCountAsUploaded() throws Exception {
        MainActivity activity = openUploadScreen();
        View upload = screen(activity).getView();
        tap(upload, R.id.button_take_selfie);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The camera reports success but its picture can't be read back.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result carries RESULT_OK but no data.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        pickFromGallery(activity, upload, R.id.button_take_petition);

        // A selfie that cannot be read does not count as uploaded, so next stays disabled even
        // with the petition in place.
        assertFalse(upload.findViewById(R.id.btn_next).isEnabled());
    }
}
