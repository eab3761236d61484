/*
 * Robolectric journey tests drive appointment booking through the app's real fragments against an
 * in-process Backend that each test starts fresh and closes afterwards. toPersonalInfo goes from
 * the main menu to the personal-details screen. fillPersonalInfo accepts the data notice and fills
 * that form. fillJetInfo completes the extra subscription screen that follows for type row 1. The
 * tests then approve the booking and check the records the backend's data tree received, or what
 * the success screen and alerts show. Tests that change a reply register it with backend.on before
 * startApp, so the new reply is in place when the flow reaches that call.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.crashesDuring;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.recreateApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseDay;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseFirstHour;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.chooseLastHour;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.find;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.pick;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.row;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.workingDay;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Reply;

/** J24: a visitor books an appointment at a branch picked by city and district. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest {
    /**
     * Holds the records the app posts; the tests read them through data after the flow finishes.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Each test starts from the backend's initial data, so records written by one test never
        // reach another.
        backend = Backend.start();
    }

    @After
    public void stop() {
        // Closing here means a failed test cannot leave a running backend behind for the next one.
        backend.close();
    }

    /** From the main menu through type, branch (İstanbul, Kadıköy, the first), first day and its first or last free hour. */
    private static AppointmentPersonalInfoFragment toPersonalInfo(MainActivity activity, int typeRow, boolean lastHour) throws InterruptedException {
        tap(screen(activity).getView(), R.id.btn_customer_care_center);
        // waitForScreen blocks until the given fragment is the current screen and returns it, so
        // the fields used below belong to a screen that already exists.
        AppointmentCreateFragment create = waitForScreen(activity, AppointmentCreateFragment.class);
        // The tests use type row 2 for a plain booking and type row 1 for the flow that goes on to
        // the subscription screen.
        tap(row(create.recyclerViewAppointmentType, typeRow), R.id.clAppointment);
        // Right after the tap, some types have not yet switched screens and show a dialog instead;
        // its second button continues to the branch screen.
        if (!(screen(activity) instanceof AppointmentPointFragment)) {
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogButton2));
        }

        AppointmentPointFragment point = waitForScreen(activity, AppointmentPointFragment.class);
        pick(point.actCity, 1);
        pick(point.actDistrict, 1);
        tap(row(point.recyclerView, 0), R.id.clBranch);
        tap(point.btnContinue);

        AppointmentDetailsFragment details = waitForScreen(activity, AppointmentDetailsFragment.class);
        // Available times load asynchronously, so hours can only be chosen once the list is
        // non-empty.
        waitFor(() -> AppointmentDetailsFragment.getAvailableTimes(details).size() > 0);
        // Continue stays disabled before any choice and again after only the day is set, so it
        // needs both a day and an hour.
        assertFalse(details.btnContinue.isEnabled());
        // The same workingDay(0) value is used later to build the expected date string.
        chooseDay(activity, details.tvDate, workingDay(0));
        assertFalse(details.btnContinue.isEnabled());
        // The first-hour tests expect 09:00 and the last-hour tests expect 16:30 in the stored
        // booking.
        if (lastHour) {
            chooseLastHour(activity, details.tvHour);
        } else {
            chooseFirstHour(activity, details.tvHour);
        }
        tap(details.btnContinue);
        return waitForScreen(activity, AppointmentPersonalInfoFragment.class);
    }

    /** Accepts the data notice after reading it, then fills the form and continues. */
    private static void fillPersonalInfo(AppointmentPersonalInfoFragment personal, String name, String identityNumber, String phone) throws InterruptedException {
        tap(personal.gpdrButton);
        // The wait checks for the pdfView, so any other dialog that might be the latest one does
        // not count as the notice.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pdfView) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Two pages are turned before the accept button is tapped.
        turnPages(notice, 2);
        tap(notice.findViewById(R.id.button2));
        View form = personal.getView();
        type(form, R.id.editTextNameSurname, name);
        type(form, R.id.editTextTckn, identityNumber);
        type(form, R.id.editTextPhone, phone);
        // Every test uses the same e-mail, so no assertion depends on it.
        type(form, R.id.editTextEposta, "musteri@example.com");
        tap(form, R.id.btnContinue);
    }

    @Test
    public void aVisitorBooksAFreeSlotAndSeesItConfirmed() throws Exception {
        MainActivity activity = startApp();
        AppointmentPersonalInfoFragment personal = toPersonalInfo(activity, 2, false);
        fillPersonalInfo(personal, "Ali Veli", "12345678950", "5551234567");

        AppointmentApprovalFragment approval = waitForScreen(activity, AppointmentApprovalFragment.class);
        tap(approval.btnApproval);
        AppointmentSuccessFragment success = waitForScreen(activity, AppointmentSuccessFragment.class);

        // JsonNode.path returns a missing node rather than null, so an absent booking fails the
        // asserts below instead of throwing. The new booking is expected at index 1.
        JsonNode booked = backend.data.path("appointments").path(1);
        assertEquals("12345678950", booked.path("citizenNumber").asText());
        assertEquals(101, booked.path("branchId").asInt());
        assertEquals(2, booked.path("reasonId").asInt());
        // The first free hour is 09:00, joined to the chosen day in ISO form.
        assertEquals(workingDay(0) + "T09:00:00", booked.path("date").asText());
        assertEquals("5551234567", booked.path("telephone").asText());
        assertEquals("Kadıköy Müşteri Hizmetleri Merkezi", ((TextView) success.getView().findViewById(R.id.tvSummaryMhm)).getText().toString());
        assertEquals("Randevu Bilgileri", ((TextView) success.tabLayout.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Bilgilendirme", ((TextView) success.tabLayout.getTabAt(2).getCustomView()).getText().toString());
        // The consent log arrives after the success screen, so the test polls until exactly one
        // entry exists instead of reading it at once.
        waitFor(() -> backend.data.path("gpdrLogs").size() == 1);
        assertEquals("Ali Veli", backend.data.path("gpdrLogs").path(0).path("nameSurname").asText());
    }

    @Test
    public void aConsentLogTheServerCannotReadDoesNotCrashTheApp() throws Exception {
        // The consent-log endpoint answers with an HTML page instead of JSON.
        backend.on("POST", "api/customeroperation/AddKvkkLog", request -> Reply.raw("text/html", "<html>Service Unavailable</html>"));
        // crashesDuring collects the crashes raised while the block runs; an empty list means the
        // flow survived the unreadable reply.
        assertEquals(List.of(), crashesDuring(() -> {
            MainActivity activity = startApp();
            fillPersonalInfo(toPersonalInfo(activity, 2, false), "Ali Veli", "12345678950", "5551234567");
            tap(waitForScreen(activity, AppointmentApprovalFragment.class).btnApproval);
            waitForScreen(activity, AppointmentSuccessFragment.class);
            // The log's answer is read on an io thread once the success screen has sent it.
            Thread.sleep(1000);
        }));
    }

    @Test
    public void anIdentityNumberWhoseCheckSumRunsBelowZeroIsTaken() throws Exception {
        MainActivity activity = startApp();
        AppointmentPersonalInfoFragment personal = toPersonalInfo(activity, 2, false);
        fillPersonalInfo(personal, "Ali Veli", "19090909018", "5551234567");

        AppointmentApprovalFragment approval = waitForScreen(activity, AppointmentApprovalFragment.class);
        tap(approval.btnApproval);
        waitForScreen(activity, AppointmentSuccessFragment.class);
        // The identity number must reach the server exactly as typed.
        assertEquals("19090909018", backend.data.path("appointments").path(1).path("citizenNumber").asText());
    }

    @Test
    public void aCustomersSubscriptionAppointmentCarriesItsFastSubscriptionData() throws Exception {
        MainActivity activity = startApp();
        fillPersonalInfo(toPersonalInfo(activity, 1, true), "Ayşe Yılmaz", "10000000146", "5321112233");

        // Type row 1 with the last hour inserts this subscription screen between the personal
        // details and approval.
        AppointmentJetInfoFragment jet = waitForScreen(activity, AppointmentJetInfoFragment.class);
        View form = jet.getView();
        // A six-digit installation number is typed first to trigger the length check; fillJetInfo
        // later replaces it with a ten-digit one.
        type(form, R.id.editTextTesisat, "400000");
        assertTrue(jet.textViewTesisatValidation.isShown());
        assertEquals("Tesisat numarası en az 10 haneli olmalıdır.", jet.textViewTesisatValidation.getText().toString());
        fillJetInfo(activity, jet);

        tap(waitForScreen(activity, AppointmentApprovalFragment.class).btnApproval);
        waitForScreen(activity, AppointmentSuccessFragment.class);
        JsonNode booked = backend.data.path("appointments").path(1);
        assertEquals("10000000146", booked.path("citizenNumber").asText());
        assertEquals(workingDay(0) + "T16:30:00", booked.path("date").asText());
        // Subscription records are keyed by the id of the booked appointment, which ties the two
        // together.
        JsonNode fastSubscription = backend.data.path("fastSubscriptions").path(booked.path("id").asText());
        assertEquals("4000001234", fastSubscription.path("installationNumber").asText());
        // These tariff and time values come from confirming each sheet with OK and no other
        // choice.
        assertEquals("MS", fastSubscription.path("tariffParamSapValue").asText());
        assertEquals("MS-AG", fastSubscription.path("minorTariffGroupParamSapValue").asText());
        assertEquals("T1", fastSubscription.path("timeInfoParamSapValue").asText());
        assertEquals("Mehmet Demir", fastSubscription.path("properyOwnerName").asText());
        assertEquals("10000000214", fastSubscription.path("ownerCitizenNumber").asText());
        assertEquals("1234567", fastSubscription.path("daskNumber").asText());
        // A separate owner name and identity number were typed, and the record marks the customer
        // as not the property owner.
        assertFalse(fastSubscription.path("isCustomerPropertyOwner").asBoolean());
    }

    /** Fills the subscription data (installation, owner, first tariff and time, DASK) and continues. */
    private static void fillJetInfo(MainActivity activity, AppointmentJetInfoFragment jet) throws InterruptedException {
        View form = jet.getView();
        type(form, R.id.editTextTesisat, "4000001234");
        type(form, R.id.ozelAdAndSoyEditText, "Mehmet Demir");
        type(form, R.id.ozelTcNo, "10000000214");
        // The screen's options load behind the progress layout; opening a sheet before it hides
        // would find nothing to confirm.
        waitFor(() -> jet.progressLayout.getVisibility() == View.GONE);
        tap(form, R.id.editTextTarifeInfo);
        // The sheet is found among the activity's fragments; tapping OK with no other choice
        // confirms its first option.
        tap(find(activity, AppointmentHourDialogFragment2.class).getView(), R.id.btnOkey);
        tap(form, R.id.editTextTimeInfo);
        tap(find(activity, AppointmentHourDialogFragment2.class).getView(), R.id.btnOkey);
        type(form, R.id.editTextDaskNumber, "1234567");
        tap(jet.nextSection);
    }

    @Test
    public void aFastSubscriptionTheServerRefusesIsReportedWithTheBookedAppointment() throws Exception {
        // Only the subscription call fails with 500; the appointment call still succeeds.
        backend.on("POST", "api/appointments/CreateUpdateActivityFastSubscription", request -> Reply.error(500, "Abonelik bilgileri kaydedilemedi."));
        MainActivity activity = startApp();
        fillPersonalInfo(toPersonalInfo(activity, 1, true), "Ayşe Yılmaz", "10000000146", "5321112233");
        fillJetInfo(activity, waitForScreen(activity, AppointmentJetInfoFragment.class));

        tap(waitForScreen(activity, AppointmentApprovalFragment.class).btnApproval);
        waitForScreen(activity, AppointmentSuccessFragment.class);
        // The booking still reaches the success screen, and the server's error message then shows
        // as an alert.
        assertEquals("Abonelik bilgileri kaydedilemedi.", alertText(waitForAlert()));
    }

    @Test
    public void aTariffSheetOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        MainActivity activity = startApp();
        fillPersonalInfo(toPersonalInfo(activity, 1, true), "Ayşe Yılmaz", "10000000146", "5321112233");
        AppointmentJetInfoFragment jet = waitForScreen(activity, AppointmentJetInfoFragment.class);
        waitFor(() -> jet.progressLayout.getVisibility() == View.GONE);
        tap(jet.getView(), R.id.editTextTarifeInfo);
        // find confirms that the tariff sheet is open before the activity is recreated.
        find(activity, AppointmentHourDialogFragment2.class);

        // After recreation the subscription screen is restored, but no tariff sheet fragment may
        // come back with it.
        MainActivity recreated = recreateApp();
        assertTrue(screen(recreated) instanceof AppointmentJetInfoFragment);
        assertTrue(recreated.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof AppointmentHourDialogFragment2));
    }
}
