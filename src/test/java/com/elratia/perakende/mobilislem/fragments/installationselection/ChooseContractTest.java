/*
 * Follows a logged-in customer on the contract list: the test closes the deposit popup and renames
 * the first contract's account inline. It checks that the backend stored the new name. It then
 * picks the second contract and checks the consumption screen and the saved installation number.
 * depositPopup scans every dialog shown so far for one still open with a close button, so the test
 * does not depend on which dialog came last.
 */
package com.elratia.perakende.mobilislem.fragments.installationselection;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.logIn;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.consumption.ConsumptionIntroFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppDataStore;
import backend.Backend;

/** J14: after login the customer renames a contract's account, picks the contract and sees its consumption. */
@RunWith(RobolectricTestRunner.class)
public class ChooseContractTest {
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
    public void renamedAndChosenContractOpensItsConsumption() throws Exception {
        MainActivity activity = startApp();
        logIn(activity, "10000000146", "5321112233", "Elektrik1");
        ListView list = waitForScreen(activity, InstallationSelectionFragment.class).getView().findViewById(R.id.listInstallions);
        // The adapter can be null before the list data arrives, so it is checked before the two
        // contracts are counted.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // One contract holds a deposit: its popup is shown and closed.
        waitFor(() -> depositPopup() != null);
        tap(depositPopup().findViewById(R.id.buttonClose));

        // Rows exist only after layout, so the first child is read once there is one.
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The debt shown is what the account's unpaid invoice still has open.
        assertEquals("497,70", ((TextView) row.findViewById(R.id.txtDebt)).getText() + "" + ((TextView) row.findViewById(R.id.txtDebtDecimal)).getText());
        tap(row, R.id.txtName);
        EditText name = row.findViewById(R.id.etName);
        name.setText("Evim");
        // Sends IME_ACTION_DONE as the keyboard would; the wait below then checks the name on the
        // first installation of customer 100000001 in the backend.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> backend.findCustomer("100000001").path("installations").path(0).path("name").asText().equals("Evim"));
        assertEquals("Evim", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        // Clicks the second contract through the list's item-click path rather than by tapping a
        // view.
        shadowOf(list).performItemClick(1);
        ConsumptionIntroFragment consumption = waitForScreen(activity, ConsumptionIntroFragment.class);
        assertEquals("4000000002", consumption.getArguments().getString("ContractNo"));
        // Besides passing ContractNo as an argument, choosing the contract stores its installation
        // number in AppDataStore.
        assertEquals("2000000002", new AppDataStore(activity).getInstallationNumber());
    }

    private static Dialog depositPopup() {
        // Returns the first shown dialog that is still open and has buttonClose, or null when
        // there is none, which the waits read as not yet shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.buttonClose) != null) {
                return dialog;
            }
        }
        return null;
    }
}
