/*
 * Journeys around a stored login, each starting from a login done in setup against a fresh
 * Backend. The tests restart the app to check what the stored login leads to. They cover the
 * logged-in menu and the push user, logout clearing the customer number, the login control date
 * deciding whether a login survives a restart, and a session the server ended sending the next
 * call to the login screen.
 */
package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.restartApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.google.common.hash.Hashing;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.prefs.AppDataStore;
import backend.Backend;

/** J2: the menus and the push user follow the login, the login outlives a restart for 42 days, and logging out or a session the server ended ends it. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // Every test begins logged in with the same credentials. Waiting for installations makes
        // sure the login is stored before any restart.
        MainActivity first = startApp();
        logIn(first, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(first);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aLoggedInStartOffersTheAccountItemsUntilLogout() throws Exception {
        MainActivity activity = restartApp();
        View menu = waitForScreen(activity, MainMenuFragment.class).getView();
        // A logged-in start shows the invoice item and hides the login button.
        assertTrue(menu.findViewById(R.id.btn_invoice_info).isShown());
        assertFalse(menu.findViewById(R.id.btnLogin).isShown());
        // The push SDK learns the customer's push user id.
        String pushUser = Hashing.sha256().hashString("100000001", StandardCharsets.UTF_8).toString();
        // The SHA-256 hex of customer number 100000001 must appear among the push installations'
        // user ids. It is polled because the registration can arrive after the menu.
        waitFor(() -> backend.data.path("obsalio").path("installations").findValuesAsText("userId").contains(pushUser));

        tap(menu, R.id.btnOther);
        View other = waitForScreen(activity, Fragment_other_menu.class).getView();
        assertTrue(other.findViewById(R.id.btnPayBill).isShown());
        assertTrue(other.findViewById(R.id.btnbillForMyMobile).isShown());
        // Logout from the other menu returns to the main menu in its logged-out form and clears
        // the stored customer number.
        tap(other, R.id.menu_logout);

        View loggedOut = waitForScreen(activity, MainMenuFragment.class).getView();
        assertTrue(loggedOut.findViewById(R.id.btnLogin).isShown());
        assertTrue(loggedOut.findViewById(R.id.btn_payment_channels).isShown());
        assertNull(new AppDataStore(activity).getCustomerNumber());
    }

    @Test
    public void aLoginLastUsedMoreThanFortyTwoDaysAgoEndsAtStart() throws Exception {
        AppDataStore store = new AppDataStore(RuntimeEnvironment.getApplication());
        // A control date exactly 42 days old still passes: the login is kept and the date is moved
        // to today.
        store.saveLoginControlDate(daysAgo(42));
        restartApp();
        assertEquals("100000001", store.getCustomerNumber());
        assertEquals(daysAgo(0), store.getLoginControlDate());

        // At 43 days, the restart drops the customer number and the menu offers login again.
        store.saveLoginControlDate(daysAgo(43));
        MainActivity activity = restartApp();
        assertNull(store.getCustomerNumber());
        assertTrue(waitForScreen(activity, MainMenuFragment.class).getView().findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void aSessionTheServerEndedLeadsToTheLoginAtTheNextCall() throws Exception {
        AppDataStore store = new AppDataStore(RuntimeEnvironment.getApplication());
        // Only the server side ends the token and nothing changes locally, yet the restart must
        // still reach the login screen, show the authentication alert and clear the customer
        // number.
        backend.closeSession(store.getWsToken());
        MainActivity activity = restartApp();
        waitForScreen(activity, LoginFragment.class);
        assertEquals(activity.getString(R.string.general_authentication_failed), alertText(waitForAlert()));
        assertNull(store.getCustomerNumber());
    }

    private static String daysAgo(int days) {
        // Uses the default time zone and the dd/MM/yyyy text form, which the assertions compare
        // exactly against getLoginControlDate. daysAgo(0) is today.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("dd/MM/yyyy").format(date.getTime());
    }
}
