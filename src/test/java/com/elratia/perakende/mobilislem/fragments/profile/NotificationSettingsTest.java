/*
 * Checks the outage and bill notification switches of NotificationSettingsFragment against the
 * Backend's pushAllowances data. Each test logs in by itself because some close the backend before
 * or after the screen loads. The fragment's pushAllowances being non-null is the sign that the
 * settings have loaded. Failures are expected to show a toast and put the switch back, and a
 * refusal that arrives after the screen is recreated must not crash the app.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.crashesDuring;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.recreateApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** J36: switching off outage notifications is kept by the server and shown on the next load. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Only the server is started here; logging in is left to each test, so one of them can
        // close the server between login and opening the screen.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void anOutageSwitchTurnedOffStaysOff() throws Exception {
        NotificationSettingsFragment settings = open(logInWithSmartHome(backend), new NotificationSettingsFragment());
        waitFor(() -> settings.pushAllowances != null);
        // Both switches start on, so the tap below turns outage off.
        assertTrue(settings.swOutageNotification.isChecked() && settings.swBillNotification.isChecked());

        tap(settings.swOutageNotification);
        // path on a missing key gives a node whose asText is "", so this passes whether the server
        // removed Z04 for customer 100000001 or emptied it.
        waitFor(() -> backend.data.path("pushAllowances").path("100000001").path("Z04").asText().isEmpty());
        waitFor(() -> !settings.swOutageNotification.isChecked());
        // The bill switch is unaffected by the outage change.
        assertTrue(settings.swBillNotification.isChecked());
    }

    @Test
    public void aSwitchTheServerCannotBeReachedForTurnsBackWithAMessage() throws Exception {
        NotificationSettingsFragment settings = open(logInWithSmartHome(backend), new NotificationSettingsFragment());
        waitFor(() -> settings.pushAllowances != null);
        // Closed after loading, so the switch change itself is what fails.
        backend.close();

        tap(settings.swOutageNotification);
        // The tap turns the switch off; seeing it checked again shows the failure undid the
        // change.
        waitFor(() -> settings.swOutageNotification.isChecked());
        assertEquals("Bir hata oluştu.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSwitchTappedWhenTheSettingsCouldNotLoadDoesNotCrashTheApp() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        // Closed before the screen opens, so its settings never load.
        backend.close();
        NotificationSettingsFragment settings = open(activity, new NotificationSettingsFragment());

        tap(settings.swBillNotification);
        waitFor(() -> "Bir hata oluştu.".equals(ShadowToast.getTextOfLatestToast()));
        // The tapped switch ends unchecked after the failure.
        assertFalse(settings.swBillNotification.isChecked());
    }

    @Test
    public void aSwitchRefusedAfterTheScreenIsRecreatedDoesNotCrashTheApp() throws Exception {
        NotificationSettingsFragment settings = open(logInWithSmartHome(backend), new NotificationSettingsFragment());
        waitFor(() -> settings.pushAllowances != null);
        // The home contract is closed meanwhile, so the server refuses a change for its account.
        ((ArrayNode) backend.findCustomer("100000001").path("installations")).remove(0);
        // The click is made and the app recreated at once, so the refusal reaches a screen that
        // has already been left.
        assertEquals(List.of(), crashesDuring(() -> {
            settings.swOutageNotification.performClick();
            NotificationSettingsFragment recreated = (NotificationSettingsFragment) screen(recreateApp());
            // The refusal reaches the left screen's request on the main thread while the new one loads.
            Thread.sleep(500);
            waitFor(() -> recreated.pushAllowances != null);
            // The new screen shows the server's unchanged setting, with outage still on.
            assertTrue(recreated.swOutageNotification.isChecked());
        }));
    }
}
