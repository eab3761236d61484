/*
 * Shared steps for the smart-home screen tests. logInWithSmartHome changes the backend data and
 * returns a logged-in MainActivity with the right installation active. open takes that activity to
 * a fragment and returns the fragment once it shows, so callers chain them as
 * open(logInWithSmartHome(backend), screen). row is used after a screen is open; it forces a
 * RecyclerView to lay out so that a given row's view exists.
 */
package com.elratia.perakende.mobilislem.fragments.profile;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import app.prefs.AppDataStore;
import backend.Backend;

/** Steps of the smart-home screens (profile, alarms, survey, saving tips). */
public final class ProfileSteps {
    private ProfileSteps() {
    }

    /**
     * Gives Ayşe's home installation (2000000001, with meter readings in the stand-in) a smart device
     * and logs her in; the app makes that installation the active one.
     */
    public static MainActivity logInWithSmartHome(Backend backend) throws InterruptedException {
        ((ObjectNode) backend.findCustomer("100000001").path("installations").get(0)).put("deviceId", "SM-2000000001");
        MainActivity activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(activity);
        // Later screens read the active installation from AppDataStore, so the step returns only
        // once that value is 2000000001.
        waitFor(() -> "2000000001".equals(new AppDataStore(activity).getActiveInstallationNumber()));
        return activity;
    }

    /** Opens a screen through MainActivity's own navigation, as its menu entries do. */
    public static <T extends Fragment> T open(MainActivity activity, T screen) throws InterruptedException {
        // The fragment's class name is passed as the tag, and the result comes from waitForScreen
        // rather than the argument, so callers get the fragment only once it is shown; the cast of
        // getClass() to Class<T> is unchecked.
        activity.navigateTo(screen, screen.getClass().getName(), true);
        return waitForScreen(activity, (Class<T>) screen.getClass());
    }

    /** A row of a list once it holds that many. */
    public static View row(RecyclerView list, int position) throws InterruptedException {
        // The adapter must hold more than position items, e.g. position 1 needs at least 2, or no
        // view holder could exist for it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView binds view holders only during layout, so an exact 1080 by 4000 pixel
        // measure and layout is forced; a row that falls below that height is not laid out, and
        // findViewHolderForAdapterPosition then returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
