/*
 * Drives the partner-bank, payment-point and branch screens under Robolectric against a local
 * Backend that is started before each test and closed after it. Each test opens its screen
 * directly with activity.navigateTo under the shared TAG and waits for the fragment with
 * waitForScreen. It then taps or picks through the UI and asserts on the views, or on fields the
 * fragment fills from the server's answers. A waitFor comes before each read because the data
 * arrives asynchronously, so reading earlier would see an empty view or a null field.
 */
package com.elratia.perakende.mobilislem.fragments.paybill;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** J23 (no menu opens these screens in this version): partner banks per region, and the payment points. */
@RunWith(RobolectricTestRunner.class)
public class PaymentPointsTest {
    /**
     * Tag passed with every navigateTo call in this class; no assert reads it.
     */
    private static final String TAG = "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG";
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // A fresh backend for each test, so data changed or closed by one test does not carry into
        // the next.
        backend = Backend.start();
        activity = startApp();
    }

    @After
    public void stop() {
        // JUnit runs @After even when the test fails, so the server is always closed.
        backend.close();
    }

    @Test
    public void aRegionsPartnerBanksShowWhichChannelsTheyOffer() throws Exception {
        activity.navigateTo(new PartneredBanksFragment(), TAG, true);
        View banks = waitForScreen(activity, PartneredBanksFragment.class).getView();
        // Waits for the container to be shown, the sign the screen has finished loading, before
        // tapping a region inside it.
        waitFor(() -> banks.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        tap(banks, R.id.layoutBaskent);

        ViewGroup table = waitForScreen(activity, PaymentChannelFragment.class).mTable;
        // Three children in the channel table; index 2 below is the last of them.
        assertEquals(3, table.getChildCount());
        TableRow second = (TableRow) table.getChildAt(2);
        // Child 0 of a row holds the bank's name, and each later child holds one check.
        assertEquals("Deneme Katılım Bankası", ((TextView) second.getChildAt(0)).getText().toString());
        // Columns: auto payment, internet banking, ATM with card, ATM without card, phone banking, cash desk.
        assertEquals(View.VISIBLE, second.getChildAt(1).findViewById(R.id.check).getVisibility());
        // Child 1 (auto payment) shows its check and child 4 (ATM without card) hides it with
        // INVISIBLE rather than GONE, so the hidden check keeps its place in the row.
        assertEquals(View.INVISIBLE, second.getChildAt(4).findViewById(R.id.check).getVisibility());
    }

    @Test
    public void nearbyPaymentPointsAreListedWhenLocationIsAllowed() throws Exception {
        activity.navigateTo(new ExclusivePaymentPointsFragment(), TAG, true);
        View choices = waitForScreen(activity, ExclusivePaymentPointsFragment.class).getView();
        // Granted before the tap on the current-location option, which is expected to lead on to
        // the selection screen.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(choices, R.id.layoutExistingLocation);

        waitForScreen(activity, EPPSelectionFragment.class);
        // The list is looked up by id on the activity, and both the list and its adapter may
        // appear some time after the screen, hence both null checks in the wait.
        waitFor(() -> activity.findViewById(R.id.myList) != null && ((ListView) activity.findViewById(R.id.myList)).getAdapter() != null);
        ListView points = activity.findViewById(R.id.myList);
        // Five points come from the backend, though only the row views that populateItems creates
        // are checked below.
        assertEquals(5, points.getAdapter().getCount());
        // Robolectric lays out no list rows by itself; populateItems builds the child views so
        // getChildAt returns them.
        shadowOf(points).populateItems();
        // Without a known location the points come unsorted, with no distance shown.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < points.getChildCount(); i++) {
            names.add(((TextView) points.getChildAt(i).findViewById(R.id.txtArea)).getText().toString());
            assertEquals(View.GONE, points.getChildAt(i).findViewById(R.id.txtDistance).getVisibility());
        }
        // Checked with contains rather than an index, because no order is fixed without a
        // location.
        assertTrue(names.contains("Kadıköy Tahsilat Noktası"));
    }

    @Test
    public void theBranchesListedAreThoseOfThePickedDistrict() throws Exception {
        activity.navigateTo(new PaymentPointsListMapFragment(), TAG, true);
        PaymentPointsListMapFragment points = waitForScreen(activity, PaymentPointsListMapFragment.class);
        // Choosing a city fills the district list, so the district is picked only after it.
        pick(points.actCity, 1);
        // İstanbul's districts are listed by name: Beşiktaş, Kadıköy, Üsküdar.
        pick(points.actDistrict, 2);
        tap(points.btnContinue);
        // branchResponseModels is filled from the server's reply after the tap and stays null or
        // empty until then.
        waitFor(() -> points.branchResponseModels != null && !points.branchResponseModels.isEmpty());
        assertEquals("Kadıköy Elektrik İşlem Merkezi", points.branchResponseModels.get(0).getName());
    }

    @Test
    public void theHuaweiScreenListsTheBranchesOfThePickedDistrict() throws Exception {
        // Same steps on the other list-and-map fragment, which keeps its branches in a field named
        // branches.
        activity.navigateTo(new PaymentPointsListMapFragment_Huawei(), TAG, true);
        PaymentPointsListMapFragment_Huawei points = waitForScreen(activity, PaymentPointsListMapFragment_Huawei.class);
        pick(points.actCity, 1);
        pick(points.actDistrict, 2);
        tap(points.btnContinue);
        waitFor(() -> points.branches != null && !points.branches.isEmpty());
        assertEquals("Kadıköy Elektrik İşlem Merkezi", points.branches.get(0).getName());
    }
}
