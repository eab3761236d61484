/*
 * Tests the logged-in customer's appointment list, including moving an appointment and cancelling
 * one. setUp seeds one upcoming appointment into the backend data before the app starts, logs in,
 * opens the appointment screen and its history view, and keeps the seeded JSON node. The tests
 * read that node afterwards, so they rely on the backend changing the stored appointment in place
 * when it is moved or cancelled.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseDay;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseFirstHour;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.row;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.workingDay;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J25: a logged-in customer sees the upcoming and past appointments, moves one or cancels it. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {
    private Backend backend;
    private MainActivity activity;
    private AppointmentCreateFragment appointments;
    private JsonNode upcoming;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // Seeded before startApp so that the list the app loads includes it. The citizen number
        // ties it to the logged-in customer, and branch 103 is where the move test blocks a slot.
        upcoming = ((ObjectNode) backend.data.withArray("appointments").addObject())
                .put("id", 9100).put("citizenNumber", "10000000146").put("branchId", 103).put("reasonId", 5)
                .put("reason", "Nakil / Taşınma Başvurusu").put("date", workingDay(0) + "T10:00:00")
                .put("operationCount", 1).put("status", "Created");
        activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
        // Opens the appointment screen directly after login, without going through the menus.
        activity.navigateTo(new AppointmentCreateFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        appointments = waitForScreen(activity, AppointmentCreateFragment.class);
        // The history button is tapped only once customerNumber is set, that is, once the screen
        // knows the logged-in customer.
        waitFor(() -> appointments.customerNumber != null);
        tap(appointments.appointmentHistoryButton);
        waitFor(() -> appointments.rvActiveAppointment.getAdapter() != null);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void anUpcomingAppointmentMovesToAnotherFreeSlot() throws Exception {
        // Expects one upcoming row, the seeded one, and one past row.
        assertEquals(1, appointments.rvActiveAppointment.getAdapter().getItemCount());
        assertEquals(1, appointments.rvPassiveAppointment.getAdapter().getItemCount());
        // Someone else holds that day's 09:00: the sheet shows 09:30 first, and that is booked.
        ((ObjectNode) backend.data.withArray("appointments").addObject()).put("branchId", 103).put("date", workingDay(1) + "T09:00:00").put("status", "Created");
        tap(row(appointments.rvActiveAppointment, 0), R.id.btnUpdate);

        AppointmentUpdateFragment update = waitForScreen(activity, AppointmentUpdateFragment.class);
        waitFor(() -> AppointmentUpdateFragment.getAvailableTimes(update).size() > 0);
        // Moves the appointment to workingDay(1), a different day from its current workingDay(0).
        chooseDay(activity, update.tvDate, workingDay(1));
        chooseFirstHour(activity, update.tvHour);
        tap(update.btnContinue);

        waitForScreen(activity, AppointmentSuccessUpdatedFragment.class);
        // The moved time is read back from the seeded node.
        assertEquals(workingDay(1) + "T09:30:00", upcoming.path("date").asText());
    }

    @Test
    public void aCancelledAppointmentLeavesTheUpcomingList() throws Exception {
        tap(row(appointments.rvActiveAppointment, 0), R.id.btnCancel);
        AppointmentCancelFragment cancel = waitForScreen(activity, AppointmentCancelFragment.class);
        tap(cancel.btnOkey);

        // Polls until the backend marks the seeded appointment as cancelled.
        waitFor(() -> "Cancelled".equals(upcoming.path("status").asText()));
        // The list comes back with a new view (both lists shown) and reloads: the past list's rows mark the answer.
        AppointmentCreateFragment list = waitForScreen(activity, AppointmentCreateFragment.class);
        waitFor(() -> list.rvPassiveAppointment.getAdapter() != null);
        // With no upcoming appointment left, the text is shown in place of the empty upcoming
        // list.
        assertEquals(View.VISIBLE, list.tvActiveText.getVisibility());
        assertEquals(View.GONE, list.rvActiveAppointment.getVisibility());
    }
}
