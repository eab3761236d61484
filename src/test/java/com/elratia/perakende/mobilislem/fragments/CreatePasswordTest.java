/*
 * Walks a customer with no online account from the login screen through the identity check and the
 * SMS code form, then back to a login with the new password, against a fresh Backend. The first
 * login attempt lands on the unregistered-customer screen. A wrong pair of initials is refused
 * with an alert before the right pair moves on. The SMS code is read straight from the backend's
 * data, and the final login must leave the customer number in AppDataStore.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.chooseFirstPeriod;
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

import android.os.Looper;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.prefs.AppDataStore;
import backend.Backend;

/** J12: a customer without an online account proves who they are, sets a password with the SMS code and logs in with it. */
@RunWith(RobolectricTestRunner.class)
public class CreatePasswordTest {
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
    public void initialsAndSmsCodeCreateThePasswordTheLoginTakes() throws Exception {
        MainActivity activity = startApp();
        logIn(activity, "10000000214", "5334445566", "sifre1");
        // For a customer without an account, the login leads to the initials screen instead of the
        // installation list.
        View who = waitForScreen(activity, UnregisteredCustomerFragment.class).getView();
        type(who, R.id.etFirstLettersName, "Me");
        type(who, R.id.etFirstLettersSurname, "Da");
        tap(who, R.id.btnLogin);
        assertEquals("Girdiğiniz bilgiler kayıtlarımızla uyuşmamaktadır.", UserSteps.alertText(waitForAlert()));
        // The alert is dismissed before retrying; otherwise a later waitForAlert would return this
        // same dialog.
        waitForAlert().dismiss();
        type(who, R.id.etFirstLettersSurname, "De");
        tap(who, R.id.btnLogin);

        View form = waitForScreen(activity, SMSConfirmationFragment.class).getView();
        // Three minutes of main-looper time are skipped so the form's countdown ends and the
        // resend link appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertTrue(form.findViewById(R.id.tvResendCode).isShown());
        // The first code is removed, so the wait below only succeeds once the resend request has
        // stored a new one.
        backend.data.with("sms").remove("5334445566");
        tap(form, R.id.tvResendCode);
        waitFor(() -> backend.data.path("sms").has("5334445566"));
        type(form, R.id.etCode, backend.data.path("sms").path("5334445566").asText());
        type(form, R.id.etPassword, "135792");
        type(form, R.id.etPasswordConfirm, "135792");
        chooseFirstPeriod(activity, form.findViewById(R.id.etPeriod));
        tap(form, R.id.btnLogin);
        // Confirming the success alert leads back to the login screen, where the new password is
        // tried.
        tap(waitForAlert().findViewById(R.id.dialogButton1));

        View again = waitForScreen(activity, LoginFragment.class).getView();
        type(again, R.id.etUserNo, "10000000214");
        type(again, R.id.etPhoneNo, "5334445566");
        type(again, R.id.etPassword, "135792");
        tap(again, R.id.btnLogin);
        waitForScreen(activity, MainMenuFragment.class);
        // The stored value is the customer number, not the identity number typed into the form.
        assertEquals("100000002", new AppDataStore(activity).getCustomerNumber());
    }
}
