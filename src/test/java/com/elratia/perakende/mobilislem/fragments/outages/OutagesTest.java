/*
 * Drives the outage screens end to end under Robolectric, against a local Backend that is started
 * fresh before each test and closed after it. Setup logs in through PayBillTest.openContract, then
 * taps main menu, other menu and outages in that order, waiting for each screen before the next
 * tap. The tests read the outage lists through outageList, or go on to the report menu. The report
 * test then checks what the form sent by reading backend.data.
 */
package com.elratia.perakende.mobilislem.fragments.outages;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.choose;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import backend.Backend;

/** J38 outages of my region and of another city, J39 reporting one at my address, J40 my reports. */
@RunWith(RobolectricTestRunner.class)
public class OutagesTest {
    /**
     * A new instance per test gives every test the backend's starting data, so the report test can
     * find its new ticket at a fixed index.
     */
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // Ayşe's home contract: account 4000000001 on Atatürk Cad., Kadıköy.
        activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        // waitForScreen between the taps keeps each tap on the fragment that is actually shown,
        // not one that is still being replaced.
        tap(activity.findViewById(R.id.btnMainMenu));
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnOutages);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void outagesOfMyCountyThenOfAnotherCity() throws Exception {
        View mine = outageList();
        // Today 09:00-15:00 on two streets of Kadıköy; Moda Cad. is cut in two days (header, row).
        View today = row(mine.findViewById(R.id.currentOutagesRv), 0);
        assertEquals("İSTANBUL - KADIKÖY", text(today, R.id.txtState));
        assertEquals("09:00 - 15:00", text(today, R.id.txtTime));
        assertEquals("CAFERAĞA MODA CAD. ", text(row(mine.findViewById(R.id.plannedOutagesRv), 1), R.id.txtDistrict));

        tap(mine, R.id.btnShowDifferentLocation);
        View other = waitForScreen(activity, OutagesOnOtherLocationFragment.class).getView();
        Spinner cities = other.findViewById(R.id.spinnerRegion);
        // The spinner is filled from the server, so its count is polled, and four entries are
        // expected. Send must still be disabled while no city is chosen.
        waitFor(() -> cities.getCount() == 4);
        assertFalse(other.findViewById(R.id.btnSend).isEnabled());
        choose(cities, 1);
        tap(other, R.id.btnSend);
        // After Send the app is back on the same selection screen, so the same helper reads the
        // other city's lists.
        View balikesir = outageList();
        assertEquals("BALIKESİR - AYVALIK", text(row(balikesir.findViewById(R.id.plannedOutagesRv), 1), R.id.txtState));
    }

    @Test
    public void anOutageReportedAtMyAddressIsFiled() throws Exception {
        tap(outageList(), R.id.btnReportOutage);
        tap(waitForScreen(activity, ReportOutageMenuFragment.class).getView(), R.id.layoutInMyAddress);
        ListView addresses = waitForScreen(activity, ReportOutageAdressFragment.class).getView().findViewById(R.id.myList);
        // The adapter builds row 0 on demand, so its Report button can be tapped without the
        // ListView laying out any children. The report is made for the first address.
        tap(addresses.getAdapter().getView(0, null, addresses), R.id.btnReport);

        View form = waitForScreen(activity, ReportOutageForCustomerAdress.class).getView();
        Spinner types = form.findViewById(R.id.spinnerOutageType);
        // Both the six loaded types and an enabled Report button are awaited, so the later tap is
        // not lost on a disabled button. The first type is preselected.
        waitFor(() -> types.getCount() == 6 && form.findViewById(R.id.btnReport).isEnabled());
        assertEquals("EVİMDE ELEKTRİK YOK", types.getSelectedItem().toString());
        type(form, R.id.etNote, "Sigorta atmadı.");
        tap(form, R.id.btnReport);

        // The expected text is built from the app's own string resource with the new application
        // number, so only the number and format are pinned.
        assertEquals(activity.getString(R.string.outages_accepted, "3000000002"), alertText(waitForAlert()));
        // Index 1 means one ticket is already in the backend's data before this report. The fields
        // checked are the street, category and apartment that the form sent.
        JsonNode ticket = backend.data.path("outageTickets").path(1);
        assertEquals("500011", ticket.path("street").asText());
        assertEquals("1", ticket.path("categoryId").asText());
        assertEquals("12", ticket.path("apartmentNo").asText());
    }

    @Test
    public void myReportsShowTheirStatus() throws Exception {
        tap(outageList(), R.id.btnReportOutage);
        tap(waitForScreen(activity, ReportOutageMenuFragment.class).getView(), R.id.layoutMyReports);
        StickyListHeadersListView reports = waitForScreen(activity, MyOutagesFragment.class).getView().findViewById(R.id.myList);
        // The list stays hidden until the reports have loaded, so its visibility is the signal
        // that the adapter holds data.
        waitFor(() -> reports.getVisibility() == View.VISIBLE);
        // The sticky-header list wraps a plain ListView, and the row is built with that inner list
        // as its parent.
        View report = reports.getAdapter().getView(0, null, reports.getWrappedList());
        assertEquals("3000000001", text(report, R.id.txtApplicationNumber));
        assertEquals("İSTANBUL - KADIKÖY - 19:42", text(report, R.id.txtTopText));
        assertEquals("CAFERAĞA MODA CAD.", text(report, R.id.txtDistrict));
        assertEquals("Bildiriminiz sonuçlandı", text(report, R.id.txtStatus));
    }

    /** The outage lists of the outages screen once the server has answered. */
    private View outageList() throws InterruptedException {
        // Polls until the selection screen has at least one child fragment and that child has
        // created its view. The first child's view holds both outage lists, so callers look up
        // rows by id inside it.
        OutagesSelectionFragment selection = waitForScreen(activity, OutagesSelectionFragment.class);
        waitFor(() -> !selection.getChildFragmentManager().getFragments().isEmpty()
                && selection.getChildFragmentManager().getFragments().get(0).getView() != null);
        return selection.getChildFragmentManager().getFragments().get(0).getView();
    }

    /**
     * The id must name a TextView under the given view. A missing id gives a NullPointerException,
     * and any other view type gives a ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
