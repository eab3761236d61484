/*
 * Checks the smart-meter dashboard's monthly summary and the day tab of its detail screen with
 * Joda-Time's clock pinned. The month and the day counts are therefore computed from a fixed
 * instant rather than from the machine clock. The clock is fixed in start after the backend is up
 * and restored in stop before the backend closes. logInWithSmartHome logs in against the backend,
 * and navigating to SmartDeviceApplicationInfo must land on the installation selection screen for
 * this customer.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J46: a customer with a smart meter is taken to its dashboard, whose monthly page sums this month's readings. */
@RunWith(RobolectricTestRunner.class)
public class SmartMeterDashboardTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        // The meter's readings (iot.json) run from 30 November to 13 December 2026.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(2026, 12, 14).toDateTimeAtStartOfDay().plusHours(12).getMillis());
    }

    @After
    public void stop() {
        // Joda's fixed millis are static, so without this reset the frozen clock would carry into
        // later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
        backend.close();
    }

    @Test
    public void monthlyPageShowsThisMonthsMeterReadings() throws Exception {
        MainActivity activity = logInWithSmartHome(backend);
        activity.navigateTo(new SmartDeviceApplicationInfo(), SmartDeviceApplicationInfo.class.getName(), true);
        waitForScreen(activity, SelectInstallationControllerFragment.class);
        // The monthly total is polled until it is non-empty; only then are the other summary
        // fields read.
        waitFor(() -> text(activity, R.id.tv_total_consumption_in_month).length() > 0);
        // 98.185 kWh from 1 to 13 December at 2.0719 TL/kWh: 203.43 TL, about 436 TL over the whole month.
        assertEquals("14 gün", text(activity, R.id.tv_day_count));
        // The total is shown to one decimal place, so 98.185 reads 98.2; the TL field below uses a
        // comma as its decimal separator instead.
        assertEquals("98.2 kWh", text(activity, R.id.tv_total_consumption_in_month));
        assertEquals("203,43", text(activity, R.id.tv_total_consumption_in_month_in_tl));
        assertEquals("436", text(activity, R.id.tvMontlhyEstimate));

        // The detail's day tab: the hours of 13 December, 11.546 kWh, the highest 915 Wh.
        tap(activity.findViewById(R.id.btnConsumptionDetail));
        // data_container may not exist yet right after the tap, hence the null check before
        // isShown.
        waitFor(() -> activity.findViewById(R.id.data_container) != null && activity.findViewById(R.id.data_container).isShown());
        tap(activity.findViewById(R.id.tvTabDay));
        // Switching to the day tab rebinds the container, so the test waits for it again before
        // reading the totals.
        waitFor(() -> activity.findViewById(R.id.data_container).isShown());
        assertEquals("11.5 kWh", text(activity, R.id.tvTotalConsumption));
        // At the same rate, 11.546 × 2.0719 = 23.92 and 0.915 × 2.0719 = 1.8958, shown as 1.90.
        assertEquals("23.92 TL", text(activity, R.id.tvTotalConsumptionPrice));
        assertEquals("1.90 TL", text(activity, R.id.tvHighestConsumptionPrice));
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns "" for a missing view, so the polling conditions can call length() or equals
        // before the view exists.
        return view == null ? "" : view.getText().toString();
    }
}
