/*
 * Starts the app through StartApp.launch() and checks where the start ends under three backend
 * states. Normal data leads to the main menu, a maintenance flag leads to the maintenance screen
 * with its alert, and a newer major version leads to an update dialog while the app stays on the
 * splash. Each test gets its own Backend, so data set in one test does not leak into the next.
 */
package com.elratia.perakende.mobilislem.activities;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.MaintenanceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.StartApp;

/** J1: the app started from its icon: version check, prelogin call, then the main menu or what the server asks for. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void theSplashOpensTheMainMenuWithItsTiles() throws Exception {
        // The cast holds because a normal start ends in MainActivity. The version test keeps the
        // plain Activity type because it ends on SplashActivity.
        MainActivity activity = (MainActivity) StartApp.launch();
        View menu = screen(activity).getView();
        assertTrue(screen(activity) instanceof MainMenuFragment);
        assertEquals(activity.getString(R.string.abonelik_islemleri), text(menu.findViewById(R.id.btn_abonelik_islemleri)));
        assertEquals(activity.getString(R.string.main_menu_payment_channels_btn), text(menu.findViewById(R.id.btn_payment_channels)));
        assertTrue(menu.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void aServerInMaintenanceOpensTheMaintenanceScreen() throws Exception {
        // Set before launch, so the very first call already reports maintenance.
        backend.data.put("maintenance", true);
        MainActivity activity = (MainActivity) StartApp.launch();
        assertTrue(screen(activity) instanceof MaintenanceFragment);
        assertEquals(activity.getString(R.string.maintenance_text), alertText(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aNewerMajorVersionAsksForTheUpdateOnly() throws Exception {
        // Version 4.0.0 marked major must count as newer than the running app.
        backend.data.putObject("appVersion").put("version", "4.0.0").put("increment", "major");
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof SplashActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.ddevice_update_text), alertText(dialog));
        // The second button is hidden, leaving the update as the only choice.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialogButton2).getVisibility());
    }

    /** The text a tile shows (its last view is its text). */
    private static String text(View tile) {
        // Assumes every tile is a ViewGroup whose last child is a TextView. Any other tile layout
        // throws ClassCastException here.
        ViewGroup group = (ViewGroup) tile;
        return ((TextView) group.getChildAt(group.getChildCount() - 1)).getText().toString();
    }
}
