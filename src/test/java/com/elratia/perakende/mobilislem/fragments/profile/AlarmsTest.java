/*
 * Exercises the consumption and distance alarm screens reached from SettingsFragment, against a
 * Backend whose data tree the tests read and change directly through backend.data. Each test
 * starts logged in with a smart home and on the settings list. It goes through
 * IdentifyEventFragment, IdentifyEventTimeFragment or IdentifyDistanceFragment, saves, and checks
 * both the row shown and the JSON kept under iotAlarms. Other tests close the backend, delete
 * alarms on the server or restart the app mid-save, then check that the error is reported or that
 * nothing crashes. nightAlarm seeds a server alarm, while alertMessage and deleteQuestion read
 * Robolectric's dialog records.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.crashesDuring;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.restartApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyDistanceFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventTimeFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;

/** J50: a consumption alarm and a distance alarm, once set, show in the settings list. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    private Backend backend;
    private MainActivity activity;
    /**
     * The settings list opened in start; after a save, tests look the list up again with
     * waitForScreen or open.
     */
    private SettingsFragment settings;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // The backend is passed in, so the session logs into this test's own server.
        activity = logInWithSmartHome(backend);
        settings = open(activity, new SettingsFragment());
        // The adapter is set only once the alarms have loaded, and tests read rows from it right
        // away.
        waitFor(() -> settings.recyclerViewEvent.getAdapter() != null);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aConsumptionAlarmSetThenShowsInTheList() throws Exception {
        tap(settings.getView(), R.id.rl_identify_event);
        View alarm = waitForScreen(activity, IdentifyEventFragment.class).getView();
        tap(alarm, R.id.rl_time_range);
        View times = waitForScreen(activity, IdentifyEventTimeFragment.class).getView();
        RecyclerView days = times.findViewById(R.id.recyclerview_times);
        // Rows 0 and 2 of the day list; the assert below shows them as "pzt,çar", and the server
        // keeps wednesday as 1.
        tap(row(days, 0));
        tap(row(days, 2));
        tap(times, R.id.btn_continue);

        alarm = waitForScreen(activity, IdentifyEventFragment.class).getView();
        assertEquals("pzt,çar", ((TextView) alarm.findViewById(R.id.txt_times)).getText().toString());
        // The name typed here is the text the list row is expected to show after the save.
        type(alarm, R.id.edt_alarm_name, "Akşam");
        ((SeekBar) alarm.findViewById(R.id.seekbar_ratio)).setProgress(15);
        // Progress 15 on the ratio bar is stored as "35", and in the distance test 10 is stored as
        // 30, so the saved ratio is the bar's progress plus 20.
        tap(alarm, R.id.btn_save);

        SettingsFragment list = waitForScreen(activity, SettingsFragment.class);
        TextView name = row(list.recyclerViewEvent, 0).findViewById(R.id.txt_event_name);
        assertEquals("Akşam", name.getText().toString());
        // backend.data is the server's own tree; get(0) is expected to be the alarm just saved,
        // since start seeds none.
        JsonNode stored = backend.data.path("iotAlarms").get(0);
        assertEquals("35", stored.path("consIncreaseRatio").asText());
        assertEquals(1, stored.path("days").path("wednesday").asInt());
    }

    @Test
    public void aDistanceAlarmSetThenShowsInTheList() throws Exception {
        tap(settings.getView(), R.id.rl_identify_distance);
        View alarm = waitForScreen(activity, IdentifyDistanceFragment.class).getView();
        ((SeekBar) alarm.findViewById(R.id.seekbar_distance)).setProgress(300);
        ((SeekBar) alarm.findViewById(R.id.seekbar_ratio)).setProgress(10);
        // Distance progress 300 shows as "400 m", and an untouched bar shows "100 m" in a later
        // test, so the shown distance is the progress plus 100.
        assertEquals("400 m", ((TextView) alarm.findViewById(R.id.txt_distance)).getText().toString());
        tap(alarm, R.id.btn_save);

        SettingsFragment list = waitForScreen(activity, SettingsFragment.class);
        TextView name = row(list.recyclerViewDistance, 0).findViewById(R.id.txt_event_name);
        assertEquals("400 m", name.getText().toString());
        JsonNode stored = backend.data.path("iotAlarms").get(0);
        assertEquals(400, stored.path("distance").asInt());
        assertEquals(30, stored.path("consIncreaseRatio").asInt());
    }

    @Test
    public void aConsumptionAlarmSavedAsTheAppIsClosedShowsInTheListLater() throws Exception {
        // crashesDuring collects the crashes raised while the block runs; an empty list means the
        // save and restart raised none.
        assertEquals(List.of(), crashesDuring(() -> {
            tap(settings.getView(), R.id.rl_identify_event);
            tap(waitForScreen(activity, IdentifyEventFragment.class).getView(), R.id.rl_time_range);
            View times = waitForScreen(activity, IdentifyEventTimeFragment.class).getView();
            tap(row(times.findViewById(R.id.recyclerview_times), 0));
            tap(times, R.id.btn_continue);
            View alarm = waitForScreen(activity, IdentifyEventFragment.class).getView();
            type(alarm, R.id.edt_alarm_name, "Akşam");
            // The system closes the app in the background before the save's answer comes.
            alarm.findViewById(R.id.btn_save).performClick();
            // The app is restarted straight after the click, without waiting for the save's
            // answer.
            MainActivity restarted = restartApp();
            // The save still reaches the server after the restart; the list is opened only once
            // the server holds one alarm, so the row read below exists.
            waitFor(() -> backend.data.path("iotAlarms").size() == 1);

            SettingsFragment list = open(restarted, new SettingsFragment());
            assertEquals("Akşam", ((TextView) row(list.recyclerViewEvent, 0).findViewById(R.id.txt_event_name)).getText().toString());
        }));
    }

    @Test
    public void aConsumptionAlarmDeletedElsewhereIsNotSavedAndTheServerSaysWhy() throws Exception {
        // Seeds alarm 7 on the server before the list is opened, so the list shows it as row 0.
        nightAlarm();
        SettingsFragment list = open(activity, new SettingsFragment());
        // Tapping the row opens that alarm for editing.
        tap(row(list.recyclerViewEvent, 0).findViewById(R.id.ll_root));
        View alarm = waitForScreen(activity, IdentifyEventFragment.class).getView();
        // Deleted from another phone meanwhile.
        ((ArrayNode) backend.data.path("iotAlarms")).removeAll();
        // The save now edits an alarm the server no longer has.
        tap(alarm, R.id.btn_save);

        // Waits for this exact message, the server's reason, rather than for any alert.
        waitFor(() -> "Alarm bulunamadı.".equals(alertMessage()));
        // No navigation happens after the refusal: the editor stays the current screen.
        assertTrue(screen(activity) instanceof IdentifyEventFragment);
    }

    @Test
    public void aDistanceAlarmThatCannotBeSentSaysSoAndStaysOnScreen() throws Exception {
        tap(settings.getView(), R.id.rl_identify_distance);
        View alarm = waitForScreen(activity, IdentifyDistanceFragment.class).getView();
        // Closing the backend after the screen has opened makes the save request fail to connect.
        backend.close();
        tap(alarm, R.id.btn_save);

        // A failed request shows the app's generic unexpected_error string, not a message from the
        // server.
        waitFor(() -> activity.getString(R.string.unexpected_error).equals(alertMessage()));
        assertTrue(screen(activity) instanceof IdentifyDistanceFragment);
    }

    @Test
    public void aDistanceAlarmSavedAsTheAppIsClosedShowsInTheListLater() throws Exception {
        assertEquals(List.of(), crashesDuring(() -> {
            tap(settings.getView(), R.id.rl_identify_distance);
            // The system closes the app in the background before the save's answer comes.
            waitForScreen(activity, IdentifyDistanceFragment.class).getView().findViewById(R.id.btn_save).performClick();
            // The distance alarm is saved with its bars untouched and the app restarted at once,
            // so its row is expected to read "100 m".
            MainActivity restarted = restartApp();
            waitFor(() -> backend.data.path("iotAlarms").size() == 1);

            SettingsFragment list = open(restarted, new SettingsFragment());
            assertEquals("100 m", ((TextView) row(list.recyclerViewDistance, 0).findViewById(R.id.txt_event_name)).getText().toString());
        }));
    }

    @Test
    public void aSwitchedOffAlarmStaysPausedWhenAnotherIsDeleted() throws Exception {
        ObjectNode night = nightAlarm();
        // deepCopy makes each alarm its own node and only alarmId changes, giving ids 7, 8 and 9
        // in list order; late itself is added, not a copy, so its status below is the server's.
        ObjectNode late = night.deepCopy().put("alarmId", 8);
        ((ArrayNode) backend.data.path("iotAlarms")).add(late).add(night.deepCopy().put("alarmId", 9));
        SettingsFragment list = open(activity, new SettingsFragment());
        View alarm = row(list.recyclerViewEvent, 0);
        // Saturday and sunday set to 1 show as the weekend wording, followed by the time range and
        // the ratio, each on its own line.
        assertEquals("Haftasonu günleri\n22:00 - 23:00\n% 20", ((TextView) alarm.findViewById(R.id.txt_event_description)).getText().toString());

        // Row 1 is alarm 8; switching it off makes the server change its status from "A" to "P".
        tap(row(list.recyclerViewEvent, 1).findViewById(R.id.switch_notification));
        waitFor(() -> late.path("status").asText().equals("P"));

        // Edit mode brings up the delete buttons on the rows.
        tap(list.getView(), R.id.btn_edit_event);
        // Deletes row 0, alarm 7.
        tap(row(list.recyclerViewEvent, 0).findViewById(R.id.btn_delete_event));
        // The question, wherever the list's reload (its progress dialog) comes in the dialog order.
        waitFor(() -> deleteQuestion() != null);
        tap(deleteQuestion().findViewById(R.id.dialogButton1));
        // Two rows are left after the reload, and two alarms remain on the server.
        waitFor(() -> list.recyclerViewEvent.getAdapter().getItemCount() == 2);
        assertEquals(2, backend.data.path("iotAlarms").size());
        // The rows rebound to the shorter list send nothing (a request would show its progress dialog).
        row(list.recyclerViewEvent, 1);
        // Waits until no progress dialog is showing, so any request started by the rebound rows
        // has finished before the status is read.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // Alarm 8 is still paused, so rebinding its row did not send its switch state back.
        assertEquals("P", late.path("status").asText());
    }

    @Test
    public void anAlarmWhoseTimesAreLeftAsTheyWereKeepsThem() throws Exception {
        // night is the server's node, so the times read below are what the save left there.
        ObjectNode night = nightAlarm();
        SettingsFragment list = open(activity, new SettingsFragment());
        tap(row(list.recyclerViewEvent, 0).findViewById(R.id.ll_root));
        tap(waitForScreen(activity, IdentifyEventFragment.class).getView(), R.id.rl_time_range);
        // Continue on the time screen with no day or time changed.
        tap(waitForScreen(activity, IdentifyEventTimeFragment.class).getView(), R.id.btn_continue);
        tap(waitForScreen(activity, IdentifyEventFragment.class).getView(), R.id.btn_save);

        // Being back on the list means the save has finished.
        waitForScreen(activity, SettingsFragment.class);
        assertEquals("22:00", night.path("beginTime").asText());
        assertEquals("23:00", night.path("endTime").asText());
    }

    /** The customer's weekend alarm "Gece" (22:00 to 23:00, 20 %), kept on the server. */
    private ObjectNode nightAlarm() {
        // addObject appends a new object to the server's array and returns it, so the caller's
        // puts and the server's later edits land on the same node.
        ObjectNode night = ((ArrayNode) backend.data.path("iotAlarms")).addObject();
        night.put("alarmId", 7).put("partnerId", "100000001").put("installationId", "2000000001").put("kind", "activity")
                .put("alarmName", "Gece").put("status", "A").put("beginTime", "22:00").put("endTime", "23:00").put("consIncreaseRatio", "20");
        night.putObject("days").put("saturday", 1).put("sunday", 1);
        return night;
    }

    private static String alertMessage() {
        // Only the most recent alert dialog is read, giving null when none has been shown;
        // String.valueOf turns its message into a String for equals.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static Dialog deleteQuestion() {
        // All shown dialogs are scanned, not just the latest, since the list's progress dialog can
        // come after the question.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.txtAlertText);
            // A dialog without the alert text view gives null from findViewById and is skipped,
            // and one already closed is skipped by isShowing.
            if (dialog.isShowing() && text != null && text.getText().toString().equals("Alarmı silmek istiyor musunuz?")) {
                return dialog;
            }
        }
        // Returning null lets waitFor keep polling until the question appears.
        return null;
    }
}
