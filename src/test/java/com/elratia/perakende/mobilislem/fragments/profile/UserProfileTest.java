package com.elratia.perakende.mobilislem.fragments.profile;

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
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppDataStore;
import backend.Backend;

/** J49: the profile shows the smart meter's consumption summary of the active installation. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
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
    public void theProfileShowsTheMetersConsumption() throws Exception {
        UserProfileFragment profile = open(logInWithSmartHome(backend), new UserProfileFragment());
        waitFor(() -> profile.tvTotalConsumption.getText().length() > 0);
        // 104 968 Wh over the two weeks of readings, 7 498 Wh a day; Sundays use the most.
        assertEquals("104,97 kWh", profile.tvTotalConsumption.getText().toString());
        assertEquals("7,50 kWh", profile.tvDailyConsumption.getText().toString());
        assertEquals("Pazar", profile.tvMaxConsumptionDay.getText().toString());
        assertEquals("18:00 - 19:00", profile.tvMaxConsumptionHoursInWeekdays.getText().toString());
    }

    @Test
    public void aCameraPhotoIsKeptAsOne() {
        // As the profile saves a photo just taken; the screen reads the store anew when it opens.
        new AppDataStore(RuntimeEnvironment.getApplication()).setProfileImage("file:///photo.jpg", true);
        assertTrue(new AppDataStore(RuntimeEnvironment.getApplication()).isProfileImageFromCamera());
    }
}
