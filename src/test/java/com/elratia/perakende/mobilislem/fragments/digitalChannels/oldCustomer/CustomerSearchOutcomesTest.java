/*
 * Checks three refusal outcomes of the old-customer search, each shown as a dialog over the same
 * identity form. The search helper fills the form with a fixed name and the given identity number,
 * birth date and phone. It submits the form and returns the result dialog. The test reads each
 * dialog, then closes it or leaves through its login button. All cases run in order on one form,
 * so each dialog must be gone before the next search starts.
 */
package com.elratia.perakende.mobilislem.fragments.digitalChannels.oldCustomer;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitFor;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static com.elratia.perakende.mobilislem.fragments.digitalChannels.common.ContractSteps.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;
import com.elratia.perakende.mobilislem.fragments.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** What the search tells a customer who can't become a member here: wrong identity, other phone, already a member. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSearchOutcomesTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.close();
    }

    /**
     * Waits until the latest dialog is showing and contains topIcon, which marks a result dialog
     * as opposed to any other dialog.
     */
    private static Dialog search(View data, String identityNumber, int year, int month, int day, String phone) throws InterruptedException {
        type(data, R.id.et_name, "Test");
        type(data, R.id.et_surname, "Müşteri");
        type(data, R.id.et_tc_number, identityNumber);
        pickDate(data, R.id.et_date, year, month, day);
        type(data, R.id.et_phone, phone);
        tap(data, R.id.btn_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.topIcon) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSearchExplainsWhyTheCustomerCannotGoOn() throws Exception {
        MainActivity activity = startApp();
        // Opens the data form directly, skipping the sign-up menu and contract approval.
        activity.navigateTo(new DCOldCustomerDataFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", true);
        View data = waitForScreen(activity, DCOldCustomerDataFragment.class).getView();

        // Same identity number and phone as the successful sign-up, with the day of birth one
        // later (4 instead of 3), so only the date fails to match.
        Dialog wrongBirthDate = search(data, "10000000214", 1978, 10, 4, "5334445566");
        // The server's own words are shown when they tell of an identity mismatch.
        assertTrue(((TextView) wrongBirthDate.findViewById(R.id.subTitle)).getText().toString()
                .contains("kimlik bilgileriniz uyuşmamaktadır"));
        // Closing matters: search waits for the latest dialog to be showing, and an old dialog
        // left open would satisfy that wait at once.
        tap(wrongBirthDate.findViewById(R.id.btnClose));

        Dialog otherPhone = search(data, "10000000382", 1990, 6, 25, "5551112233");
        // When the phone differs from the one on file, the dialog shows its call-center block.
        assertEquals(View.VISIBLE, otherPhone.findViewById(R.id.layoutCallCenter).getVisibility());
        tap(otherPhone.findViewById(R.id.btnClose));

        // A customer with an app password is sent to the login screen.
        Dialog member = search(data, "10000000146", 1985, 3, 12, "5321112233");
        assertEquals(View.VISIBLE, member.findViewById(R.id.btnForgotPassword).getVisibility());
        // Login must close the dialog before the login screen appears; the next two lines check
        // both, in that order.
        tap(member.findViewById(R.id.btnLogin));
        assertFalse(member.isShowing());
        waitForScreen(activity, LoginFragment.class);
    }
}
