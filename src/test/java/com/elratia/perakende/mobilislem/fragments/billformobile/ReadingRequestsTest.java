/*
 * Checks the meter self-reading history for a logged-in customer against a fresh Backend for each
 * test. openBillForMobile is the shared route from the contract dashboard through the main and
 * other menus to the self-reading screen, and ReadMeterTest starts its journey there too. The test
 * reads the first history row, checks that the list holds only that row, and taps the new-reading
 * button to reach the consent screen.
 */
package com.elratia.perakende.mobilislem.fragments.billformobile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J44: the meter self-reading history lists the customer's requests and starts a new one. */
@RunWith(RobolectricTestRunner.class)
public class ReadingRequestsTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    /** From the contract dashboard through the main and other menus to the self-reading screen. */
    static View openBillForMobile(MainActivity activity) throws InterruptedException {
        // Starts from the activity's main-menu button, so the contract dashboard must already be
        // showing.
        tap(activity.findViewById(R.id.btnMainMenu));
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnbillForMyMobile);
        return waitForScreen(activity, BillForMobileFragment.class).getView();
    }

    @Test
    public void historyListsTheBilledReadingAndOffersANewOne() throws Exception {
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(openBillForMobile(activity), R.id.layoutReadSayacHistory);
        View list = waitForScreen(activity, BillForMobileRequestListFragment.class).getView();
        // Uses ProfileSteps.row here, not the appointment row step.
        View request = row(list.findViewById(R.id.rvInstallations), 0);
        assertEquals("2000000001", ((TextView) request.findViewById(R.id.installationNumber)).getText().toString());
        assertEquals("14.10.2026", ((TextView) request.findViewById(R.id.date)).getText().toString());
        assertEquals("Faturalandı", ((TextView) request.findViewById(R.id.statu)).getText().toString());
        // Checks that exactly one request is listed.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rvInstallations)).getAdapter().getItemCount());

        // The new-reading button leads to the consents screen, the same first step a reading takes
        // from the self-reading menu.
        tap(list, R.id.sayac_oku);
        waitForScreen(activity, BillForMobileApprovementsFragment.class);
    }
}
