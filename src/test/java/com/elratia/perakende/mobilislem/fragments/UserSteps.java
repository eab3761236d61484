package com.elratia.perakende.mobilislem.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.installationselection.InstallationSelectionFragment;
import com.obsalio.ObsalioKoin;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.prefs.AppDataStore;
import kotlin.UninitializedPropertyAccessException;

/**
 * What a user does in the app under Robolectric: start it, tap, type, wait for the server's answer
 * (the backend stand-in must be running), read the screen and the dialog on top.
 */
public final class UserSteps {
    private UserSteps() {
    }

    private static ActivityController<MainActivity> running;

    public static MainActivity startApp() {
        startProcessAfresh();
        return launch();
    }

    /**
     * What a new app process has afresh: androidx.startup's singleton and the push SDK's Koin
     * container (whose modules keep their singletons) outlive a test and would keep the push SDK
     * on an earlier test's application and backend; so does the default EventBus, which would keep
     * earlier tests' screens as subscribers of the events (sticky ones among them) this test posts.
     */
    public static void startProcessAfresh() {
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        try {
            ObsalioKoin.INSTANCE.getNmKoinInstance().close();
        } catch (UninitializedPropertyAccessException e) {
            // No app started the push SDK yet.
        }
    }

    private static MainActivity launch() {
        running = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return running.get();
    }

    /** Closes the app started last and starts it again, as a user who comes back later. */
    public static MainActivity restartApp() {
        running.pause().stop().destroy();
        return launch();
    }

    /** Recreates the running app's activity, as the system does on a configuration change. */
    public static MainActivity recreateApp() {
        running.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return running.get();
    }

    /** The screen shown in the activity's fragment container. */
    public static Fragment screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Taps a view the user can tap (shown and enabled). */
    public static void tap(View view) {
        assertTrue(view.isEnabled() && view.getVisibility() == View.VISIBLE);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Picks an entry of a drop-down list; the spinner tells its listener on the next layout. */
    public static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps of a test that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps and returns what a phone would end the app with meanwhile: errors left uncaught on
     * any thread (RxJava hands a subscriber's error to its thread's handler), which Robolectric only prints.
     */
    public static List<Throwable> crashesDuring(Steps steps) throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            steps.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(platform);
        }
        return crashes;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    public static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) throws InterruptedException {
        waitFor(() -> type.isInstance(screen(activity)));
        return type.cast(screen(activity));
    }

    /**
     * The installation list after a login, once the server's answers are there: its rows (the first
     * contract is kept as the selection) and the account, which the screens opened next read.
     */
    public static void waitForInstallations(MainActivity activity) throws InterruptedException {
        ListView rows = waitForScreen(activity, InstallationSelectionFragment.class).getView().findViewById(R.id.listInstallions);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0 && new AppDataStore(activity).getAccountResult() != null);
    }

    /** The dialog that shows the app's alert text (DialogUtils), once it is there; see waitForDialog. */
    public static Dialog waitForAlert() throws InterruptedException {
        return waitForDialog(R.id.txtAlertText);
    }

    /**
     * The latest dialog still showing that holds this view, once it is there. Only dialogs of a live
     * activity count (an activity closed by restartApp leaves its dialogs showing), and a popup that
     * an answer opens later over it does not hide it. A dialog left open still counts: close it
     * before waiting for the next one.
     */
    public static Dialog waitForDialog(int id) throws InterruptedException {
        waitFor(() -> dialogWith(id) != null);
        return dialogWith(id);
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && live(dialog.getContext()) && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean live(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    public static String alertText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txtAlertText)).getText().toString();
    }

    /** Opens the validity sheet from the field and takes its first choice (1 month). */
    public static void chooseFirstPeriod(MainActivity activity, View field) {
        tap(field);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppointmentHourDialogFragment) {
                tap(fragment.getView(), R.id.btnOkey);
            }
        }
    }

    /** From the main menu through the login screen with an identity number, phone and password. */
    public static LoginFragment logIn(MainActivity activity, String identityNumber, String phone, String password) throws InterruptedException {
        tap(screen(activity).getView(), R.id.btnLogin);
        LoginFragment login = waitForScreen(activity, LoginFragment.class);
        View form = login.getView();
        type(form, R.id.etUserNo, identityNumber);
        type(form, R.id.etPhoneNo, phone);
        type(form, R.id.etPassword, password);
        tap(form, R.id.btnLogin);
        return login;
    }
}
