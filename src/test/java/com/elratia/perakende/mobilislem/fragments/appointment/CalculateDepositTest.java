/*
 * Checks the deposit calculator screen, which setUp adds straight onto the started activity
 * instead of reaching it through menus. A contract number starting with 4 enables the tariff
 * choice and the button, and the answer then appears in the result area. Any other first digit
 * keeps both disabled.
 */
package com.elratia.perakende.mobilislem.fragments.appointment;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.appointment.AppointmentSteps.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J26: the security deposit of a new subscription, opened as the appointment's success screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class CalculateDepositTest {
    private Backend backend;
    private AppointmentCalculateDepositFragment calculator;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        MainActivity activity = startApp();
        // Adds the calculator directly, then waits for it to become the shown screen.
        activity.addFragment(new AppointmentCalculateDepositFragment());
        calculator = waitForScreen(activity, AppointmentCalculateDepositFragment.class);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void theDepositOfAHouseholdContractIsShownWithItsTax() throws Exception {
        View form = calculator.getView();
        type(form, R.id.etContractNumber, "4123456789");
        // Picks entry 1 of the tariff drop-down; pick waits until the entries are loaded.
        pick(calculator.actRecipeType, 1);
        tap(calculator.btnOkey);
        // The result area becomes visible once the answer is shown.
        waitFor(() -> calculator.clResult.getVisibility() == View.VISIBLE);
        assertEquals("540 TL", calculator.tvResult.getText().toString());
    }

    @Test
    public void aContractNumberNotStartingWithFourLeavesTheTariffClosed() {
        // The check runs as the text changes, so the assertions follow the typing without any
        // wait.
        type(calculator.getView(), R.id.etContractNumber, "5123456789");
        assertFalse(calculator.actRecipeType.isEnabled());
        assertFalse(calculator.btnOkey.isEnabled());
    }
}
