package com.elratia.perakende.mobilislem.fragments.anket;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.profile.ProfileSteps.logInWithSmartHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketEditFragment;
import com.elratia.perakende.mobilislem.fragments.anket.edit.AnketWizardFragment;
import com.elratia.perakende.mobilislem.fragments.anket.view.AnketViewFragment;
import com.elratia.perakende.mobilislem.fragments.consumption.SmartDeviceApplicationInfo;
import com.elratia.perakende.mobilislem.fragments.consumption.consumptiondashboard.SelectInstallationControllerFragment;
import com.elratia.perakende.mobilislem.fragments.profile.UserProfileFragment;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J48: from the profile, the home survey filled in page by page and then the product part are kept by the server and shown answered. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = logInWithSmartHome(backend);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theFilledHomeSurveyIsShownAnswered() throws Exception {
        // The profile is opened from the smart-meter dashboard's toolbar, once its month and survey prompt are there; no other
        // alert is left over them (the budget's answer, come before the month's estimate it is compared with, showed an error).
        activity.navigateTo(new SmartDeviceApplicationInfo(), SmartDeviceApplicationInfo.class.getName(), true);
        waitForScreen(activity, SelectInstallationControllerFragment.class);
        waitFor(() -> activity.findViewById(R.id.tv_total_consumption_in_month) != null
                && ((TextView) activity.findViewById(R.id.tv_total_consumption_in_month)).length() > 0);
        waitForAlert();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txtAlertText) != null) {
                assertEquals(activity.getString(R.string.fill_smartdevice_form_message), alertText(dialog));
                tap(dialog.findViewById(R.id.dialogButton2));
            }
        }
        tap(activity.findViewById(R.id.btnProfile));
        tap(waitForScreen(activity, UserProfileFragment.class).getView(), R.id.update);
        View survey = waitForScreen(activity, AnketViewFragment.class).getView();
        // The survey's titles are laid out once the server's template has arrived.
        waitFor(() -> survey.findViewById(R.id.closed_state_title) != null && survey.findViewById(R.id.closed_state_title).isShown());
        tap(survey.findViewById(R.id.closed_state_title));

        AnketWizardFragment wizard = waitForScreen(activity, AnketWizardFragment.class);
        // Home: a flat, 100-150 m², three people.
        ViewGroup page = page(wizard, 0);
        ((RadioGroup) page.getChildAt(0).findViewById(R.id.radio_group)).check(0);
        choose(page.getChildAt(1), 3);
        choose(page.getChildAt(2), 3);
        tap(wizard.getView(), R.id.btn_next);
        // Heating: natural gas, no electric water heater.
        page = page(wizard, 1);
        ((RadioGroup) page.getChildAt(0).findViewById(R.id.radio_group)).check(0);
        ((RadioGroup) page.getChildAt(1).findViewById(R.id.var_yok_group)).check(R.id.radio_yok);
        tap(wizard.getView(), R.id.btn_next);
        // At home in the evening.
        page = page(wizard, 2);
        // Finishing with the question unanswered is refused and names the missing answer.
        tap(wizard.getView(), R.id.btn_next);
        assertTrue(page.getChildAt(0).findViewById(R.id.error_multi_select).isShown());
        tap(((ViewGroup) page.getChildAt(0).findViewById(R.id.adapter_linear_layout)).getChildAt(2));
        tap(wizard.getView(), R.id.btn_next);

        // The stand-in keeps the survey sent as a new node: read it once the answer is there.
        waitFor(() -> backend.data.path("iotSurveys").path("100000001/2000000001").path("installations")
                .path(0).path("questions").path(0).path("answers").path(0).path("isSelected").asBoolean());
        JsonNode sent = backend.data.path("iotSurveys").path("100000001/2000000001").path("installations");
        assertTrue(sent.path(2).path("questions").path(0).path("answers").path(2).path("isSelected").asBoolean());

        View answered = waitForScreen(activity, AnketViewFragment.class).getView();
        // Back on the survey, its titles are laid out again once the server's template has arrived.
        waitFor(() -> answered.findViewById(R.id.open_state_title) != null && answered.findViewById(R.id.open_state_title).isShown());
        assertEquals("Daire", ((TextView) ((ViewGroup) answered.findViewById(R.id.installations_container)).getChildAt(1)
                .findViewById(R.id.answer)).getText().toString());

        // The product part, open once the home part is answered: a fridge and nothing else.
        tap(answered.findViewById(R.id.products_container).findViewById(R.id.closed_state_title));
        View edit = waitForScreen(activity, AnketEditFragment.class).getView();
        ViewGroup questions = edit.findViewById(R.id.questions_contianer);
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((RadioGroup) questions.getChildAt(i).findViewById(R.id.var_yok_group)).check(i == 0 ? R.id.radio_var : R.id.radio_yok);
        }
        tap(edit, R.id.btn_update);
        waitFor(() -> backend.data.path("iotSurveys").path("100000001/2000000001").path("products").path(0).path("questions").path(0).path("answers").path(0).path("isSelected").asBoolean());
        View products = waitForScreen(activity, AnketViewFragment.class).getView().findViewById(R.id.products_container);
        waitFor(() -> products.findViewById(R.id.edit) != null && products.findViewById(R.id.edit).isShown());
        tap(products.findViewById(R.id.edit));
        questions = waitForScreen(activity, AnketEditFragment.class).getView().findViewById(R.id.questions_contianer);
        assertEquals(R.id.radio_var, ((RadioGroup) questions.getChildAt(0).findViewById(R.id.var_yok_group)).getCheckedRadioButtonId());
    }

    /** The questions of the wizard's page, once it is the current one. */
    private static ViewGroup page(AnketWizardFragment wizard, int index) throws InterruptedException {
        waitFor(() -> wizard.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index) != null
                && ((androidx.viewpager.widget.ViewPager) wizard.getView().findViewById(R.id.view_pager)).getCurrentItem() == index);
        return wizard.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index)
                .getView().findViewById(R.id.questions_contianer);
    }

    /** Opens the drop-down and picks an entry (0 is the "select" line). */
    private static void choose(View question, int position) {
        Spinner spinner = question.findViewById(R.id.spinner);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), position, position);
    }
}
