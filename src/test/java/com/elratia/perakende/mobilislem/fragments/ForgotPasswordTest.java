/*
 * Covers the forgotten-password flow against a fresh Backend. It runs from the login screen's link
 * to the request screen, then to the SMS confirmation form, where the code read from the backend
 * and a new password are entered. The first test checks that the app rejects an ascending password
 * on its own. It also checks that the stored password afterwards equals the uppercase hex SHA-256
 * of the accepted one, computed with Guava. The second test checks the refusals the server gives
 * for an unknown phone and for a customer with no online account.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.chooseFirstPeriod;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.google.common.hash.Hashing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import backend.Backend;

/** J11: a forgotten password is replaced with the SMS code, and the next login is checked against the new one; an unknown phone or an account without a password is refused. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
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
    public void theSmsCodeSetsANewPasswordAndLogsIn() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnLogin);
        View login = waitForScreen(activity, LoginFragment.class).getView();
        type(login, R.id.etUserNo, "10000000146");
        type(login, R.id.etPhoneNo, "5321112233");
        // The identity number typed on the login form is expected to carry over to the request
        // screen.
        tap(login, R.id.txtNoPhone);

        View request = waitForScreen(activity, ForgotPasswordFragment.class).getView();
        assertEquals("10000000146", ((android.widget.TextView) request.findViewById(R.id.etMusteriNo)).getText().toString());
        tap(request, R.id.btnLogin);

        View form = waitForScreen(activity, SmsConfirmationFragment.class).getView();
        // The backend keeps the last SMS code per phone number under sms, so this reads the code
        // that the request just produced.
        type(form, R.id.etCode, backend.data.path("sms").path("5321112233").asText());
        type(form, R.id.etPassword, "123456");
        type(form, R.id.etPasswordConfirm, "123456");
        // A validity period must be chosen before submitting; chooseFirstPeriod takes the first
        // entry of its sheet.
        chooseFirstPeriod(activity, form.findViewById(R.id.etPasswordPeriod));
        tap(form, R.id.btnLogin);
        // An ascending run is refused before anything is sent.
        assertEquals(activity.getString(R.string.new_password_info_repeated_sequential), UserSteps.alertText(waitForAlert()));
        // Dismissed so that the next waitForAlert does not find this dialog again.
        waitForAlert().dismiss();

        type(form, R.id.etPassword, "135792");
        type(form, R.id.etPasswordConfirm, "135792");
        tap(form, R.id.btnLogin);
        // The success alert's button leads on to the installation list, which shows the reset also
        // logged the customer in.
        tap(waitForAlert().findViewById(R.id.dialogButton1));
        waitForScreen(activity, InstallationSelectionFragment.class);

        // The next login is checked against the hash the app sent.
        assertEquals(Hashing.sha256().hashString("135792", StandardCharsets.UTF_8).toString().toUpperCase(),
                backend.findCustomer("100000001").path("password").asText());
    }

    @Test
    public void anUnknownPhoneAndAnAccountWithoutPasswordAreRefused() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnLogin);
        tap(waitForScreen(activity, LoginFragment.class).getView(), R.id.txtNoPhone);
        View request = waitForScreen(activity, ForgotPasswordFragment.class).getView();
        type(request, R.id.etMusteriNo, "10000000146");
        type(request, R.id.etPhoneNo, "5329998877");
        tap(request, R.id.btnLogin);
        // Kept in a variable so it can be dismissed before the second attempt; otherwise
        // waitForAlert would return it again.
        Dialog unknown = waitForAlert();
        assertEquals("Girdiğiniz bilgilere ait müşteri kaydı bulunamadı.", UserSteps.alertText(unknown));
        unknown.dismiss();

        type(request, R.id.etMusteriNo, "10000000214");
        type(request, R.id.etPhoneNo, "5334445566");
        tap(request, R.id.btnLogin);
        assertEquals("Online işlemler üyeliğiniz bulunmamaktadır.", UserSteps.alertText(waitForAlert()));
        // After the refusal the user stays on the request screen.
        assertTrue(screen(activity) instanceof ForgotPasswordFragment);
    }
}
