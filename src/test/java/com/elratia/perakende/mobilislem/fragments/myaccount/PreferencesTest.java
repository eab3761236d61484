/*
 * Tests the communication preferences and marketing consent for a customer who is logged in and
 * has a contract chosen, with a new fake backend for each test. The preferences are reached in two
 * ways: from the settings menu, or through a data-collection notice that login raises when the
 * backend record's dataCollection flags are set. Every save is checked on customer record
 * 100000001. The screen is filled twice, first from the kept account and then from the server. The
 * tests therefore wait for the server's state before reading or tapping boxes, and they check that
 * rows are not duplicated.
 */
package com.elratia.perakende.mobilislem.fragments.myaccount;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.paybill.PayBillTest.openContract;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.Fragment_other_menu;
import com.elratia.perakende.mobilislem.fragments.MainMenuFragment;
import com.elratia.perakende.mobilislem.fragments.SettingMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.Backend;

/** J35 communication preferences and marketing consent; J19 the data-collection notice that leads a customer to them. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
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
    public void aMarketingConsentGivenInTheSettingsIsKept() throws Exception {
        // Each test logs in itself because the second one must change the backend before login.
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        tap(activity.findViewById(R.id.btnMainMenu));
        tap(waitForScreen(activity, MainMenuFragment.class).getView(), R.id.btnOther);
        tap(waitForScreen(activity, Fragment_other_menu.class).getView(), R.id.setting_btn);
        tap(waitForScreen(activity, SettingMenuFragment.class).getView(), R.id.layoutCommunicationPref);

        View preferences = waitForScreen(activity, ExplanationOfPreferencesFragment.class).getView();
        CheckBox mobile = preferences.findViewById(R.id.chkCampaignElratiaMobile);
        // The kept account fills the boxes at once, then the server's answer fills them again: wait for it.
        waitFor(() -> preferences.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE
                && ((CheckBox) preferences.findViewById(R.id.chkCampaignElratiaEmail)).isChecked());
        // The mobile campaign box starts unticked while the e-mail one is ticked by the server's
        // answer.
        assertFalse(mobile.isChecked());
        tap(mobile);
        tap(preferences, R.id.btnSaveChanges);
        // Waits for the mobile consent to reach the backend.
        waitFor(() -> backend.findCustomer("100000001").path("permissions").path("mobileCampaignApproval").asBoolean());
        // The e-mail consent must still hold, so saving one box does not clear the others.
        assertTrue(backend.findCustomer("100000001").path("permissions").path("emailCampaignApproval").asBoolean());
        // A successful save returns to the settings menu.
        waitForScreen(activity, SettingMenuFragment.class);
    }

    @Test
    public void theDataCollectionNoticeOpensTheDetailsAndPreferencesToConfirm() throws Exception {
        // The customer's contact details and communication choices are still to be confirmed.
        backend.findCustomer("100000001").with("dataCollection").put("account", true).put("information", true);
        MainActivity activity = openContract(false, "10000000146", "5321112233", "Elektrik1");
        Dialog notice = waitForAlert();
        // The notice appears straight after the contract is chosen, because the flags were seeded
        // before login.
        assertEquals(activity.getString(R.string.data_collection_info), alertText(notice));
        tap(notice.findViewById(R.id.dialogButton1));

        // Both confirmations are pending: the preferences open over the account details, which follow once they are saved.
        View preferences = waitForScreen(activity, ExplanationOfPreferencesFragment.class).getView();
        waitFor(() -> preferences.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE);
        ArrayList<View> contracts = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains "400000000", ignoring case,
        // so each contract number with that prefix is found.
        preferences.findViewById(R.id.layoutCommunicationPref).findViewsWithText(contracts, "400000000", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, contracts.size()); // each contract once, though the cached account and then the server fill the rows
        tap(preferences, R.id.btnSaveChanges);
        waitForScreen(activity, AccountInfoFragment.class);
        // Saving clears the information flag, and the account flag is left for the details screen
        // that follows.
        assertFalse(backend.findCustomer("100000001").path("dataCollection").path("information").asBoolean());
    }
}
