/*
 * Drives the app under Robolectric against a new local Backend for each test, as a visitor who
 * never logs in. The one test runs in a fixed order. The guide's video button starts a separate
 * player activity. The DASK campaign tap must leave exactly one logged visit with an empty
 * customer number. Going back returns to the guide, which then leads to the document list. Each
 * UserSteps wait lets the screen it names become current before the next tap, so every step
 * depends on the one before it.
 */
package com.elratia.perakende.mobilislem.fragments.moveinmoveout;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.activities.MovingProcessVideoActivity;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** J31: a visitor opens the moving guide, its video, the DASK campaign (its visit is logged) and a document list. */
@RunWith(RobolectricTestRunner.class)
public class MovingGuideTest {
    /**
     * Holds the fake server whose data tree the assertions read, with a new one started for every
     * test.
     */
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // No logIn follows, so the whole flow runs as a visitor.
        activity = startApp();
    }

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed, so a failed assertion still closes
        // the server.
        backend.close();
    }

    @Test
    public void theVideoPlaysTheDaskCampaignIsLoggedAndTheDocumentsAreListed() throws Exception {
        tap(screen(activity).getView(), R.id.btn_abonelik_islemleri);
        tap(waitForScreen(activity, SubscriptionProcessFragment.class).getView(), R.id.clSubscription);
        // The guide's view is kept because the player below is a separate activity, and the guide
        // is tapped again once it returns.
        View guide = waitForScreen(activity, MovingProcessFragment.class).getView();
        tap(guide, R.id.imgStartVideo);
        // Robolectric only records the intent of a started activity, so the player is built from
        // that intent by hand, and setup() runs its lifecycle far enough to give the VideoView its
        // URI.
        MovingProcessVideoActivity player = Robolectric.buildActivity(MovingProcessVideoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Only the file-name suffix is compared, so any scheme or path before
        // "/moving_process.mp4" passes.
        assertTrue(shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString().endsWith("/moving_process.mp4"));

        tap(guide, R.id.layoutDaskApplication);
        waitForScreen(activity, CampaignDetailFragment.class);
        // The visit is logged asynchronously, so this polls until exactly one entry is stored.
        waitFor(() -> backend.data.path("daskPageLogs").size() == 1);
        // The entry's customer number is empty because no one is logged in.
        assertEquals("", backend.data.path("daskPageLogs").path(0).path("customerNumber").asText());

        // Back pops the campaign detail, and the guide is looked up again rather than reusing the
        // view from before the campaign opened.
        activity.onBackPressed();
        tap(waitForScreen(activity, MovingProcessFragment.class).getView(), R.id.layoutDocumentList);
        tap(waitForScreen(activity, RequiredDocumentationFragment.class).getView(), R.id.layoutUnavailablesubs);
        DlsSelectionFragment selection = waitForScreen(activity, DlsSelectionFragment.class);
        // The selection screen loads its home as a child fragment into frame_container, possibly
        // later, so rows are read only once DLSHomeFragment is there.
        waitFor(() -> selection.getChildFragmentManager().findFragmentById(R.id.frame_container) instanceof DLSHomeFragment);
        ViewGroup rows = selection.getChildFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(R.id.layoutContent);
        List<String> documents = new ArrayList<>();
        // Only rows whose chkText is visible are counted, so rows that are laid out but hidden are
        // left out of the list.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.chkText);
            if (name.getVisibility() == View.VISIBLE) {
                documents.add(name.getText().toString());
            }
        }
        String[] expected = activity.getResources().getStringArray(R.array.not_have_subscription_home_array);
        assertEquals("T.C. kimlik kartı veya nüfus cüzdanı", documents.get(0));
        assertTrue(documents.contains("DASK poliçesi"));
        // The visible count must be both arrays' lengths minus one, for example 10 and 3 entries
        // give 12 rows.
        assertEquals(expected.length + activity.getResources().getStringArray(R.array.not_have_subscription_home_array_extra).length - 1,
                documents.size());
    }
}
