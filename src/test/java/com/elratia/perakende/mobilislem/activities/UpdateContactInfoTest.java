/*
 * Drives the contact-info pop-up under Robolectric against a Backend started fresh for each test.
 * openPopup logs the customer in through the shared UserSteps helpers and waits for the
 * installation list. It then builds the pop-up activity directly from an intent that carries a
 * parcelled customer model. Each test types into the form, taps accept, and checks either the
 * error alert the app raised or the customer record the backend holds afterwards.
 */
package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.nmodel.GetUpdateInfoResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** J5 (nothing opens this popup; opened here as its intent asks): a logged-in customer corrects the e-mail and it is stored. */
@RunWith(RobolectricTestRunner.class)
public class UpdateContactInfoTest {
    /**
     * Started in start and closed in stop, so every test sees the backend's initial records and no
     * test's writes carry over into the next.
     */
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
    public void aValidEmailIsSavedAndAnInvalidOneRefused() throws Exception {
        UpdateInfoPopupActivity popup = openPopup();
        View form = popup.findViewById(android.R.id.content);

        type(form, R.id.editTextMail, "ayse@");
        tap(form, R.id.buttonAccept);
        // A malformed address only raises the e-mail error alert. The message is read from the
        // latest alert dialog Robolectric recorded.
        assertEquals(popup.getString(R.string.update_popup_email_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        type(form, R.id.editTextMail, "ayse@yeni.example.com");
        tap(form, R.id.buttonAccept);
        // The save is answered on a background thread, so waitFor pumps the main looper until the
        // success layout shows before the backend record is read.
        waitFor(() -> popup.findViewById(R.id.layoutSuccess).getVisibility() == View.VISIBLE);
        assertEquals("ayse@yeni.example.com", backend.findCustomer("100000001").path("mail").asText());
        // Besides the new address, the stored record must also carry the e-mail campaign approval
        // as true.
        assertEquals(true, backend.findCustomer("100000001").path("permissions").path("emailCampaignApproval").asBoolean());
    }

    @Test
    public void aMobileNumberTypedIntoTheEmptyFieldIsChecked() throws Exception {
        UpdateInfoPopupActivity popup = openPopup();
        View form = popup.findViewById(android.R.id.content);

        type(form, R.id.editTextMobile, "53211");
        tap(form, R.id.buttonAccept);
        assertEquals(popup.getString(R.string.update_popup_mobile_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The stored phone is unchanged, which shows the refused number never reached the backend.
        assertEquals("5321112233", backend.findCustomer("100000001").path("phone").asText());
    }

    /** Ayşe logs in and the contact-info pop-up opens with her stored details. */
    private static UpdateInfoPopupActivity openPopup() throws Exception {
        MainActivity activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);

        // The model is made by writing a string array into a Parcel and reading it back through
        // CREATOR.
        Parcel parcel = Parcel.obtain();
        parcel.writeStringArray(new String[]{"", "", "ayse.yilmaz@example.com", "true", "10000000146",
                "true", "false", "false", "false", "false", "false", "false", "800000001"});
        // Rewinding to position 0 makes createFromParcel read from the first element; without it
        // the read would start past the written data.
        parcel.setDataPosition(0);
        Intent intent = new Intent(activity, UpdateInfoPopupActivity.class)
                .putExtra("customerInfo", GetUpdateInfoResponseModel.CREATOR.createFromParcel(parcel));
        // setup runs the activity through create, start and resume, so its views exist when the
        // test looks them up.
        return Robolectric.buildActivity(UpdateInfoPopupActivity.class, intent).setup().get();
    }
}
