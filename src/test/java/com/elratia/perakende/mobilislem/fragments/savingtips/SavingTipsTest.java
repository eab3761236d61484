/*
 * Walks the saving motivation, tip list and result screens, and checks what they keep in
 * SavingPreferenceStore and ConsumptionPreferences. The first test picks the family motivation,
 * ticks a tip and taps the saving button, which sets a join date. The second sets a join date
 * first, so the same button leads to SavingResultFragment, whose text is checked against the
 * backend's bills.
 */
package com.elratia.perakende.mobilislem.fragments.savingtips;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.ConsumptionPreferences;
import app.prefs.SavingPreferenceStore;
import backend.Backend;

/** J45: a motivation picked and a tip ticked are kept; "take more savings" starts the tracking. */
@RunWith(RobolectricTestRunner.class)
public class SavingTipsTest {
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
    public void aTickedTipIsKeptAndTrackingStarts() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        View motivation = open(activity, new SavingInitialFragment()).getView();
        // The family image, which the store records as motivation 2.
        tap(motivation, R.id.ivSavingForFamily);
        tap(motivation, R.id.btnContinueMotivation);

        SavingTipListFragment tips = waitForScreen(activity, SavingTipListFragment.class);
        // A new store on the activity reads the saved choice back, showing it was persisted rather
        // than held by the screen.
        SavingPreferenceStore store = new SavingPreferenceStore(activity);
        assertEquals(2, store.getMotivation());
        // The tip lists are child fragments added after the screen appears; get(0) is the one
        // whose ticks getLighting returns.
        waitFor(() -> tips.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView lighting = tips.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvList);
        tap(row(lighting, 1), R.id.checkBox1);
        // getLighting holds the ticks as text, and a ticked tip puts "true" into it.
        assertTrue(store.getLighting().contains("true"));

        tap(tips.getView(), R.id.btnSavingButton);
        // The saving button is what sets the join date.
        assertNotNull(new ConsumptionPreferences(activity).getJoinDate());
    }

    @Test
    public void anInvoiceOfALaterMonthThanTheJoinShowsTheResult() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        // With a join date already set, the saving button below opens the result screen.
        new ConsumptionPreferences(activity).setJoinDate("2020-01-01");
        View motivation = open(activity, new SavingInitialFragment()).getView();
        tap(motivation, R.id.ivSavingForFamily);
        tap(motivation, R.id.btnContinueMotivation);
        tap(waitForScreen(activity, SavingTipListFragment.class).getView(), R.id.btnSavingButton);

        // The latest bill against the older ones, told in the words of the family motivation:
        // December's 237 kWh over 31 days is less a day than the year before's 2940 kWh over 365
        // (8.05, not 8): (237 / 31 - 2940 / 365) * 31 * 0.331833 makes 4.
        View result = waitForScreen(activity, SavingResultFragment.class).getView();
        // Daily use fell from about 8.05 to 7.65 kWh, about 0.41 a day; times 31 and the factor
        // that comes to about 4.2, shown as %4. The title is the family motivation's positive one.
        assertEquals(activity.getString(R.string.saving_result_title_positive_family),
                ((TextView) result.findViewById(R.id.tvSavingTitle)).getText().toString());
        assertTrue(((TextView) result.findViewById(R.id.tvSavingResult2)).getText().toString().startsWith("Tüketiminizi %4 azaltarak"));
    }
}
