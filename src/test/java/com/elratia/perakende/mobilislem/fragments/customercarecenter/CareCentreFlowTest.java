/*
 * Exercises the care-centre screens against a backend and an app started fresh for each test; the
 * activity is kept in a field shared by the helpers. chooseKadikoysCentre opens the root screen as
 * a visitor and fills the location form's three spinners through pick and position. Two tests
 * start from that list of centres: one books through the transaction-type, date-time,
 * personal-info and confirmation screens and checks the stored booking; the other posts a location
 * fix to the list of other centres. The third test seeds two appointments into the backend data,
 * logs in, and uses openUpcoming to reopen the root screen and its appointment list before and
 * after cancelling one.
 */
package com.elratia.perakende.mobilislem.fragments.customercarecenter;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.choose;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.nmodel.TRCustomerCareCenter;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import app.adapters.AppointmentsExpandableAdapter;
import backend.Backend;

/**
 * J27 (legacy root, nothing opens it): a visitor picks city, district and centre, sees that district's centres and
 * books an appointment at one; a customer's upcoming appointment shows on the root screen and is cancelled for good.
 */
@RunWith(RobolectricTestRunner.class)
public class CareCentreFlowTest {
    private Backend backend;
    /**
     * Set in start once the backend is up; every helper navigates inside this one activity.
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
    public void aVisitorBooksAtACentreOfThePickedDistrict() throws Exception {
        chooseKadikoysCentre();

        ListView centres = waitForScreen(activity, CareCenterListFragment.class).getView().findViewById(R.id.myList);
        waitFor(() -> centres.getAdapter() != null);
        // The list must hold exactly the two centres of the picked district, each checked by its
        // district id.
        assertEquals(2, centres.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(3401, ((TRCustomerCareCenter) centres.getAdapter().getItem(i)).getDistrictsId());
        }

        // The first centre's appointment button, then the first transaction type (row 0 is the notice).
        tap(centres.getAdapter().getView(0, null, centres).findViewById(R.id.btnAppointment));
        TransactionTypeFragment types = waitForScreen(activity, TransactionTypeFragment.class);
        tap(row(types.getView().findViewById(R.id.recycler_view_types), 1), R.id.clAppointment);
        DateTimeSelectionFragment slots = waitForScreen(activity, DateTimeSelectionFragment.class);
        // The tapped centre's id must reach the date-time screen as its BranchId argument, and it
        // is the value later compared with the stored booking.
        int branchId = ((TRCustomerCareCenter) centres.getAdapter().getItem(0)).getId();
        assertEquals(branchId, slots.getArguments().getInt("BranchId"));

        // The first day the cover flow shows, its first free hour, then the visitor's details.
        ListView hours = slots.getView().findViewById(R.id.listTime);
        waitFor(() -> hours.getAdapter() != null && hours.getAdapter().getCount() > 0);
        // The day and the hour are captured before the click, because the screen changes
        // afterwards.
        String day = (String) DateTimeSelectionFragment.getCoverFlow(slots).getSelectedItem();
        String hour = hours.getAdapter().getItem(0).toString();
        // performItemClick on position 0 selects the first free hour shown.
        shadowOf(hours).performItemClick(0);
        View details = waitForScreen(activity, PersonalInfoFragment.class).getView();
        type(details, R.id.etFirstName, "Ayşe");
        type(details, R.id.etLastName, "Yılmaz");
        type(details, R.id.etUserNo, "10000000146");
        type(details, R.id.etPhoneNo, "5321112233");
        type(details, R.id.etEmail, "ayse.yilmaz@example.com");
        tap(details, R.id.btnComplete);
        waitForScreen(activity, AppointmentConfirmationFragment.class);

        // The last element, at size()-1, is taken as the new booking; on an empty array path(-1)
        // gives a missing node, whose asInt is 0.
        JsonNode booked = backend.data.path("appointments").path(backend.data.path("appointments").size() - 1);
        assertEquals(branchId, booked.path("branchId").asInt());
        assertEquals("10000000146", booked.path("citizenNumber").asText());
        assertEquals("Abonelik Başvurusu", booked.path("reason").asText());
        // Rebuilds a date-time prefix from the day's first ten characters and the hour's
        // characters 10 to 15, and compares it with the stored date's first sixteen; both UI
        // strings must carry those parts at those offsets.
        assertEquals(day.substring(0, 10) + hour.substring(10, 16), booked.path("date").asText().substring(0, 16));
    }

    @Test
    public void aCustomersUpcomingAppointmentIsShownAndCancelled() throws Exception {
        // Two appointments are seeded with ids 9007 and 9008 and status Created, dated seven and
        // eight days after LocalDate.now(), so they always lie ahead of the run.
        for (int days = 7; days <= 8; days++) {
            // withArray returns the existing appointments array or creates it, so the seeding
            // works whether or not the backend already has one.
            backend.data.withArray("appointments").addObject().put("id", 9000 + days).put("citizenNumber", "10000000146").put("branchId", 103)
                    .put("reasonId", 4).put("reason", "Tahliye Başvurusu").put("date", LocalDate.now().plusDays(days) + "T11:00:00")
                    .put("operationCount", 1).put("status", "Created").put("name", "Ayşe").put("surname", "Yılmaz");
        }
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
        // Waits until the root screen counts both seeded appointments and the list shows two
        // groups.
        ExpandableListView upcoming = openUpcoming(2);
        AppointmentsExpandableAdapter appointments = (AppointmentsExpandableAdapter) upcoming.getExpandableListAdapter();
        // The time as these screens parse it (HH:mm:ss), shown as it came.
        assertEquals("11:00:00", ((TextView) appointments.getGroupView(0, false, null, upcoming).findViewById(R.id.txtTime)).getText().toString());
        tap(appointments.getChildView(0, 0, null, upcoming).findViewById(R.id.btnCancel));
        // The cancelled appointment leaves the active list, which drops to one group.
        waitFor(() -> appointments.getGroupCount() == 1);
        // The test reads index 1 of the backend's array, so it relies on the cancelled appointment
        // sitting at that index.
        assertEquals("Cancelled", backend.data.path("appointments").path(1).path("status").asText());

        // Opened again, the root screen counts only the appointment left, and the list holds only that one.
        openUpcoming(1);
    }

    @Test
    public void theDistrictsOtherCentresStayListedWhenTheLocationChanges() throws Exception {
        chooseKadikoysCentre();
        CareCenterListFragment district = waitForScreen(activity, CareCenterListFragment.class);
        waitFor(() -> ((ListView) district.getView().findViewById(R.id.myList)).getAdapter() != null);
        // The tap moves to a second list of the same fragment class; waiting for screen(activity)
        // to change makes the next waitForScreen return the new instance, not the district's.
        tap(district.getView(), R.id.btnAllCenters);

        // The other centres passed on from the district's list; a new location fix keeps them.
        waitFor(() -> screen(activity) != district);
        CareCenterListFragment others = waitForScreen(activity, CareCenterListFragment.class);
        ListView centres = others.getView().findViewById(R.id.myList);
        waitFor(() -> centres.getAdapter() != null);
        // The count taken before the location update is the baseline that must still hold
        // afterwards.
        int shown = centres.getAdapter().getCount();
        Location fix = new Location("network");
        fix.setLatitude(40.99);
        fix.setLongitude(29.03);
        // LocationHolder is an inner class of the fragment's location helper, so it is created
        // through that instance; posting it on the fragment's event bus stands in for a real
        // location update.
        others.eventBus.post(others.locationHelper.new LocationHolder(fix));
        // There is no condition to poll for, because the expected outcome is that nothing changes,
        // so the main looper is idled 100 times with 10 ms sleeps, about a second in all.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, others.getView().findViewById(R.id.root_view).getVisibility());
        assertEquals(shown, centres.getAdapter().getCount());
        for (int i = 0; i < shown; i++) {
            assertEquals(3401, ((TRCustomerCareCenter) centres.getAdapter().getItem(i)).getDistrictsId());
        }
    }

    /** Opens the logged-in root screen, waits for its count of active appointments, and opens their list once it holds that many. */
    private ExpandableListView openUpcoming(int count) throws InterruptedException {
        // A fresh fragment is built on every call, so the root screen reloads its count each time
        // it is opened.
        CustomerCareCenterFragment root = new CustomerCareCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean("LOGGED_IN", true);
        root.setArguments(args);
        activity.navigateTo(root, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        View header = waitForScreen(activity, CustomerCareCenterFragment.class).getView();
        TextView shown = header.findViewById(R.id.txtNumberOfAppointments);
        // The expected text goes through the app's own format string, so the check follows the
        // resource rather than a literal.
        waitFor(() -> shown.getText().toString().equals(activity.getString(R.string.ccc_number_of_appointments, String.valueOf(count))));
        // Both seeded appointments carry this reason, so the header shows it whichever one is
        // next.
        assertEquals("Tahliye Başvurusu", ((TextView) header.findViewById(R.id.txtTransaction)).getText().toString());
        tap(header, R.id.layoutAppointmments);
        ExpandableListView upcoming = waitForScreen(activity, AppointmentDetailFragment.class).getView().findViewById(R.id.listAppointmentsActive);
        // Polls until the list holds exactly count groups, so the caller gets an adapter that
        // already reflects the backend.
        waitFor(() -> upcoming.getExpandableListAdapter() != null && upcoming.getExpandableListAdapter().getGroupCount() == count);
        return upcoming;
    }

    /** Chooses the entry shown with this text, once the list has it. */
    private static void pick(Spinner spinner, String text) throws InterruptedException {
        // Spinner entries load asynchronously, so position is polled until the text matches and is
        // then called again to get the index to choose.
        waitFor(() -> position(spinner, text) >= 0);
        choose(spinner, position(spinner, text));
    }

    private static int position(Spinner spinner, String text) {
        // The loop rechecks the adapter on every step, so a spinner without an adapter gives -1.
        // The first entry whose String.valueOf contains the text wins, and a null item is matched
        // as "null".
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (String.valueOf(spinner.getAdapter().getItem(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** A visitor picks İstanbul, Kadıköy and its centre on the care-centre screen's location form. */
    private void chooseKadikoysCentre() throws Exception {
        CustomerCareCenterFragment root = new CustomerCareCenterFragment();
        Bundle args = new Bundle();
        args.putBoolean("LOGGED_IN", false);
        root.setArguments(args);
        activity.navigateTo(root, "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        tap(waitForScreen(activity, CustomerCareCenterFragment.class).getView(), R.id.btnChooseLocation);
        CCCLocationSelectionFragment selection = waitForScreen(activity, CCCLocationSelectionFragment.class);
        // The form is a child fragment of the selection screen, so the test waits until it exists
        // and has a view before reading its spinners.
        waitFor(() -> selection.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof LocationSelectionListFragment && f.getView() != null));
        View form = selection.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationSelectionListFragment).findFirst().get().getView();
        pick(form.findViewById(R.id.spinnerRegion), "İSTANBUL");
        pick(form.findViewById(R.id.spinnerDistrict), "KADIKÖY");
        pick(form.findViewById(R.id.spinnerState), "Kadıköy Müşteri Hizmetleri Merkezi");
        // This tap submits the form; callers then wait for CareCenterListFragment.
        tap(form, R.id.btnYourLocation);
    }
}
