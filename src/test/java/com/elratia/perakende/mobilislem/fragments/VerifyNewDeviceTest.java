/*
 * Drives the app through a login from a device whose id differs from the one the Backend has on
 * file for the customer, and checks the SMS confirmation that follows. The setup starts the
 * Backend, marks the customer's known device as "old-phone", starts the app and then sets the
 * device's ANDROID_ID to "new-phone"; each test closes the Backend afterwards. The first test
 * sends a wrong code and then the code the Backend holds for the phone number, and checks that the
 * new device id was stored. The second advances the main looper's clock until the resend link
 * shows, and checks that a new code is sent.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;

/** J10: a login from a phone the account was not registered from is confirmed with the code sent by SMS, which can be sent again after three minutes. */
@RunWith(RobolectricTestRunner.class)
public class VerifyNewDeviceTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // The stored device id must differ from the ANDROID_ID set below, so that the login counts
        // as one from another phone.
        backend.findCustomer("100000001").put("deviceId", "old-phone");
        activity = startApp();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theSmsCodeRegistersThisPhoneAndLogsIn() throws Exception {
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        Dialog notice = waitForAlert();
        tap(notice.findViewById(R.id.dialogButton1));
        View form = waitForScreen(activity, OtherDeviceSMSConfirmationFragment.class).getView();

        // A code that does not match the one the Backend sent is refused with the wrong-or-expired
        // alert, which must be dismissed before the form is used again.
        type(form, R.id.etCode, "000000");
        tap(form, R.id.btnLogin);
        assertEquals("Doğrulama kodu hatalı ya da süresi dolmuş.", alertText(waitForAlert()));
        waitForAlert().dismiss();

        // The right code is read from the Backend's data, where sent SMS codes are kept under the
        // phone number.
        type(form, R.id.etCode, backend.data.path("sms").path("5321112233").asText());
        tap(form, R.id.btnLogin);
        waitForScreen(activity, InstallationSelectionFragment.class);
        // Passing the code also replaces the customer's stored device id with this device's id.
        assertEquals("new-phone", backend.findCustomer("100000001").path("deviceId").asText());
    }

    @Test
    public void afterThreeMinutesTheCodeIsSentAgain() throws Exception {
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        tap(waitForAlert().findViewById(R.id.dialogButton1));
        View form = waitForScreen(activity, OtherDeviceSMSConfirmationFragment.class).getView();
        assertEquals(View.INVISIBLE, form.findViewById(R.id.tvResendCode).getVisibility());

        // Advances the paused main looper by three minutes, running the delayed work that shows
        // the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(form.findViewById(R.id.tvResendCode).isShown());
        // The old code is removed, so its reappearance below can only come from the resend.
        backend.data.with("sms").remove("5321112233");
        tap(form, R.id.tvResendCode);
        waitFor(() -> backend.data.path("sms").has("5321112233"));
        // The link goes back to INVISIBLE, the state it had before the three minutes passed.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.tvResendCode).getVisibility());
    }
}
