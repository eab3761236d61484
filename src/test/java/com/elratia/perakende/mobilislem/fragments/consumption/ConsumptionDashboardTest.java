/*
 * Drives the consumption dashboard of one contract under Robolectric, against a backend started
 * before each test and closed after it. The first test reads the last-bill fields once the due
 * date is bound, and checks that the home survey prompt is still visible. The second test fills
 * the survey through its spinners and check-box rows and reads the answer ids the backend stored
 * under the contract key. It then checks that the dashboard comes back on the comparison page and
 * that the title arrow switches between the two comparison scopes. Each test opens its own
 * contract through PayBillTest.openContract, so the two share only the backend field.
 */
package com.elratia.perakende.mobilislem.fragments.consumption;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.choose;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.survey.SurveyFormFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConsumptionDashboardTest {
    /**
     * Replaced for every test in start and closed in stop, so each test talks to its own backend
     * instance.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    /** J17: the contract dashboard shows the last bill; the comparison with others asks for the home survey first. */
    @Test
    public void lastBillPageShowsTheContractsLatestBill() throws Exception {
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        // A non-empty due date is the sign that the bill has been bound; the amount, status and
        // average fields are read only after it.
        waitFor(() -> text(activity.findViewById(R.id.txtPaymentDueDate)).length() > 0);
        // The amount is spread over two views, so the test compares their concatenation rather
        // than either view alone.
        assertEquals("497,70", text(activity.findViewById(R.id.txtInvoiceAmountMain)) + text(activity.findViewById(R.id.txtInvoiceAmountFraction)));
        assertEquals("20.12.2026", text(activity.findViewById(R.id.txtPaymentDueDate)));
        assertEquals("Ödenmedi", text(activity.findViewById(R.id.txtPaid)));
        // November's 237 kWh over 30 days, billed with this invoice.
        assertEquals("7,90", text(activity.findViewById(R.id.txtDailyAverageMain)) + text(activity.findViewById(R.id.txtDailyAverageFraction)));
        // Before any survey is sent the prompt is visible; the second test checks that it is
        // hidden afterwards.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewSurveyForm).getVisibility());
    }

    /** J18: the home described in the survey is stored and the comparison with others opens with it. */
    @Test
    public void describedHomeOpensTheComparisonWithOthers() throws Exception {
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        // findViewById returns null until the button is in the activity's view tree, so the test
        // polls before tapping it.
        waitFor(() -> activity.findViewById(R.id.btnFillSurvey) != null);
        tap(activity.findViewById(R.id.btnFillSurvey));

        // The survey is its own fragment; its root view is taken once waitForScreen reports it as
        // the current screen, and every control below is looked up under it.
        View form = waitForScreen(activity, SurveyFormFragment.class).getView();
        // Spinner positions count from 0 in each adapter, so position 1 is the second entry; the
        // trailing notes give the entry each position is meant to select.
        choose(form.findViewById(R.id.spBuildingType), 1); // home
        choose(form.findViewById(R.id.spLivingCount), 3); // 2 people
        choose(form.findViewById(R.id.spHomeType), 1); // flat
        choose(form.findViewById(R.id.spRoomCount), 3); // 2+1
        choose(form.findViewById(R.id.spBuildingSize), 3); // 75-100 m2
        // Heating and device options are rows added as children of these wrappers, so a row is
        // reached by child index and its box by the shared cbItem id.
        LinearLayout heating = form.findViewById(R.id.viewCheckBoxWrapperForHeating);
        tap(heating.getChildAt(0).findViewById(R.id.cbItem));   // combi boiler
        LinearLayout devices = form.findViewById(R.id.viewCheckBoxWrapperForElectricDevices);
        tap(devices.getChildAt(9).findViewById(R.id.cbItem));   // untick the air conditioner (key 56)
        tap(form, R.id.btnSend);

        // The answers appear under the contract's key only after the send request reaches the
        // backend, so the test polls for that key before reading the list.
        waitFor(() -> backend.data.path("surveyAnswers").has("100000001"));
        // Collecting the ids as ints lets containsAll compare them with integer lists; asInt also
        // parses numeric text nodes.
        List<Integer> answers = new ArrayList<>();
        for (JsonNode id : backend.data.path("surveyAnswers").path("100000001")) {
            answers.add(id.asInt());
        }
        // containsAll ignores order and extra ids, so the check holds however the app orders the
        // answers; the list text is the failure message.
        assertTrue(answers.toString(), answers.containsAll(List.of(1, 15, 3, 25, 31, 40)));
        // The devices left ticked are sent, the unticked one is not.
        assertTrue(answers.toString(), answers.containsAll(List.of(46, 47, 48, 49, 50, 51, 52, 53, 54, 57, 58, 59, 60, 61, 62))
                && !answers.contains(56));
        // After sending, the app returns to the dashboard, and the test waits until the pager has
        // an adapter, sits on index 3 and shows its data container.
        ConsumptionIntroFragment dashboard = waitForScreen(activity, ConsumptionIntroFragment.class);
        ViewPager pager = dashboard.getView().findViewById(R.id.pager);
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 3
                && dashboard.getView().findViewById(R.id.data_container).getVisibility() == View.VISIBLE);
        // Once the survey is stored, the prompt is gone from the dashboard.
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.viewSurveyForm).getVisibility());

        // The arrow switches to the neighbourhood (arrow at the left edge) and back (at the right).
        View arrow = dashboard.getView().findViewById(R.id.tvTitleArrow);
        View title = dashboard.getView().findViewById(R.id.page_title);
        // Each tap toggles the scope; the test waits for the subtitle, then advances the main
        // looper by 100 ms so the title and the arrow's position settle before they are read.
        tap(arrow);
        waitFor(() -> text(dashboard.getView().findViewById(R.id.other_profile_name)).equals("Mahallenizdeki benzer abonelerin tüketimi"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Mahallenizle Karşılaştırın", text(title));
        // A left of 0 puts the arrow at its parent's left edge; the later check compares its right
        // with the parent's width for the right edge.
        assertEquals(0, arrow.getLeft());
        tap(arrow);
        waitFor(() -> text(dashboard.getView().findViewById(R.id.other_profile_name)).equals("İlinizdeki benzer abonelerin tüketimi"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("İlinizle Karşılaştırın", text(title));
        assertEquals(((View) arrow.getParent()).getWidth(), arrow.getRight());
    }

    /**
     * The cast is unchecked, so an id whose view is not a TextView throws ClassCastException, and
     * a missing view throws NullPointerException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
