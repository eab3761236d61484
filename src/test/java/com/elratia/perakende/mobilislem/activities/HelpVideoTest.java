package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.SubscriptionProcessFragment;
import com.elratia.perakende.mobilislem.fragments.moveinmoveout.MovingProcessFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import backend.Backend;

/** J8: the moving-process video opens from the moving menu and plays from the video host. */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {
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
    public void theMovingVideoPlays() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btn_abonelik_islemleri);
        tap(waitForScreen(activity, SubscriptionProcessFragment.class).getView(), R.id.clSubscription);
        tap(waitForScreen(activity, MovingProcessFragment.class).getView(), R.id.imgStartVideo);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        MovingProcessVideoActivity player = Robolectric.buildActivity(MovingProcessVideoActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals(backend.url() + "/videos/mobile/moving_process.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
