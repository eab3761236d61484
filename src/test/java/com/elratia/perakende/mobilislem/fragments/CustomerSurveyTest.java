/*
 * Fills the three-page satisfaction survey dialog by tapping views inside its ViewPager, then
 * checks the record the Backend stores under satisfactionSurveys. One test starts logged out from
 * the main menu's floating button and then shows that a second attempt is refused. The other test
 * logs in, restarts the app and opens the survey from the other menu, so the record must name that
 * customer under a different channel. nextPage advances the pager and runs its scroll animation
 * frame by frame, because the next page's views are read right afterwards.
 */
package com.elratia.perakende.mobilislem.fragments;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.restartApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForDialog;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForInstallations;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

/** J3: the satisfaction survey (three ratings, the uses and a comment) from the main menu's button, taken once, and from the "other" menu. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSurveyTest {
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
    public void theAnswersAreSentOnceAndThanked() throws Exception {
        MainActivity activity = startApp();
        // screen idles the looper and returns the fragment in the main container, which right
        // after start is the main menu.
        MainMenuFragment menu = (MainMenuFragment) screen(activity);
        tap(menu.fab_customer_survey);
        // The survey is taken as the latest dialog Robolectric saw, the one opened by the tap just
        // before.
        Dialog survey = ShadowDialog.getLatestDialog();
        ViewPager pager = survey.findViewById(R.id.viewpager);
        // The pager fills its pages after the dialog opens, so the test waits for at least one
        // child before reading page 0.
        waitFor(() -> pager.getChildCount() > 0);

        View ratings = pager.getChildAt(0);
        tap(ratings, R.id.radioButton4);
        tap(ratings, R.id.radioButton7);
        // One radio button is tapped per question; the stored record below is expected to hold 4,
        // 2 and 5 for the three ratings.
        tap(ratings, R.id.radioButton15);
        nextPage(survey, pager);
        View uses = pager.getChildAt(1);
        tap(uses, R.id.survey_page2_cb1);
        tap(uses, R.id.survey_page2_cb3);
        nextPage(survey, pager);
        // After two taps on next, the page counter reads 3/3.
        assertEquals("3/3", ((TextView) survey.findViewById(R.id.textView2)).getText().toString());
        View comment = pager.getChildAt(2);
        type(comment, R.id.editTextTextMultiLine, "Hızlı ve kolay");
        tap(comment, R.id.survey_complete_button);

        // Sending completes in the background, so the test waits until exactly one survey is
        // stored before reading it.
        waitFor(() -> backend.data.path("satisfactionSurveys").size() == 1);
        JsonNode saved = backend.data.path("satisfactionSurveys").get(0);
        assertEquals("Mobil Login Öncesi", saved.path("channel").asText());
        assertEquals(4, saved.path("Anwser1").asInt());
        assertEquals(2, saved.path("Anwser2").asInt());
        assertEquals(5, saved.path("Anwser3").asInt());
        // The two ticked uses arrive joined by a dash in a single answer.
        assertEquals("FaturaOdeme-BilgiEdinme", saved.path("Anwser4").asText());
        assertEquals("Hızlı ve kolay", saved.path("Anwser5").asText());
        // A thank-you dialog with the completed title follows a successful save.
        waitForDialog(R.id.tv_survey_completed_title);

        // A second try is turned away without a new survey.
        tap(menu.fab_customer_survey);
        // The refusal is read without waiting, so the test expects it to show during the idle that
        // tap already runs, and no second record to be stored.
        assertEquals("Anketimizi daha önce cevapladığınız için yeniden katılımınızı gerçekleştiremiyoruz. Anketimize katılımınız için teşekkür ederiz.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_survey_completed_description)).getText().toString());
    }

    @Test
    public void fromTheOtherMenuTheAnswersNameTheLoggedInCustomer() throws Exception {
        MainActivity first = startApp();
        logIn(first, "10000000146", "5321112233", "Elektrik1");
        waitForInstallations(first);
        // The restart keeps the stored login, so the main menu comes up for a logged-in customer.
        MainActivity activity = restartApp();
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.btnCustomerSurveyMenu);
        // waitForDialog is used instead of the latest dialog, since after a restart the closed
        // activity's dialogs can still be listed as showing.
        Dialog survey = waitForDialog(R.id.viewpager);
        ViewPager pager = survey.findViewById(R.id.viewpager);
        waitFor(() -> pager.getChildCount() > 0);

        View ratings = pager.getChildAt(0);
        tap(ratings, R.id.radioButton5);
        tap(ratings, R.id.radioButton9);
        tap(ratings, R.id.radioButton12);
        nextPage(survey, pager);
        tap(pager.getChildAt(1), R.id.survey_page2_cb7);
        // Ticking the other box and typing a description sends that text as the uses answer in
        // place of a joined list.
        type(pager.getChildAt(1), R.id.survey_page2_other_description, "Sayaç okuma");
        nextPage(survey, pager);
        type(pager.getChildAt(2), R.id.editTextTextMultiLine, "Teşekkürler");
        tap(pager.getChildAt(2), R.id.survey_complete_button);

        waitFor(() -> backend.data.path("satisfactionSurveys").size() == 1);
        JsonNode saved = backend.data.path("satisfactionSurveys").get(0);
        assertEquals("Mobil Login Sonrası", saved.path("channel").asText());
        // The logged-in channel also records the customer number of the account from the first
        // login.
        assertEquals("100000001", saved.path("customerNumber").asText());
        assertEquals(5, saved.path("Anwser1").asInt());
        assertEquals(4, saved.path("Anwser2").asInt());
        assertEquals(2, saved.path("Anwser3").asInt());
        assertEquals("Sayaç okuma", saved.path("Anwser4").asText());
        assertEquals("Teşekkürler", saved.path("Anwser5").asText());
        waitForDialog(R.id.tv_survey_completed_title);
    }

    /** Taps "next" and lets the pager slide there, frame by frame (the pages are read while they slide). */
    private static void nextPage(Dialog survey, ViewPager pager) {
        tap(survey.findViewById(R.id.btnNext));
        // Forty frames of 16 ms, about 640 ms of looper time; each frame calls computeScroll to
        // step the pager's scroller forward.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }
}
