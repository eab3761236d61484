/*
 * Files and looks up applications through the app's application screens and checks what the
 * Backend stores. Each test starts its own Backend, which already holds two applications. A new
 * filing therefore gets number 8000000003 and lands at index 2 of the Backend's applications
 * array, and a second one gets 8000000004 at index 3. The logged-in test reaches the grouped list
 * through the main and other menus and files two applications from it. The visitor tests reach the
 * same screens from the start screen, with suggestionForm as their shared route to the suggestion
 * form and text as the way a TextView's text is read.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.choose;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * J41 my applications grouped by status, and from there a customer's complaint on an account with a
 * photo (J42); J42 a visitor's suggestion filed through the topic form.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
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
    public void myApplicationsAreGroupedByStatusAndAComplaintWithAPhotoIsFiled() throws Exception {
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(activity.findViewById(R.id.btnMainMenu));
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnApplications);
        ListView list = waitForScreen(activity, ApplicationsLoggedInFragment.class).getView().findViewById(R.id.myList);
        // Waits for the adapter, so that the counts below are not taken from an empty list.
        waitFor(() -> list.getAdapter() != null);

        // Cancelled first, then the completed one, each under its header.
        assertEquals(4, list.getAdapter().getCount());
        // Four rows: a header at 0, the cancelled application at 1, a header at 2 and the
        // completed one at 3.
        assertEquals("Iptal", text(list.getAdapter().getView(0, null, list), R.id.txtHeader));
        View cancelled = list.getAdapter().getView(1, null, list);
        assertEquals("8000000002", text(cancelled, R.id.txtApplicationNo));
        assertEquals("Görüş ve Öneri", text(cancelled, R.id.txtTopic));
        assertEquals("02.10.2024", text(cancelled, R.id.txtDate));
        assertEquals("Sonuçlanmış", text(list.getAdapter().getView(2, null, list), R.id.txtHeader));

        // Three known bytes are written to a temporary file, so the upload can be compared byte
        // for byte once it is filed.
        File photo = File.createTempFile("sayac", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The storage permission is granted first, so that picking from the gallery is not held up
        // by a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The complaint is started from the list screen that is showing now, not from a menu.
        tap(screen(activity).getView(), R.id.layoutDenialApplication);
        View chooser = waitForScreen(activity, ApplicationTypeChooserFragment.class).getView();
        // The two spinner positions pick the topic and its detail, and the next screen is the form
        // for that pair.
        choose(chooser.findViewById(R.id.spinnerFirst), 3);
        choose(chooser.findViewById(R.id.spinnerDetail), 4);
        tap(chooser, R.id.btnContinue);
        View form = waitForScreen(activity, DynamicApplicationFormFragment.class).getView();
        // Entry 1 of the contract-account spinner is the account later found on the stored record,
        // 4000000001.
        choose(form.findViewById(R.id.field_sozlesme_hesap_no_value_spinner), 1);
        choose(form.findViewById(R.id.field_donus_value), 1);
        type(form, R.id.field_message_value, "Kartımdan iki kez çekim yapıldı.");
        tap(form, R.id.field_file);
        // The file field opens a dialog whose gallery button starts an activity for a result.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnFromGallery));
        // The started intent is taken from the shadow activity and answered with RESULT_OK and the
        // temp file's URI, the way a gallery would answer it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(form, R.id.btnSend);
        assertEquals(activity.getString(R.string.denial_application_created, "8000000003"), alertText(waitForAlert()));
        JsonNode filed = backend.data.path("applications").path(2);
        assertEquals("4000000001", filed.path("account").asText());
        // binaryValue decodes the stored base64 text, so the photo's three bytes must arrive
        // unchanged.
        assertArrayEquals(new byte[]{1, 2, 3}, filed.path("file").binaryValue());

        // An index objection (topic 2.3) on her home installation, picked from her own installations.
        waitForAlert().dismiss();
        // Once the created alert is dismissed the app is back on the topic chooser, so the second
        // application starts there without any navigation.
        chooser = waitForScreen(activity, ApplicationTypeChooserFragment.class).getView();
        choose(chooser.findViewById(R.id.spinnerFirst), 2);
        choose(chooser.findViewById(R.id.spinnerDetail), 3);
        tap(chooser, R.id.btnContinue);
        View objection = waitForScreen(activity, DynamicApplicationFormFragment.class).getView();
        // The form is filled only once field_t3_vn is shown, so the typing does not run ahead of
        // the form's layout for this topic.
        waitFor(() -> objection.findViewById(R.id.field_t3_vn).isShown());
        choose(objection.findViewById(R.id.field_sozlesme_hesap_no_value_spinner), 1);
        // Entry 1 of the installation spinner is stored as installation 2000000001, which is
        // checked at the end.
        choose(objection.findViewById(R.id.field_tesisat_no_value_spinner), 1);
        type(objection, R.id.field_endeks_value, "1");
        type(objection, R.id.field_t1_vn_value, "1520");
        type(objection, R.id.field_t2_vn_value, "830");
        type(objection, R.id.field_t3_vn_value, "410");
        choose(objection.findViewById(R.id.field_donus_value), 1);
        tap(objection, R.id.btnSend);
        assertEquals(activity.getString(R.string.denial_application_created, "8000000004"), alertText(waitForAlert()));
        assertEquals("2000000001", backend.data.path("applications").path(3).path("installation").asText());
    }

    @Test
    public void aVisitorsSuggestionIsFiled() throws Exception {
        MainActivity activity = startApp();
        View form = suggestionForm(activity);
        assertEquals("Görüş ve Öneri", text(form, R.id.field_form_title));
        type(form, R.id.field_ad_soyad_unvan_value, "Can Öztürk");
        type(form, R.id.field_telefon_value, "5301234567");
        type(form, R.id.field_eposta_value, "can.ozturk@example.com");
        choose(form.findViewById(R.id.field_donus_value), 1);
        type(form, R.id.field_message_value, "Fatura bildirimleri daha erken gelsin.");
        tap(form, R.id.btnSend);

        assertEquals(activity.getString(R.string.denial_application_created, "8000000003"), alertText(waitForAlert()));
        JsonNode filed = backend.data.path("applications").path(2);
        assertEquals("C13", filed.path("kategori").asText());
        assertEquals("EMAI", filed.path("replyChannel").asText());
        assertEquals("5301234567", filed.path("phone").asText());
    }

    @Test
    public void aVisitorFindsAnApplicationOnlyByItsNumberAndPhone() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnApplications);
        View query = waitForScreen(activity, ApplicationsNonLoggedInFragment.class).getView();

        type(query, R.id.etApplicationNo, "800000001");
        type(query, R.id.etPhoneNo, "5321112233");
        tap(query, R.id.btnShow);
        assertEquals(activity.getString(R.string.warning_not_valid_application_no), alertText(waitForAlert()));

        type(query, R.id.etApplicationNo, "8000000001");
        type(query, R.id.etPhoneNo, "5339998877");
        tap(query, R.id.btnShow);
        String notFound = "Başvuru numarası ve telefon numarasıyla eşleşen başvuru bulunamadı.";
        // The first warning is never dismissed, so waitForAlert could return it again; instead the
        // latest dialog's text is polled until the not-found message replaces it.
        waitFor(() -> alertText(ShadowDialog.getLatestDialog()).equals(notFound));

        // Only the phone number changes: 8000000001 together with 5321112233 is the pair the
        // Backend matches.
        type(query, R.id.etPhoneNo, "5321112233");
        tap(query, R.id.btnShow);
        View result = waitForScreen(activity, ApplicationsNonLoggedInResultFragment.class).getView();
        assertEquals("8000000001", text(result, R.id.tvApplicationNo));
        assertEquals("Fatura Kopyası Talebi", text(result, R.id.tvApplicationSubject));
        assertEquals("Başvurunuz sonuçlandı.", text(result, R.id.tvApplicationStatus));
    }

    @Test
    public void aSuggestionNeedsAReplyChannelAndAValidAddressForIt() throws Exception {
        MainActivity activity = startApp();
        View form = suggestionForm(activity);
        type(form, R.id.field_ad_soyad_unvan_value, "Can Öztürk");
        type(form, R.id.field_message_value, "Fatura bildirimleri daha erken gelsin.");
        tap(form, R.id.btnSend);
        // With no reply channel chosen, the error shows inline in field_donus_error rather than as
        // an alert.
        assertEquals(activity.getString(R.string.denial_error_donus), text(form, R.id.field_donus_error));

        choose(form.findViewById(R.id.field_donus_value), 1);
        type(form, R.id.field_eposta_value, "can.ozturk@");
        tap(form, R.id.btnSend);
        // Once a channel is chosen its error is GONE, while an address with nothing after the @
        // brings up the e-mail error instead.
        assertEquals(View.GONE, form.findViewById(R.id.field_donus_error).getVisibility());
        assertEquals(activity.getString(R.string.denial_error_email_yalnis), text(form, R.id.field_eposta_error));
        // Two is the Backend's starting count of applications, so neither tap filed anything.
        assertEquals(2, backend.data.path("applications").size());
    }

    /** A visitor's way to the form of topic "Bize Ulaşın" / "Görüş ve Öneri". */
    private static View suggestionForm(MainActivity activity) throws InterruptedException {
        tap(screen(activity).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnApplications);
        tap(waitForScreen(activity, ApplicationsNonLoggedInFragment.class).getView(), R.id.btnNew);
        View chooser = waitForScreen(activity, ApplicationTypeChooserFragment.class).getView();
        // Positions 4 and 1 pick the topic and detail whose form opens titled "Görüş ve Öneri".
        choose(chooser.findViewById(R.id.spinnerFirst), 4);
        choose(chooser.findViewById(R.id.spinnerDetail), 1);
        tap(chooser, R.id.btnContinue);
        return waitForScreen(activity, DynamicApplicationFormFragment.class).getView();
    }

    private static String text(View view, int id) {
        // Serves both for list rows built by getView and for whole screens, since it only needs a
        // view that contains the id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
