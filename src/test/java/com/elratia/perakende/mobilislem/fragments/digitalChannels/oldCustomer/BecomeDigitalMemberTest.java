/*
 * Drives the old-customer sign-up through the real screens under Robolectric, against a Backend
 * started before and closed after each test. The test goes from the start screen to the membership
 * choice and fills the identity form. It then reads the SMS code the backend recorded for the
 * typed phone number, enters it, and checks both the summary screen and the backend's customer
 * record. It ends with the satisfaction survey dialog that opens on the way to login, and checks
 * what the backend stored from it. Every step waits for its screen or state before touching it, so
 * no view is used before the app shows it.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.approveContracts;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCMembershipSelectionFragment;
import com.elratia.perakende.mobilislem.fragments.digitalChannels.common.DCSMSConfirmationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** J15: an existing customer accepts the contracts, is found by identity and phone, confirms the SMS code and becomes an online member. */
@RunWith(RobolectricTestRunner.class)
public class BecomeDigitalMemberTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        // A new Backend per test, closed in stop, so the SMS code and the survey read back below
        // come from this test's own instance.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void anExistingCustomerBecomesAnOnlineMemberAndRatesTheProcess() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnSignUp);
        tap(waitForScreen(activity, DCMembershipSelectionFragment.class).getView(), R.id.layoutOldCustomer);
        approveContracts(activity);

        // This identity number, birth date and phone must match a customer the backend knows,
        // because the summary later shows customer number 100000002 for them.
        View data = waitForScreen(activity, DCOldCustomerDataFragment.class).getView();
        type(data, R.id.et_name, "Mehmet");
        type(data, R.id.et_surname, "Demir");
        type(data, R.id.et_tc_number, "10000000214");
        pickDate(data, R.id.et_date, 1978, 10, 3);
        type(data, R.id.et_phone, "5334445566");
        tap(data, R.id.btn_next);

        View sms = waitForScreen(activity, DCSMSConfirmationFragment.class).getView();
        tap(sms, R.id.buttonSendConfirmationCode);
        // The app enables the code field after the send tap; waiting for that keeps the typed code
        // from landing in a disabled field.
        waitFor(() -> sms.findViewById(R.id.etConfirmationCode).isEnabled());
        // The code is looked up in the backend's sms map under the same phone number typed on the
        // form, so the two numbers must change together.
        type(sms, R.id.etConfirmationCode, backend.data.path("sms").path("5334445566").asText());
        tap(sms, R.id.buttonContinue);

        View summary = waitForScreen(activity, DCOldCustomerSumaryFragment.class).getView();
        assertEquals("100000002", ((TextView) summary.findViewById(R.id.dg_old_summary_customer_no)).getText().toString());
        // Besides the screen, the backend's own customer record must now show onlineMember as
        // true.
        assertTrue(backend.findCustomer("100000002").path("onlineMember").asBoolean());

        // The survey on the way to the login screen: three ratings and a comment.
        tap(summary, R.id.goToLoginBtn);
        // getLatestDialog returns the most recently shown dialog, which right after the
        // login-button tap is the survey.
        Dialog survey = ShadowDialog.getLatestDialog();
        ViewPager pages = survey.findViewById(R.id.viewpager);
        // All three ratings sit on the pager's first child page; the test later expects Anwser3 to
        // be stored as 5.
        for (int rating : new int[]{R.id.radioButton5, R.id.radioButton10, R.id.radioButton15}) {
            tap(pages.getChildAt(0), rating);
        }
        tap(survey.findViewById(R.id.btnNext));
        // The pager slides to the comment page frame by frame (no frames are drawn here).
        for (int frame = 0; frame < 10; frame++) {
            // Each pass moves the paused main looper's clock by 100 ms and lets the pager step its
            // scroll, so ten passes cover one second of slide time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pages.computeScroll();
        }
        // The comment page is known to be usable only once its complete button turns enabled.
        waitFor(() -> pages.getChildAt(1).findViewById(R.id.survey_complete_button).isEnabled());
        type(pages.getChildAt(1), R.id.editTextTextMultiLine, "Kolaydı.");
        tap(pages.getChildAt(1), R.id.survey_complete_button);
        // The survey reaches the backend only after the app's request finishes, so the test waits
        // for exactly one entry before reading it.
        waitFor(() -> backend.data.path("satisfactionSurveys").size() == 1);
        assertEquals("Mobil Üyelik Oluşturma", backend.data.path("satisfactionSurveys").get(0).path("channel").asText());
        assertEquals(5, backend.data.path("satisfactionSurveys").get(0).path("Anwser3").asInt());
        // The thanks dialog follows the server's answer.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeBtn));
        // The journey counts as finished only when the login screen is shown.
        waitForScreen(activity, LoginFragment.class);
    }
}
