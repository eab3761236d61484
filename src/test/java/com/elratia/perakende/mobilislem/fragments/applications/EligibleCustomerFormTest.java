/*
 * Opens the eligible-customer application from its intro screen and checks how the form handles
 * the phone number and the amount. Each test starts a Backend and the app, navigates straight to
 * EligibleCustomerApplicationFragment, moves on to EligibleCustomerFormFragment with btnApply,
 * then fills the four fields and submits. A refused form shows an alert whose text is the field's
 * message followed by a newline. The first test corrects the phone and checks the stored amount,
 * and the second checks that nothing was stored.
 */
package com.elratia.perakende.mobilislem.fragments.applications;

import static com.elratia.perakende.mobilislem.fragments.UserSteps.alertText;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.startApp;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.tap;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.type;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForAlert;
import static com.elratia.perakende.mobilislem.fragments.UserSteps.waitForScreen;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** J30 (nothing opens it): the eligible-customer form opens from its intro, refuses a phone number not starting with 5 and sends the mended form. */
@RunWith(RobolectricTestRunner.class)
public class EligibleCustomerFormTest {
    private Backend backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
        activity = startApp();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aPhoneNumberNotStartingWithFiveIsRefusedAndTheMendedFormSent() throws Exception {
        activity.navigateTo(new EligibleCustomerApplicationFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        tap(waitForScreen(activity, EligibleCustomerApplicationFragment.class).getView(), R.id.btnApply);
        View form = waitForScreen(activity, EligibleCustomerFormFragment.class).getView();
        // The trailing space does not stop the send, which succeeds later without the name being
        // retyped.
        type(form, R.id.etName, "Ayşe Yılmaz ");
        // The number starts with 0 rather than 5, so the form is refused; the other fields are
        // valid, as the later send shows.
        type(form, R.id.etPhone, "0532111223");
        // The dot is taken as a thousands separator, so 1.250 is stored as 1250.
        type(form, R.id.etTotal, "1.250");
        type(form, R.id.etMail, "ayse.yilmaz@example.com");
        tap(form, R.id.btnApply);
        assertEquals(activity.getString(R.string.phone_no_validation_text) + "\n", alertText(waitForAlert()));
        assertEquals(View.VISIBLE, form.findViewById(R.id.txtPhoneWarning).getVisibility());
        // The alert is closed with its first button, and the form keeps its other values, so only
        // the phone number is retyped.
        tap(waitForAlert().findViewById(R.id.dialogButton1));
        type(form, R.id.etPhone, "5321112233");
        tap(form, R.id.btnApply);
        assertEquals(activity.getString(R.string.application_completed_content), alertText(waitForAlert()));
        assertEquals("1250", backend.data.path("eligibleCustomerForms").get(0).path("monthlyAmount").asText());
    }

    @Test
    public void aLoneDecimalCommaIsRefusedWithTheAmountWarning() throws Exception {
        activity.navigateTo(new EligibleCustomerApplicationFragment(), "com.elratia.perakende.mobilislem.DEBUG_EXAMPLE_TWO_FRAGMENT_TAG", false);
        tap(waitForScreen(activity, EligibleCustomerApplicationFragment.class).getView(), R.id.btnApply);
        View form = waitForScreen(activity, EligibleCustomerFormFragment.class).getView();
        type(form, R.id.etName, "Ayşe Yılmaz");
        type(form, R.id.etPhone, "5321112233");
        // The decimal comma alone, as a Turkish keypad offers it: the amount field cannot regroup it.
        type(form, R.id.etTotal, ",");
        type(form, R.id.etMail, "ayse.yilmaz@example.com");
        tap(form, R.id.btnApply);
        assertEquals(activity.getString(R.string.total_warning) + "\n", alertText(waitForAlert()));
        // Nothing was stored, because the amount check stops the submit.
        assertEquals(0, backend.data.path("eligibleCustomerForms").size());
    }
}
