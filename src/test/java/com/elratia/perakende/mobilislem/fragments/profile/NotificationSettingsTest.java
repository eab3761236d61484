package com.elratia.perakende.mobilislem.fragments.profile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(settings.swOutageNotification.isChecked() && settings.swBillNotification.isChecked());

        tap(settings.swOutageNotification);
        waitFor(() -> backend.data.path("pushAllowances").path("100000001").path("Z04").asText().isEmpty());
        waitFor(() -> !settings.swOutageNotification.isChecked());
        assertTrue(settings.swBillNotification.isChecked());
    }

    @Test
    public void aSwitchTheServerCannotBeReachedForTurnsBackWithAMessage() throws Exception {
        NotificationSettingsFragment settings = open(logInWithSmartHome(backend), new NotificationSettingsFragment());
        waitFor(() -> settings.pushAllowances != null);
        backend.close();

        tap(settings.swOutageNotification);
        waitFor(() -> settings.swOutageNotification.isChecked());
        assertEquals("Bir hata oluştu.", ShadowToast.getTextOfLatestToast());
    }
}
