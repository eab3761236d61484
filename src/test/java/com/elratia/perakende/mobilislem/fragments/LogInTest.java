/*
 * Exercises the login screen against a fresh Backend, with the app started anew in start for every
 * test. Results are read from the next screen, from the alert text, or from the customer number
 * AppDataStore keeps. The three tabs take an identity, customer or tax number in the same etUserNo
 * field. The login button's enabled state reflects the app's own identity-number check, made
 * before any request. Other tests cover the block after repeated wrong passwords, the return to
 * the subscription menu after a login it asked for, and the refusals for company and call-centre
 * customers.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppDataStore;
import backend.Backend;

/** J9: logging in with an identity, customer or tax number, where a login asked for by a menu leads, and what the login screen does when the server says no. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    private Backend backend;
    /**
     * Launched in start right after the backend, so each test begins on the main menu of a freshly
     * reset app.
     */
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = startApp();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void identityNumberPhoneAndPasswordOpenTheContractChoice() throws Exception {
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForScreen(activity, InstallationSelectionFragment.class);
        // A successful login stores the customer number, not the identity number that was typed.
        assertEquals("100000001", new AppDataStore(activity).getCustomerNumber());
    }

    @Test
    public void customerNumberTabTakesANineDigitNumber() throws Exception {
        tap(UserSteps.screen(activity).getView(), R.id.btnLogin);
        View form = waitForScreen(activity, LoginFragment.class).getView();
        // tab2 switches the user field to customer numbers, which are nine digits long.
        tap(form, R.id.tab2);
        type(form, R.id.etUserNo, "100000001");
        type(form, R.id.etPhoneNo, "5321112233");
        type(form, R.id.etPassword, "Elektrik1");
        // Checks the app's own validation accepted the customer number before anything is sent.
        assertTrue(form.findViewById(R.id.btnLogin).isEnabled());
        tap(form, R.id.btnLogin);
        waitForScreen(activity, InstallationSelectionFragment.class);
    }

    @Test
    public void anInvalidIdentityNumberKeepsTheButtonOff() throws Exception {
        tap(UserSteps.screen(activity).getView(), R.id.btnLogin);
        View form = waitForScreen(activity, LoginFragment.class).getView();
        // Differs from the valid number only in its last digit, so the app's own check fails: the
        // warning shows and the button stays off.
        type(form, R.id.etUserNo, "10000000147");
        type(form, R.id.etPhoneNo, "5321112233");
        type(form, R.id.etPassword, "Elektrik1");
        assertFalse(form.findViewById(R.id.btnLogin).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtTcWarning).getVisibility());
    }

    @Test
    public void fiveWrongPasswordsBlockAndLeadToForgotPassword() throws Exception {
        LoginFragment login = logIn(activity, "10000000146", "5321112233", "Yanlis1");
        // The first wrong password only gives the plain wrong-password alert.
        assertEquals("Şifrenizi hatalı girdiniz.", alertText(waitForAlert()));
        // Four more taps with the same form, each after dismissing the previous alert, make five
        // failures in all.
        for (int i = 0; i < 4; i++) {
            waitForAlert().dismiss();
            tap(login.getView(), R.id.btnLogin);
        }
        Dialog blocked = waitForAlert();
        // The fifth failure shows the blocked-account message instead, and its first button leads
        // to the forgotten-password screen.
        assertEquals(activity.getString(R.string.error_wrong_password), alertText(blocked));
        tap(blocked.findViewById(R.id.dialogButton1));
        waitForScreen(activity, ForgotPasswordFragment.class);
    }

    @Test
    public void aLoginAskedForByTheSubscriptionMenuLeadsBackThere() throws Exception {
        tap(UserSteps.screen(activity).getView(), R.id.btn_abonelik_islemleri);
        tap(waitForScreen(activity, SubscriptionProcessFragment.class).getView(), R.id.clMyAccount);
        // The subscription menu asks for a login through an alert whose first button opens the
        // login screen.
        tap(waitForAlert().findViewById(R.id.dialogButton1));
        View form = waitForScreen(activity, LoginFragment.class).getView();
        type(form, R.id.etUserNo, "10000000146");
        type(form, R.id.etPhoneNo, "5321112233");
        type(form, R.id.etPassword, "Elektrik1");
        tap(form, R.id.btnLogin);
        // After the login, the app returns to the subscription screen rather than the installation
        // list, now with its logged-in info text.
        View processes = waitForScreen(activity, SubscriptionProcessFragment.class).getView();
        assertEquals(activity.getString(R.string.subscription_info_text_login),
                ((TextView) processes.findViewById(R.id.subscription_info_text)).getText().toString());
    }

    @Test
    public void companyAndCallCentreCustomersAreToldWhereToGo() throws Exception {
        tap(UserSteps.screen(activity).getView(), R.id.btnLogin);
        View form = waitForScreen(activity, LoginFragment.class).getView();
        // tab3 takes a ten-digit tax number; this account is refused with the company warning.
        tap(form, R.id.tab3);
        type(form, R.id.etUserNo, "1234567890");
        type(form, R.id.etPhoneNo, "5357778899");
        type(form, R.id.etPassword, "Kurumsal1");
        tap(form, R.id.btnLogin);
        Dialog company = waitForAlert();
        assertEquals(activity.getString(R.string.warning_login), alertText(company));
        // Dismissed before the next attempt so that waitForAlert finds the new alert.
        company.dismiss();

        tap(form, R.id.tab1);
        type(form, R.id.etUserNo, "10000000382");
        type(form, R.id.etPhoneNo, "5369990011");
        type(form, R.id.etPassword, "sifre1");
        tap(form, R.id.btnLogin);
        assertEquals(activity.getString(R.string.warning_call_center), alertText(waitForAlert()));
        assertTrue(UserSteps.screen(activity) instanceof LoginFragment);
        // Neither refused login left a customer number stored.
        assertEquals(null, new AppDataStore(activity).getCustomerNumber());
    }
}
