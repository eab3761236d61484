/*
 * Drives the smart plug screens against a Backend and the plug SDK's controller, BLLet.Controller,
 * which the tests also call directly with "get" and "set" to seed or read a plug's parameters. The
 * first test fakes a connected Wi-Fi with Robolectric shadows and goes through set-up from the
 * dashboard's first tab. It then pairs and switches on the plug from the second tab and reads
 * "pwr" back. The other tests build a plug with plugWith and open SmartSocketSettingsFragment for
 * it directly. They check the night-light timer list, and check that a countdown stops once its
 * screen is left.
 */
package com.elratia.perakende.mobilislem.fragments.smartsocket;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.open;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.c.a_2;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.broadlink.BroadlinkDeviceManager;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationInfo;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.identifyevent.IdentifyEventTimeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.data.controller.BLStdData;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;

/**
 * J51: the smart plug, set up from the smart-meter dashboard's "Akıllı Priz" button, is given the home
 * Wi-Fi, paired on the next visit, and switched on from its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartPlugTest {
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
    public void plugSetUpOverWifiIsPairedAndSwitchedOn() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        // A fake Wi-Fi connection named EvAgi with network id 1, which the set-up screen offers as
        // the phone's network.
        WifiInfo home = ShadowWifiInfo.newInstance();
        shadowOf(home).setSSID("EvAgi");
        shadowOf(home).setNetworkId(1);
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled and the connection info set before the dashboard opens, so the set-up
        // screen can read them.
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setConnectionInfo(home);

        // No plug on the network yet: the phone's network is offered and given to the plug in set-up mode.
        tapSmartPlug(activity, 0);
        View setUp = waitForScreen(activity, SmartSocketWifiSettingsFragment.class).getView();
        // Waits for the Wi-Fi form to be shown before reading its SSID field.
        waitFor(() -> setUp.findViewById(R.id.wifi_settings).getVisibility() == View.VISIBLE);
        // contains rather than equals, so the field can hold the SSID with other text around it.
        assertTrue(((TextView) setUp.findViewById(R.id.ssid_field)).getText().toString().contains("EvAgi"));
        type(setUp, R.id.password_field, "gizli1234");
        tap(setUp, R.id.btn_connect);
        // Waits for the dialog that holds txt_status, the connection result.
        Dialog result = waitForDialog(R.id.txt_status);
        assertEquals("Bağlantı Başarılı", ((TextView) result.findViewById(R.id.txt_status)).getText().toString());
        tap(result.findViewById(R.id.btn_close));

        // Next visit: the plug found on the network is paired, named and its settings open.
        tapSmartPlug(activity, 1);
        SmartSocketSettingsFragment settings = waitForScreen(activity, SmartSocketSettingsFragment.class);
        // Row 0 of the settings list holds the plug's name and its power switch.
        View power = row(settings.getView().findViewById(R.id.recycler_view_smartsocket_settings), 0);
        assertEquals("Akıllı Priz", ((TextView) power.findViewById(R.id.edt_alarm_name)).getText().toString());
        // Waits for the switch to be shown before tapping it.
        waitFor(() -> power.findViewById(R.id.sw_on_off).getVisibility() == View.VISIBLE);
        tap(power, R.id.sw_on_off);
        // The plug's own pwr value, read through the controller, becomes 1 after the tap.
        waitFor(() -> powerOf(settings.device.getDid()) == 1);
    }

    @Test
    public void theNightLightTimerAfterTheDefaultRecordIsShownAndEdited() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        // Two values are stored under ntlighttimer, and the list below is expected to show just
        // one row for them.
        BLDNADevice device = plugWith("00000000000000000000000000000b01", "ntlighttimer",
                new BLStdData.Value("0|+0800-000000@000000|null|0|0"), new BLStdData.Value("1|+0300-220000@060000|1234567|0|0"));

        SmartSocketSettingsFragment settings = open(activity, SmartSocketSettingsFragment.newInstance(device));
        // Rows are read only after the progress bar is gone.
        waitFor(() -> settings.progressBar.getVisibility() == View.GONE);
        // Row 1 of the settings list holds the light timers.
        RecyclerView lightTimers = row(settings.getView().findViewById(R.id.recycler_view_smartsocket_settings), 1)
                .findViewById(R.id.recycler_view_time_settings);
        assertEquals(1, lightTimers.getAdapter().getItemCount());

        tap(row(lightTimers, 0), R.id.txt_smartsocket_time);
        View times = waitForScreen(activity, IdentifyEventTimeFragment.class).getView();
        // Waits until continue can be pressed.
        waitFor(() -> times.findViewById(R.id.btn_continue).isEnabled());
        tap(times, R.id.btn_continue);
        waitForScreen(activity, SmartSocketSettingsFragment.class);
        BLStdControlParam get = new BLStdControlParam();
        get.setAct("get");
        get.getParams().add("ntlighttimer");
        // Reads the parameter back from the controller; get(0) is the list of values for
        // ntlighttimer.
        ArrayList<BLStdData.Value> stored = BLLet.Controller.dnaControl(device.getDid(), null, get).getData().getVals().get(0);
        assertEquals(1, stored.size());
        // After the edit one value remains, and it still holds a part of the second seeded value.
        assertTrue(String.valueOf(stored.get(0).getVal()).contains("220000@060000|1234567"));
    }

    @Test
    public void aCountdownStopsWhenItsScreenIsLeft() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        // A single cntdwn value made with formatTimer from an a_2 built with 60 and true.
        BLDNADevice device = plugWith("00000000000000000000000000000b02", "cntdwn",
                new BLStdData.Value(BroadlinkDeviceManager.formatTimer(new a_2(60, true), null)));

        SmartSocketSettingsFragment settings = open(activity, SmartSocketSettingsFragment.newInstance(device));
        waitFor(() -> settings.progressBar.getVisibility() == View.GONE);
        RecyclerView countdowns = row(settings.getView().findViewById(R.id.recycler_view_smartsocket_settings), 0)
                .findViewById(R.id.recycler_view_countdown);
        // The seconds text of the first countdown, kept so it can be checked after the screen is
        // gone.
        TextView second = row(countdowns, 0).findViewById(R.id.txt_second);
        // Once the screen is gone, its countdown neither ticks on nor ends in the gone screen's list.
        activity.onBackPressed();
        // Idles the main looper one second at a time, up to ten times, until the view is detached,
        // so the leaving is complete before the snapshot.
        for (int i = 0; i < 10 && second.isAttachedToWindow(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        String shown = second.getText().toString();
        // Another 61 seconds of idle time, after which the text and the model's single countdown
        // must be as they were.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(shown, second.getText().toString());
        assertEquals(1, settings.models.get(0).getSmartSocketCountdownModelList().size());
    }

    /** Opens the smart-meter dashboard on its instant (0) or monthly (1) tab and taps that page's "Akıllı Priz". */
    private static void tapSmartPlug(MainActivity activity, int page) throws InterruptedException {
        // The class name doubles as the back-stack tag here.
        activity.navigateTo(new SmartDeviceApplicationInfo(), SmartDeviceApplicationInfo.class.getName(), true);
        waitForScreen(activity, SelectInstallationControllerFragment.class);
        // The tab layout appears only after the installation controller has loaded, so it is
        // waited for before a tab is selected.
        waitFor(() -> activity.findViewById(R.id.tlDashboardTabLayout) != null);
        ((TabLayout) activity.findViewById(R.id.tlDashboardTabLayout)).getTabAt(page).select();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so the
        // page fragment is found by that tag among the dashboard's child fragments.
        tap(activity.getSupportFragmentManager().findFragmentById(R.id.wrapperDashboard).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerDashboard + ":" + page).getView(), R.id.btnSmartPlug);
    }

    private static int powerOf(String did) {
        BLStdControlParam get = new BLStdControlParam();
        get.setAct("get");
        get.getParams().add("pwr");
        // get(0).get(0) is the first value of the first requested parameter; parseInt throws if
        // that value is not a whole number.
        return Integer.parseInt(String.valueOf(BLLet.Controller.dnaControl(did, null, get).getData().getVals().get(0).get(0).getVal()));
    }

    /** A plug on the network whose parameter already holds these values. */
    private static BLDNADevice plugWith(String did, String param, BLStdData.Value... values) {
        // Only the did and name are set, and the screen receives the device through newInstance.
        BLDNADevice device = new BLDNADevice();
        device.setDid(did);
        device.setName("Akıllı Priz");
        BLStdControlParam set = new BLStdControlParam();
        set.setAct("set");
        set.getParams().add(param);
        set.getVals().add(new ArrayList<>(Arrays.asList(values)));
        // The set goes through the controller by did alone, so a later get for the same did
        // returns these values.
        BLLet.Controller.dnaControl(did, null, set);
        return device;
    }
}
