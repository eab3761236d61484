/*
 * Checks the consent gate on the sign-up's contract approval screen, reached from the start screen
 * through sign-up and the old-customer choice. ContractSteps opens each contract dialog and swipes
 * its PDF. The assertions require the accept button to stay disabled after 18 swipes and to work
 * after the 19th. Accepting must tick the box and close the dialog, and the approve button must
 * need both boxes ticked.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.common;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.screen;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.openContract;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.turnPages;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The consent rules of the sign-up: a contract is accepted only once read to its last page, and both are needed. */
@RunWith(RobolectricTestRunner.class)
public class ContractApprovalTest {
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
    public void aContractIsAcceptedOnlyFromItsLastPageAndBothAreNeeded() throws Exception {
        MainActivity activity = startApp();
        tap(screen(activity).getView(), R.id.btnSignUp);
        tap(waitForScreen(activity, DCMembershipSelectionFragment.class).getView(), R.id.layoutOldCustomer);
        // From here on the local screen hides the statically imported screen method used two lines
        // above.
        View screen = waitForScreen(activity, DCContractApprovalFragment.class).getView();
        CheckBox kvkk = screen.findViewById(R.id.checkboxKvkk);
        View approve = screen.findViewById(R.id.buttonApprove);

        // Tapping the box opens the document instead of ticking it.
        Dialog contract = openContract(screen, R.id.checkboxKvkk);
        assertFalse(kvkk.isChecked());
        View accept = contract.findViewById(R.id.onaylaBtn);
        // After 18 swipes accept is still disabled; one more, 19 in all, enables it, the same
        // count ContractSteps.approveContracts uses.
        turnPages(contract, 18);
        assertFalse(accept.isEnabled());
        turnPages(contract, 1);
        tap(accept);
        assertTrue(kvkk.isChecked());
        assertFalse(contract.isShowing());
        // With only one of the two boxes ticked, approval stays disabled.
        assertFalse(approve.isEnabled());

        Dialog online = openContract(screen, R.id.checkboxOnline);
        // The second contract needs the same 19 swipes before its accept button is tapped.
        turnPages(online, 19);
        tap(online.findViewById(R.id.onaylaBtn));
        assertTrue(approve.isEnabled());

        // Unticking one of them takes the approval back.
        tap(kvkk);
        assertFalse(kvkk.isChecked());
        assertFalse(approve.isEnabled());
    }
}
