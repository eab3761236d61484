/*
 * Checks two paths that open the help video player: the moving process screen under subscription
 * operations, and an FAQ answer. Each path ends in playing(), which builds the player activity
 * from the intent the app started and requires its VideoView to be started. playing() then fetches
 * the streamed address from the local Backend and compares its content type and bytes with a
 * bundled raw clip. The returned address shows which video file was requested.
 */
package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.faq.FaqDetailFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;
import com.elratia.perakende.mobilislem.vo.FaqDetailVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** J8: the help videos (moving process, bill reading) play from the video host, which serves them as MP4. */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Started fresh for each test, so the served videos come from this Backend, whose url()
        // prefixes the expected addresses.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theMovingVideoPlays() throws Exception {
        MainActivity activity = startApp();
        // Goes from the main menu to subscription operations, then the subscription tile, then the
        // video start image. Each waitForScreen waits for the next fragment before the tap.
        tap(screen(activity).getView(), R.id.btn_abonelik_islemleri);
        tap(waitForScreen(activity, SubscriptionProcessFragment.class).getView(), R.id.clSubscription);
        tap(waitForScreen(activity, MovingProcessFragment.class).getView(), R.id.imgStartVideo);

        assertEquals(backend.url() + "/videos/mobile/moving_process.mp4", playing(activity));
    }

    /** The FAQ answer list (its screen is opened by nothing; opened here as a category would): the video answer plays the bill-reading video. */
    @Test
    public void theFaqVideoAnswerPlaysTheBillReadingVideo() throws Exception {
        MainActivity activity = startApp();
        // A single question titled VİDEO. The test expects that title to turn its answer into the
        // video link.
        FaqDetailVo question = new FaqDetailVo();
        question.setQuestion("VİDEO");
        question.setAnswer("Faturanızı nasıl okuyacağınızı izleyin.");
        Bundle arguments = new Bundle();
        arguments.putSerializable("Detail", new ArrayList<>(List.of(question)));
        arguments.putString("Title", "Fatura");
        FaqDetailFragment faq = new FaqDetailFragment();
        faq.setArguments(arguments);
        activity.navigateTo(faq, "FAQ", true);

        ExpandableListView list = waitForScreen(activity, FaqDetailFragment.class).getView().findViewById(R.id.listView);
        // The collapsed list has one row. Clicking the group expands it and adds the answer as the
        // second child.
        waitFor(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        waitFor(() -> list.getChildCount() == 2);
        tap(list.getChildAt(1).findViewById(R.id.txtItem));
        assertEquals(backend.url() + "/videos/mobile/bill_reading_720p.mp4", playing(activity));
    }

    /** Opens the video activity the app started and gives the address its player streams, once it plays and the host serves the clip there. */
    private static String playing(MainActivity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, after which the video must
        // already be in its started state.
        MovingProcessVideoActivity player = Robolectric.buildActivity(MovingProcessVideoActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // Opens the player's address as a real connection, so a wrong path or a wrong content type
        // on the host fails here.
        URLConnection clip = new URL(shadowOf(video).getVideoURIString()).openConnection();
        assertEquals("video/mp4", clip.getContentType());
        // Both tests compare against the same raw resource, so the host must serve that one clip
        // at each video path.
        assertArrayEquals(activity.getResources().openRawResource(R.raw.faturacepte).readAllBytes(), clip.getInputStream().readAllBytes());
        return shadowOf(video).getVideoURIString();
    }
}
