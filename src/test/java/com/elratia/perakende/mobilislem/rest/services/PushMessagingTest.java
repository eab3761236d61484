/*
 * Robolectric tests that drive HMSPushMessaging directly and check what it sends to a local
 * Backend and what it posts as notifications. Each test first resets the app process, runs the
 * startup content provider and starts a fresh Backend, which is closed after the test. The first
 * test checks that a token reaches the backend and that a push becomes a notification and an
 * event. The second checks that a picture push followed by a plain push leaves two notifications.
 * The await helper polls the backend's data so records that arrive after a call returns are still
 * seen.
 */
package com.elratia.perakende.mobilislem.rest.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.elratia.perakende.mobilislem.fragments.UserSteps;
import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.hms.push.RemoteMessage;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7: the app's push service hands tokens and pushes to the push SDK. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingTest {

    /**
     * Created anew for each test and closed after it; tests read its url and recorded data.
     */
    private Backend backend;

    @Before
    public void startAppAndBackend() throws Exception {
        // Robolectric does not start the manifest's content providers; the push SDK starts with it.
        UserSteps.startProcessAfresh();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.elratia.perakende.mobilislem.androidx-startup");
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void registersTheTokenAndShowsAPushAsANotification() throws Exception {
        HMSPushMessaging service = Robolectric.setupService(HMSPushMessaging.class);

        service.onNewToken("token-1");
        JsonNode installations = await("installations");
        // Only the first installation is checked; await returns only a non-empty node, so next()
        // has an element.
        assertEquals("token-1", installations.elements().next().path("token").asText());

        String push = "{\"pushId\":\"p1\",\"pushType\":1,\"deliveryRequested\":true,"
                + "\"pushStyle\":{\"contentTitle\":\"Faturanız hazır\",\"contentText\":\"Son ödeme 20 Mayıs\"}}";
        // The push JSON is quoted into a string and placed under "_nm", so the message data is
        // JSON holding JSON as text.
        service.onMessageReceived(new RemoteMessage("sender", "{\"_nm\":" + org.json.JSONObject.quote(push) + "}"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, so the push was shown once.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Faturanız hazır", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("n:pr", await("events").get(0).path("code").asText());
    }

    @Test
    public void aPushWhosePictureComesLateKeepsItsOwnNotification() throws Exception {
        HMSPushMessaging service = Robolectric.setupService(HMSPushMessaging.class);
        String picture = "{\"pushId\":\"p1\",\"pushType\":1,\"pushStyle\":{\"pushStyle\":1,\"contentText\":\"Kampanya\","
                + "\"bigPicturePath\":\"" + backend.url() + "/kampanya.png\"}}";
        String plain = "{\"pushId\":\"p2\",\"pushType\":1,\"pushStyle\":{\"contentText\":\"Son ödeme 20 Mayıs\"}}";
        service.onMessageReceived(new RemoteMessage("sender", "{\"_nm\":" + org.json.JSONObject.quote(picture) + "}"));
        service.onMessageReceived(new RemoteMessage("sender", "{\"_nm\":" + org.json.JSONObject.quote(plain) + "}"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 100 times, about five seconds of sleeping, and stops as soon as a
        // notification with the text "Kampanya" exists. If none appears, the loop just ends and
        // the assertion below decides.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().stream()
                .noneMatch(n -> "Kampanya".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))); i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the image loader posts its replies delayed
            Thread.sleep(50);
        }
        // Two notifications mean the late picture push did not replace the one for p2.
        assertEquals(2, shadowOf(manager).size());
    }

    /** Waits until the push backend holds the named record. */
    private JsonNode await(String name) throws InterruptedException {
        // 100 rounds of 50 ms bound the wait at about five seconds plus looper time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JsonNode node = backend.data.path("obsalio").path(name);
            // Jackson's path() yields a node of size 0 for absent keys, so both missing and empty
            // records keep the loop waiting.
            if (node.size() > 0) {
                return node;
            }
            Thread.sleep(50);
        }
        // assertTrue with false always throws, so the return below is never reached.
        assertTrue("push backend got no " + name, false);
        return null;
    }
}
