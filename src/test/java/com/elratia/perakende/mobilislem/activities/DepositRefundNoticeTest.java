/*
 * End-to-end test against a Backend started for each test. The user logs in once, the app is
 * restarted, and the deposit notice dialog must appear without any tap. Tapping the dialog's
 * number button must both start a phone call and add a log entry on the backend for that customer.
 */
package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.restartApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import com.elratia.perakende.mobilislem.R;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** J4: a logged-in customer with a security deposit is told on start how to claim it, and can call about it. */
@RunWith(RobolectricTestRunner.class)
public class DepositRefundNoticeTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // A new Backend for each test, closed in stop(), so backend data doesn't carry over
        // between tests.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theNoticeOnStartLogsTheCallAndDials() throws Exception {
        MainActivity first = startApp();
        logIn(first, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(first);

        // Logging in and waiting for installations first leaves the login stored, so the restart
        // begins logged in.
        restartApp();
        Dialog notice = waitForDialog(R.id.buttonReturnSet);
        // Granted before the tap, so the button runs with the call permission already present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Read before the tap, so the new entry sits at this index once the list grows.
        int logged = backend.data.path("kvkkLogs").size();
        tap(notice.findViewById(R.id.buttonNumber));

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550123", call.getDataString());
        // Polled rather than read at once, because the entry may arrive after the call intent.
        waitFor(() -> backend.data.path("kvkkLogs").size() > logged);
        JsonNode log = backend.data.path("kvkkLogs").get(logged);
        assertEquals("GB Alacağı", log.path("menuName").asText());
        assertEquals("100000001", log.path("customerNumber").asText());
    }
}
