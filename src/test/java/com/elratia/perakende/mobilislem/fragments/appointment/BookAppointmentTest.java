package com.elratia.perakende.mobilislem.fragments.appointment;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseDay;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseFirstHour;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.pick;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.row;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.workingDay;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J24: a visitor books a petition appointment at a branch picked by city and district. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest {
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
    public void aVisitorBooksAFreeSlotAndSeesItConfirmed() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btn_customer_care_center);
        AppointmentCreateFragment create = waitForScreen(activity, AppointmentCreateFragment.class);
        tap(row(create.recyclerViewAppointmentType, 2), R.id.clAppointment);

        AppointmentPointFragment point = waitForScreen(activity, AppointmentPointFragment.class);
        pick(point.actCity, 1);
        pick(point.actDistrict, 1);
        tap(row(point.recyclerView, 0), R.id.clBranch);
        tap(point.btnContinue);

        AppointmentDetailsFragment details = waitForScreen(activity, AppointmentDetailsFragment.class);
        waitFor(() -> AppointmentDetailsFragment.getAvailableTimes(details).size() > 0);
        chooseDay(activity, details.tvDate, workingDay(0));
        chooseFirstHour(activity, details.tvHour);
        tap(details.btnContinue);

        AppointmentPersonalInfoFragment personal = waitForScreen(activity, AppointmentPersonalInfoFragment.class);
        tap(personal.gpdrButton);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pdfView) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        turnPages(notice, 2);
        tap(notice.findViewById(R.id.button2));
        View form = personal.getView();
        type(form, R.id.editTextNameSurname, "Ali Veli");
        type(form, R.id.editTextTckn, "12345678950");
        type(form, R.id.editTextPhone, "5551234567");
        type(form, R.id.editTextEposta, "ali.veli@example.com");
        tap(form, R.id.btnContinue);

        AppointmentApprovalFragment approval = waitForScreen(activity, AppointmentApprovalFragment.class);
        tap(approval.btnApproval);
        AppointmentSuccessFragment success = waitForScreen(activity, AppointmentSuccessFragment.class);

        JsonNode booked = backend.data.path("appointments").path(1);
        assertEquals("12345678950", booked.path("citizenNumber").asText());
        assertEquals(101, booked.path("branchId").asInt());
        assertEquals(2, booked.path("reasonId").asInt());
        assertEquals(workingDay(0) + "T09:00:00", booked.path("date").asText());
        assertEquals("5551234567", booked.path("telephone").asText());
        assertEquals("Kadıköy Müşteri Hizmetleri Merkezi", ((TextView) success.getView().findViewById(R.id.tvSummaryMhm)).getText().toString());
        waitFor(() -> backend.data.path("gpdrLogs").size() == 1);
        assertEquals("Ali Veli", backend.data.path("gpdrLogs").path(0).path("nameSurname").asText());
    }
}
